/*
 * Flattens a detected face's contours into one list of points relative to the face's bounding box.
 * Contours are read in the order of contourIds, and a missing contour adds nothing, which shifts
 * the indexes of every later point.
 */
package com.eldavia.celebs.tools.facescans

import android.graphics.PointF
import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour

object FaceScanConverterToRelative {

    /**
     * This order fixes each point's index in the output, and matching compares points by index.
     */
    private val contourIds = listOf(
            FaceContour.FACE,
            FaceContour.LEFT_EYEBROW_TOP,
            FaceContour.LEFT_EYEBROW_BOTTOM,
            FaceContour.RIGHT_EYEBROW_TOP,
            FaceContour.RIGHT_EYEBROW_BOTTOM,
            FaceContour.LEFT_EYE,
            FaceContour.RIGHT_EYE,
            FaceContour.UPPER_LIP_TOP,
            FaceContour.UPPER_LIP_BOTTOM,
            FaceContour.LOWER_LIP_TOP,
            FaceContour.LOWER_LIP_BOTTOM,
            FaceContour.NOSE_BRIDGE,
            FaceContour.NOSE_BOTTOM,
            FaceContour.LEFT_CHEEK,
            FaceContour.RIGHT_CHEEK
    )

    private fun toRelativePoint(faceBox: Rect, point: PointF): FloatArray {
        // Maps the box's left edge to 0 and its right edge to 1, e.g. box left 100 and width 200
        // turn x 150 into 0.25. Points outside the box fall below 0 or above 1.
        return floatArrayOf(
                (point.x - faceBox.left) / faceBox.width(),
                (point.y - faceBox.top) / faceBox.height()
        )
    }

    fun convertFaceScan(face: Face): List<FloatArray> {

        val allPoints = ArrayList<PointF>()
        contourIds.forEach {
            allPoints.addAll(face.getContour(it)?.points ?: emptyList())
        }
        return ArrayList(allPoints.map { toRelativePoint(face.boundingBox, it) })
    }
}
