/*
 * Checks where the app lands at start. A first launch ends on login, and a returning user ends on
 * home with nothing left on the back stack.
 */
package com.eldavia.celebs

import com.eldavia.celebs.testing.AppRobot
import com.eldavia.celebs.testing.AppRobot.navController
import com.eldavia.celebs.ui.home.HomeFragment
import com.eldavia.celebs.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchGoesFromSplashToTheWelcomeScreen() {
        AppRobot.launchTo<LoginFragment>()
    }

    @Test
    fun laterLaunchGoesToHomeWithNothingBehindIt() {
        // The returning-user state is set before launch so the start sees it.
        AppRobot.returningUser()
        val activity = AppRobot.launchTo<HomeFragment>()
        // A null previous entry means Back from home has nothing to go back to.
        assertEquals(null, activity.navController().previousBackStackEntry)
    }
}
