/*
 * Drives the path from home's camera button through the picker result and the loading screen. The
 * path ends at the share screen, at the doppelganger overlay, or back home with a toast. Each test
 * prepares celebrity storage through MatchFixtures and calls pickPicture. It then waits through
 * Frames for the screen it expects and checks the saved matches. setUp stores 0 under
 * generation_left_before_rewarded_ads. The locked test stores 2, which its comment says uses up
 * the free generations.
 */
package com.eldavia.celebs.ui.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.MatchFixtures
import com.eldavia.celebs.R
import com.eldavia.celebs.injection.module.RoomModule
import com.eldavia.celebs.managers.RemoteConfigManager
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.model.facescan.FaceScan
import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.testing.AppRobot.pickerRequest
import com.eldavia.celebs.testing.AppRobot.screen
import com.eldavia.celebs.tools.AssetHelper
import com.eldavia.celebs.tools.facescans.FaceMatchingService
import com.eldavia.celebs.testing.Frames
import com.eldavia.celebs.ui.doppelganger.DoppelgangerFragment
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.share.ShareFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewMatchTest {

    /**
     * Every destination id the NavController reaches after pickPicture, in order. Tests can then
     * see that loading was shown even after it has already closed.
     */
    private val visited = mutableListOf<Int>()

    @Before
    fun setUp() {
        AppRobot.returningUser()
        // Stored before each launch so the first match is unlocked unless a test overrides it.
        SharedPrefsManager.getInstance(AppRobot.context)[0] = "generation_left_before_rewarded_ads"
    }

    /** Launches home, taps the camera button and answers the picker with the picture. */
    private fun pickPicture(picture: Uri): MainActivity {
        val activity = AppRobot.launchTo<HomeFragment>()
        // Whether a match locks depends on remote config's defaults, which load in the background.
        AppRobot.waitUntil { RemoteConfigManager.rewardedVersion() == "VF" }
        // Registered before the click so that the loading destination is recorded too.
        activity.navController().addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.findViewById<View>(R.id.cameraButton).performClick()
        // The intent the activity launched for picking; it must ask for any image type.
        val request = activity.pickerRequest()
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)
        // The loading, share and doppelganger screens animate for as long as they show.
        Frames.pause()
        // Delivers the picture's Uri as if the picker had returned it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picture))
        return activity
    }

    /** The celebrity scan the shipped scans give as closest to the picture's face. */
    private fun closestCelebrity(context: Context, picture: Uri): FaceScan {
        // Joins the scans of celebData_1.json to celebData_10.json into one list, the same list
        // for every picture.
        val scans = (1..10).flatMap { n ->
            val json = context.assets.open("celebData_$n.json").reader().readText()
            Gson().fromJson<List<FaceScan>>(json, object : TypeToken<List<FaceScan>>() {}.type)
        }
        // Runs ML Kit detection with all contours and reads the task's result at once. single()
        // fails the test unless exactly one face is found.
        val face = FaceDetection.getClient(FaceDetectorOptions.Builder().setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL).build())
            .process(InputImage.fromFilePath(context, picture)).result.single()
        // Computes the expected celebrity with FaceMatchingService apart from the app's flow, for
        // comparison with what was saved.
        return FaceMatchingService(scans).findBestMatch(face, AssetHelper.decodePictureDimensions(picture, context)).matchingCelebFaceScan
    }

    @Test
    fun firstPictureIsMatchedToTheClosestCelebritySavedAndShownUnlockedOnTheShareScreen() {
        // The returned folder holds celebrities/<imageNumber>.jpg, which the byte comparison below
        // reads.
        val storage = MatchFixtures.celebrityStorage()
        val picture = MatchFixtures.facePicture("me.png")
        val activity = pickPicture(picture)

        Frames.waitUntil(20_000) { activity.screen() is ShareFragment }
        assertTrue(R.id.loadingFragment in visited)
        // single() also proves that one picture saves exactly one match.
        val match = MatchFixtures.matchDao().getAllContents().blockingGet().single()
        assertEquals(match.id, activity.screen()!!.requireArguments().getString("matchId"))
        assertTrue(match.isMatchUnlocked)
        assertEquals(picture.toString(), match.userPictureUrl)
        val closest = closestCelebrity(activity, picture)
        assertEquals(closest.celebName, match.celebName)
        // The saved celebrity picture is compared by content with the stored image, since it sits
        // at another path.
        assertArrayEquals(File(storage, "celebrities/${closest.imageNumber}.jpg").readBytes(), File(Uri.parse(match.celebPictureUrl).path!!).readBytes())
    }

    @Test
    fun lockedMatchIsSavedAndShowsTheDoppelgangerOverLoading() {
        MatchFixtures.celebrityStorage()
        // The free generations (remote config default 2) are used up.
        SharedPrefsManager.getInstance(AppRobot.context)[2] = "generation_left_before_rewarded_ads"
        val activity = pickPicture(MatchFixtures.facePicture("me.png"))

        // The doppelganger is not a navigation destination but the only child fragment of the
        // loading screen.
        Frames.waitUntil(20_000) {
            (activity.screen() as? LoadingFragment)?.childFragmentManager?.fragments?.singleOrNull() is DoppelgangerFragment
        }
        val match = MatchFixtures.matchDao().getAllContents().blockingGet().single()
        assertFalse(match.isMatchUnlocked)
        val overlay = (activity.screen() as LoadingFragment).childFragmentManager.fragments.single()
        // This screen reads its id under "MATCH_ID", not "matchId" as the share screen does.
        assertEquals(match.id, overlay.requireArguments().getString("MATCH_ID"))
    }

    @Test
    fun oneColourPictureGoesBackHomeWithNoFaceFound() {
        MatchFixtures.celebrityStorage()
        val activity = pickPicture(MatchFixtures.plainPicture("wall.png"))

        Frames.waitUntil(20_000) { R.id.loadingFragment in visited && activity.screen() is HomeFragment }
        // A picture with no face returns home with this toast and saves nothing.
        Frames.waitUntil { ShadowToast.getTextOfLatestToast() == "No face found" }
        assertTrue(MatchFixtures.matchDao().getAllContents().blockingGet().isEmpty())
    }

    @Test
    fun missingCelebrityPictureEndsTheLoadingScreenWithItsError() {
        // Celebrity data without picture files; the user gets the same toast as for a picture with
        // no face.
        MatchFixtures.celebrityStorage(withPictures = false)
        val activity = pickPicture(MatchFixtures.facePicture("me.png"))

        Frames.waitUntil(20_000) { R.id.loadingFragment in visited && activity.screen() is HomeFragment }
        Frames.waitUntil { ShadowToast.getTextOfLatestToast() == "No face found" }
        assertTrue(MatchFixtures.matchDao().getAllContents().blockingGet().isEmpty())
    }

    @Test
    fun matchThatCannotBeSavedEndsTheLoadingScreenWithItsError() {
        MatchFixtures.celebrityStorage()
        // Every write to the matches table fails, as on a full disk.
        RoomModule().provideCelebDatabase(AppRobot.context).openHelper.writableDatabase
            .execSQL("CREATE TRIGGER full_disk BEFORE INSERT ON matches BEGIN SELECT RAISE(ABORT, 'database or disk is full'); END")
        val activity = pickPicture(MatchFixtures.facePicture("me.png"))

        Frames.waitUntil(20_000) { R.id.loadingFragment in visited && activity.screen() is HomeFragment }
        Frames.waitUntil { ShadowToast.getTextOfLatestToast() == "No face found" }
    }
}
