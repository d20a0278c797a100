/*
 * Checks the face-scan rules against one real ML Kit detection of a fixture picture. It covers how
 * contours become points relative to the face box, how the closest celebrity scan is chosen, the
 * string form of a stored bounding box, and when the doppelganger screen is shown against the
 * free-generation count kept in shared preferences.
 */
package com.eldavia.celebs.tools.facescans

import com.eldavia.celebs.MatchFixtures
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.model.entity.room.BoundingBoxConverters
import com.eldavia.celebs.model.facescan.FaceScan
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.ui.loading.LoadingViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics give decoded bitmaps real pixels, which the face detector needs to find a face.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceMatchRulesTest {

    private fun detect(contourMode: Int = FaceDetectorOptions.CONTOUR_MODE_ALL): Face {
        val options = FaceDetectorOptions.Builder().setContourMode(contourMode).build()
        val image = InputImage.fromFilePath(AppRobot.context, MatchFixtures.facePicture("face.png"))
        // Reading result at once requires the task to be done when process returns, and single()
        // fails unless the fixture yields exactly one face.
        return FaceDetection.getClient(options).process(image).result.single()
    }

    @Test
    fun converterListsEveryContourInOrderRelativeToTheFaceBoxAndSkipsMissingOnes() {
        val face = detect()
        val box = face.boundingBox
        val order = listOf(
            FaceContour.FACE, FaceContour.LEFT_EYEBROW_TOP, FaceContour.LEFT_EYEBROW_BOTTOM,
            FaceContour.RIGHT_EYEBROW_TOP, FaceContour.RIGHT_EYEBROW_BOTTOM, FaceContour.LEFT_EYE,
            FaceContour.RIGHT_EYE, FaceContour.UPPER_LIP_TOP, FaceContour.UPPER_LIP_BOTTOM,
            FaceContour.LOWER_LIP_TOP, FaceContour.LOWER_LIP_BOTTOM, FaceContour.NOSE_BRIDGE,
            FaceContour.NOSE_BOTTOM, FaceContour.LEFT_CHEEK, FaceContour.RIGHT_CHEEK
        )
        // Each point becomes its offset from the box's top-left corner divided by the box size: x
        // 150 in a box with left 100 and width 200 gives 0.25.
        val expected = order.flatMap { face.getContour(it)!!.points }
            .map { floatArrayOf((it.x - box.left) / box.width(), (it.y - box.top) / box.height()) }

        val points = FaceScanConverterToRelative.convertFaceScan(face)

        // 133 is the sum of the points over the fifteen contours; this count check matters because
        // zip below stops at the shorter list.
        assertEquals(133, points.size)
        expected.zip(points).forEach { (want, got) -> assertArrayEquals(want, got, 1e-6f) }
        assertTrue(points.all { it[0] in 0f..1f && it[1] in 0f..1f })
        // Without contours every getContour is absent, and the converter returns an empty list
        // instead of failing.
        assertEquals(0, FaceScanConverterToRelative.convertFaceScan(detect(FaceDetectorOptions.CONTOUR_MODE_NONE)).size)
    }

    @Test
    fun matchingPicksTheClosestCelebrityKeepsTheEarlierOnATieAndScalesTheUserBox() {
        val face = detect()
        val userPoints = FaceScanConverterToRelative.convertFaceScan(face)
        // Each celebrity scan is the user's points moved right by shift, so its distance grows
        // with shift and the two 0.1 scans tie.
        fun celeb(name: String, shift: Float) =
            FaceScan(name, 0, arrayListOf(arrayOf(0f, 0f), arrayOf(1f, 1f)), userPoints.map { floatArrayOf(it[0] + shift, it[1]) })

        // The pair divides the box below as width then height: a left edge of 50 gives 50 / 200 =
        // 0.25.
        val result = FaceMatchingService(listOf(celeb("far", 0.3f), celeb("near", 0.1f), celeb("twin", 0.1f)))
            .findBestMatch(face, 200 to 400)

        assertEquals("near", result.matchingCelebFaceScan.celebName)
        val box = face.boundingBox
        assertArrayEquals(arrayOf(box.left / 200f, box.top / 400f), result.userFaceScan.boundingBox[0])
        assertArrayEquals(arrayOf(box.right / 200f, box.bottom / 400f), result.userFaceScan.boundingBox[1])
    }

    @Test
    fun boundingBoxIsStoredAsFourNumbersAndReadBack() {
        val converters = BoundingBoxConverters()
        // The two corners flatten to four numbers joined by slashes, top-left first.
        val stored = converters.convertRectToString(arrayListOf(arrayOf(0.25f, 0.1f), arrayOf(0.75f, 0.6f)))

        assertEquals("0.25/0.1/0.75/0.6", stored)
        val read = converters.convertStringToRect(stored)
        assertEquals(listOf(listOf(0.25f, 0.1f), listOf(0.75f, 0.6f)), read.map { it.toList() })
        // Three numbers are too few to fill two corners, and reading fails instead of padding.
        assertThrows(IndexOutOfBoundsException::class.java) { converters.convertStringToRect("0.25/0.1/0.75") }
    }

    @Test
    fun doppelgangerShowsOnlyOnceTheFreeGenerationsOfTheFinalRewardedVersionAreUsed() {
        val vm = LoadingViewModel()
        val prefs = SharedPrefsManager.getInstance(AppRobot.context)

        // With a false first argument the result follows the second, and the counter stays at 0.
        assertEquals(listOf(true, false), listOf(true, false).map { vm.shouldShowDoppelganger(false, it, prefs) })
        assertEquals(0, prefs.int("generation_left_before_rewarded_ads"))
        // The remote config default allows two free generations.
        assertEquals(listOf(false, false, true, true), List(4) { vm.shouldShowDoppelganger(true, true, prefs) })
        assertEquals(2, prefs.int("generation_left_before_rewarded_ads"))
    }
}
