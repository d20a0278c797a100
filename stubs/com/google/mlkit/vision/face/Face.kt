// Stand-in for ML Kit face detection (no served package detects faces): the face and contour types.
package com.google.mlkit.vision.face

import android.graphics.PointF
import android.graphics.Rect

/**
 * Only the box and contours here; ML Kit's Face also gives landmarks, head angles, probabilities
 * and a tracking id.
 */
class Face internal constructor(val boundingBox: Rect, private val contours: Map<Int, FaceContour>) {

    fun getContour(contourType: Int): FaceContour? = contours[contourType]
}

class FaceContour internal constructor(val points: List<PointF>) {

    companion object {
        const val FACE = 1
        const val LEFT_EYEBROW_TOP = 2
        const val LEFT_EYEBROW_BOTTOM = 3
        const val RIGHT_EYEBROW_TOP = 4
        const val RIGHT_EYEBROW_BOTTOM = 5
        const val LEFT_EYE = 6
        const val RIGHT_EYE = 7
        const val UPPER_LIP_TOP = 8
        const val UPPER_LIP_BOTTOM = 9
        const val LOWER_LIP_TOP = 10
        const val LOWER_LIP_BOTTOM = 11
        const val NOSE_BRIDGE = 12
        const val NOSE_BOTTOM = 13
        const val LEFT_CHEEK = 14
        const val RIGHT_CHEEK = 15
    }
}
