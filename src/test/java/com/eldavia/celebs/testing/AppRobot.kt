package com.eldavia.celebs.testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.R
import com.eldavia.celebs.extension.getCurrentFragment
import com.eldavia.celebs.managers.SharedPrefsManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a user would and waits for its asynchronous work (Rx threads, posted runnables).
 */
object AppRobot {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Marks the welcome screen and onboarding as done, as a returning user has them. */
    fun returningUser() {
        context.getSharedPreferences("com.takeoff.celebs.default", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_LAUNCH", false).commit()
        // Through the app's own SharedPrefsManager: it keeps the first context it was given.
        SharedPrefsManager.getInstance(context).set(true, "on_boarding_finished")
    }

    /**
     * Starts MainActivity with no analytics events recorded yet, as on a device without the Play Store
     * (the in-app review can't bind), and with Picasso's manifest provider created (Robolectric creates
     * providers only when asked; Picasso takes its context from it).
     */
    fun launch(): ActivityController<MainActivity> {
        ShadowFirebaseAnalytics.reset()
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        context.contentResolver.acquireContentProviderClient("com.eldavia.celebs.com.squareup.picasso")!!.close()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Launches the app and waits until it shows the screen of the given class. */
    inline fun <reified T : Fragment> launchTo(): MainActivity {
        val activity = launch().get()
        waitUntil { activity.screen() is T }
        return activity
    }

    /** Idles the main looper until the condition holds, giving background threads time in between. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("Condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Waits for the photo picker the app starts and takes its request. */
    fun MainActivity.pickerRequest(): Intent {
        waitUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    fun MainActivity.screen(): Fragment? = getCurrentFragment(R.id.nav_host_fragment)

    fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
