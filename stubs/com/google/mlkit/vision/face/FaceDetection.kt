// Stand-in for ML Kit face detection (no served package detects faces): a plain pixel scan, not a face detector.
package com.google.mlkit.vision.face

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object FaceDetection {

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetectorOptions private constructor(val performanceMode: Int, val contourMode: Int) {

    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var contourMode = CONTOUR_MODE_NONE

        fun setPerformanceMode(mode: Int): Builder = apply { performanceMode = mode }

        fun setContourMode(mode: Int): Builder = apply { contourMode = mode }

        fun build(): FaceDetectorOptions = FaceDetectorOptions(performanceMode, contourMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}

/**
 * Finds at most one face: the bounding box of the pixels that clearly differ from the top-left
 * corner's colour. A one-colour picture gives no face. With CONTOUR_MODE_ALL each contour gets
 * ML Kit's point count laid on a face template in the box, each point pulled halfway toward the
 * darkest pixel near it, so different pictures give different points.
 */
class FaceDetector internal constructor(private val options: FaceDetectorOptions) {

    fun process(image: InputImage): Task<List<Face>> {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val box = findBox(pixels, width, height) ?: return Tasks.forResult(emptyList())
        val contours = if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
            TEMPLATE.mapValues { (_, points) ->
                FaceContour(points.map { pullToDarkest(pixels, width, height, box, it) })
            }
        } else {
            emptyMap()
        }
        return Tasks.forResult(listOf(Face(box, contours)))
    }

    private fun findBox(pixels: IntArray, width: Int, height: Int): Rect? {
        val corner = pixels[0]
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (difference(pixels[y * width + x], corner) > DIFFERENCE_THRESHOLD) {
                    left = min(left, x)
                    top = min(top, y)
                    right = max(right, x)
                    bottom = max(bottom, y)
                }
            }
        }
        return if (right < 0) null else Rect(left, top, right + 1, bottom + 1)
    }

    /**
     * Places the template point (fractions of the box) in the picture and moves it halfway to the
     * darkest pixel within a radius of 4% of the box; it stays put if none is darker.
     */
    private fun pullToDarkest(pixels: IntArray, width: Int, height: Int, box: Rect, point: PointF): PointF {
        val x = (box.left + point.x * box.width()).toInt().coerceIn(0, width - 1)
        val y = (box.top + point.y * box.height()).toInt().coerceIn(0, height - 1)
        val radius = max(1, (min(box.width(), box.height()) * PULL_RADIUS).toInt())
        var darkestX = x
        var darkestY = y
        var darkest = brightness(pixels[y * width + x])
        for (sy in max(0, y - radius)..min(height - 1, y + radius)) {
            for (sx in max(0, x - radius)..min(width - 1, x + radius)) {
                val value = brightness(pixels[sy * width + sx])
                if (value < darkest) {
                    darkest = value
                    darkestX = sx
                    darkestY = sy
                }
            }
        }
        return PointF((x + darkestX) / 2f, (y + darkestY) / 2f)
    }

    private fun brightness(color: Int) = Color.red(color) + Color.green(color) + Color.blue(color)

    private fun difference(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b))

    private companion object {
        const val DIFFERENCE_THRESHOLD = 60
        const val PULL_RADIUS = 0.04f

        /** n points round an ellipse, from startDegrees, clockwise on screen. */
        fun oval(n: Int, cx: Float, cy: Float, rx: Float, ry: Float, startDegrees: Double) = List(n) { i ->
            val angle = (startDegrees + 360.0 * i / n) * PI / 180
            PointF(cx + rx * cos(angle).toFloat(), cy + ry * sin(angle).toFloat())
        }

        /** n points from x0 to x1 at height y, raised by lift in the middle (negative lowers). */
        fun arc(n: Int, x0: Float, x1: Float, y: Float, lift: Float) = List(n) { i ->
            val t = i / (n - 1f)
            PointF(x0 + (x1 - x0) * t, y - lift * sin(PI * t).toFloat())
        }

        /** The face template, as fractions of the face box, with ML Kit's point counts. */
        val TEMPLATE: Map<Int, List<PointF>> = mapOf(
            FaceContour.FACE to oval(36, 0.5f, 0.5f, 0.5f, 0.5f, -90.0),
            FaceContour.LEFT_EYEBROW_TOP to arc(5, 0.16f, 0.42f, 0.30f, 0.05f),
            FaceContour.LEFT_EYEBROW_BOTTOM to arc(5, 0.16f, 0.42f, 0.33f, 0.04f),
            FaceContour.RIGHT_EYEBROW_TOP to arc(5, 0.58f, 0.84f, 0.30f, 0.05f),
            FaceContour.RIGHT_EYEBROW_BOTTOM to arc(5, 0.58f, 0.84f, 0.33f, 0.04f),
            FaceContour.LEFT_EYE to oval(16, 0.30f, 0.41f, 0.09f, 0.04f, 180.0),
            FaceContour.RIGHT_EYE to oval(16, 0.70f, 0.41f, 0.09f, 0.04f, 180.0),
            FaceContour.UPPER_LIP_TOP to arc(11, 0.34f, 0.66f, 0.73f, 0.02f),
            FaceContour.UPPER_LIP_BOTTOM to arc(9, 0.36f, 0.64f, 0.76f, 0f),
            FaceContour.LOWER_LIP_TOP to arc(9, 0.36f, 0.64f, 0.77f, 0f),
            FaceContour.LOWER_LIP_BOTTOM to arc(9, 0.34f, 0.66f, 0.80f, -0.04f),
            FaceContour.NOSE_BRIDGE to listOf(PointF(0.5f, 0.38f), PointF(0.5f, 0.58f)),
            FaceContour.NOSE_BOTTOM to arc(3, 0.44f, 0.56f, 0.62f, -0.02f),
            FaceContour.LEFT_CHEEK to listOf(PointF(0.25f, 0.58f)),
            FaceContour.RIGHT_CHEEK to listOf(PointF(0.75f, 0.58f))
        )
    }
}
