package com.eldavia.celebs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.eldavia.celebs.extension.getCurrentFragment
import com.eldavia.celebs.ui.splash.SplashFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (README's start command): launches MainActivity, lets the splash screen finish, prints the
 * screen it reached and writes a PNG of the window to target/app-start.png. Not a test of the suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var screen = activity.getCurrentFragment(R.id.nav_host_fragment)
        val deadline = System.currentTimeMillis() + 10_000
        while ((screen == null || screen is SplashFragment) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            screen = activity.getCurrentFragment(R.id.nav_host_fragment)
        }
        println("Screen reached: ${screen?.javaClass?.simpleName}")

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved to ${png.absolutePath}")
    }
}
