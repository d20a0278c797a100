/*
 * Runs ML Kit face detection on an image at a URI and returns the faces synchronously. The
 * detector is built once per instance, in fast mode with all contours enabled.
 */
package com.eldavia.celebs.tools.facescans

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceScanningService(val context: Context) {

    private var detector: FaceDetector

    init {
        val options: FaceDetectorOptions = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()

        detector = FaceDetection.getClient(options)
    }

    fun scanFace(uri: Uri): List<Face>? {

        val image = InputImage.fromFilePath(context, uri)
        val futureResults = detector.process(image)
        // Tasks.await blocks until detection ends and throws on the main thread, so callers must
        // subscribe off it.
        return Tasks.await(futureResults)
    }
}
