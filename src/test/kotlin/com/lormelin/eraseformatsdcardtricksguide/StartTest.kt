/*
 * Starts the app through the package manager's launch intent and checks that the first screen is
 * SplashActivity in fullscreen, with its name and logo animating. It then checks that the splash
 * starts MainActivity exactly 2000 ms after creation and finishes itself. Native graphics mode
 * makes drawing produce real pixels, so both screens are saved as PNG files.
 */
package com.lormelin.eraseformatsdcardtricksguide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app from its launcher as a user does, and writes target/screens/splash.png and home.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherShowsSplashThenHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only create() runs here, so the flags and animations are checked before showing moves
        // the clock.
        val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).create()
        val splash = controller.get()
        // Base for the 2-second delay: if posted is 100 and showing moves the clock to 400,
        // idle(100 + 1999 - 400) reaches 2099, one ms short of 2100.
        val posted = SystemClock.uptimeMillis()
        assertTrue(splash is SplashActivity)
        assertNotEquals(0, splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertTrue(splash.findViewById<TextView>(R.id.myCompanyName).animation is TranslateAnimation)
        assertTrue(splash.findViewById<ImageView>(R.id.myLogo).animation is AlphaAnimation)
        assertEquals("Example Studio", splash.findViewById<TextView>(R.id.myCompanyName).text)

        // Showing the splash runs its animations' frames, which moves the clock on.
        controller.start().resume().visible()
        // Taken while the splash is visible, since an unlaid-out view has zero size.
        screenshot(splash, "splash")
        idle(posted + 1999 - SystemClock.uptimeMillis())
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Home is built from the intent the splash started; idle() runs its posted work before
        // drawing.
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        screenshot(home, "home")
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so the activity must be visible and
        // laid out first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; quality 100 does not matter for lossless
        // PNG.
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
