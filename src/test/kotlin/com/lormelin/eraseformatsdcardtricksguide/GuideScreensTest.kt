package com.lormelin.eraseformatsdcardtricksguide

import android.content.Intent
import android.os.IBinder
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.Button
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The ten guide screens are ten separate classes, so each test runs through all of them. The extra
 * instrumented package gives these tests a sandbox of their own: in one shared with other test
 * classes, Robolectric 4.18.1 may leave the UpNavigation shadow unapplied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GuideScreensTest.UpNavigation::class], instrumentedPackages = ["com.google.android.gms.ads"])
class GuideScreensTest {
    /** Robolectric's host has no task to go up in; this records where the up navigation is sent. */
    @Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
    class UpNavigation {
        @Implementation
        fun navigateUpTo(token: IBinder, upIntent: Intent, type: String?, resultCode: Int, result: Intent?): Boolean {
            upTo = upIntent
            return true
        }

        companion object { var upTo: Intent? = null }
    }

    private val guides = (1..10).map { Class.forName("com.lormelin.eraseformatsdcardtricksguide.button_$it") as Class<out AppCompatActivity> }

    @Test
    fun eachShowsItsBannerAndUpArrowThatReturnsHome() {
        for (guide in guides) {
            val screen = Robolectric.buildActivity(guide).setup().get()
            assertEquals(1, screen.findViewById<AdView>(R.id.adView).childCount)
            val toolbar = screen.findViewById<Toolbar>(R.id.myToolbar)
            assertNotNull(toolbar.navigationIcon)
            UpNavigation.upTo = null
            toolbar.tapNavigation()
            assertEquals(MainActivity::class.java.name, UpNavigation.upTo!!.component!!.className)
        }
    }

    @Test
    fun eachRefreshRestartsItselfAfterOneSecond() {
        for (guide in guides) {
            val screen = Robolectric.buildActivity(guide).setup().get()
            screen.findViewById<Button>(R.id.refresh).performClick()
            idle(999)
            assertNull(shadowOf(screen).nextStartedActivity)
            assertFalse(screen.isFinishing)
            idle(1)
            assertEquals(guide.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(screen.isFinishing)
        }
    }
}
