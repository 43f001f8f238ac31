/*
 * Drives MainActivity under Robolectric through its drawer, guide buttons, interstitial ad,
 * banner, options menu and exit prompt, and checks the dialogs and started intents that result.
 * The helpers fire a toolbar tap or a menu action, then move the main looper on so that posted
 * work and the drawer's slide finish before anything is asserted. Started intents are taken one at
 * a time from the shadow's queue through nextStartedActivity, so each read consumes one and the
 * order of reads matters.
 */
package com.lormelin.eraseformatsdcardtricksguide

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from its own fully set-up
     * MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = main.findViewById<DrawerLayout>(R.id.myDrawerLayout)
    /**
     * Expected both from the drawer's rate item and from the exit prompt's neutral button.
     */
    private val market = "market://details?id=com.lormelin.eraseformatsdcardtricksguide"

    /**
     * Taps the toolbar's drawer toggle, then lets the slide finish so isDrawerOpen reports the
     * final state.
     */
    private fun toggle() {
        main.findViewById<Toolbar>(R.id.myToolbar).tapNavigation()
        frames()
    }

    // Robolectric draws no frames, and the drawer moves only as a frame's draw calls its computeScroll().
    private fun frames() = repeat(20) { drawer.computeScroll(); idle(50) }

    /**
     * Fires the item as if tapped in the NavigationView, then runs the same 20 frames of 50 ms
     * each (1000 ms) so any close of the drawer completes.
     */
    private fun drawerItem(id: Int) {
        main.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(id, 0)
        frames()
    }

    /**
     * The on parameter lets exitPromptFromMenuAndBack act on its own fresh activity; idle() runs
     * only the tasks already due.
     */
    private fun menuItem(id: Int, on: MainActivity = main) {
        on.findViewById<Toolbar>(R.id.myToolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun dialogText(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /**
     * Consumes the next started intent; if none was started, this call throws.
     */
    private fun startedUri() = shadowOf(main).nextStartedActivity.data.toString()

    @Test
    fun toggleOpensAndClosesDrawerAndBackOnlyClosesIt() {
        toggle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        toggle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        toggle()
        main.onBackPressed()
        frames()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(main.isFinishing)
    }

    @Test
    fun drawerItems() {
        toggle()
        drawerItem(R.id.help)
        // Help shows a dialog while the drawer stays open behind it.
        assertEquals("Options", dialogText(ShadowDialog.getLatestDialog(), android.support.v7.appcompat.R.id.alertTitle))
        assertTrue(dialogText(ShadowDialog.getLatestDialog(), android.R.id.message).contains("contact us"))
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        drawerItem(R.id.nav_more_app)
        assertEquals("More Apps", dialogText(ShadowDialog.getLatestDialog(), android.support.v7.appcompat.R.id.alertTitle))
        assertEquals("More Apps Comming Soon", dialogText(ShadowDialog.getLatestDialog(), android.R.id.message))

        // Home closes the drawer, so it is toggled open again before the rate item.
        drawerItem(R.id.nav_home)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        toggle()
        drawerItem(R.id.nav_rate)
        assertEquals(market, startedUri())
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun guideButtonsOpenTheirScreens() {
        // Guide button i starts screen button_i; an interstitial may start AdActivity first, so
        // the queue is read until an intent other than AdActivity appears.
        for (i in 1..10) {
            main.findViewById<Button>(main.resources.getIdentifier("btn$i", "id", main.packageName)).performClick()
            val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }
            assertEquals("${main.packageName}.button_$i", started.first { it != AdActivity::class.java.name })
        }
    }

    @Test
    fun interstitialShowsOverGuideAndReloadsAMinuteAfterClosing() {
        // Drains every intent the click started, so the list's size shows whether the interstitial
        // came first.
        fun tap(id: Int) = main.findViewById<Button>(id).performClick().let {
            generateSequence { shadowOf(main).nextStartedActivity }.toList()
        }

        val first = tap(R.id.btn1)
        assertEquals(listOf(AdActivity::class.java.name, button_1::class.java.name), first.map { it.component!!.className })
        // Tapping the ad's content finishes AdActivity, which calls the closed listener of the
        // interstitial that was shown.
        val ad = Robolectric.buildActivity(AdActivity::class.java, first[0]).setup().get()
        ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(ad.isFinishing)

        // At 59,999 ms after closing, btn2 starts only its guide; one more ms reaches 60,000 ms,
        // the reload is loaded, and btn3 starts both the ad and its guide.
        idle(59999)
        assertEquals(1, tap(R.id.btn2).size)
        idle(1)
        assertEquals(2, tap(R.id.btn3).size)
    }

    @Test
    fun bannerShowsPlaceholder() {
        // Loading the banner leaves exactly one child view, so a count of 1 shows a load was
        // requested.
        assertEquals(1, main.findViewById<AdView>(R.id.adView).childCount)
    }

    @Test
    fun optionsMenuAboutAndShare() {
        menuItem(R.id.about)
        val about = shadowOf(main).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        val screen = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        val shown = arrayListOf<View>()
        // The About layout must show the maker's name in exactly one view.
        screen.window.decorView.findViewsWithText(shown, "Example Studio", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)

        // Share goes through a chooser whose inner ACTION_SEND intent carries plain-text subject
        // and store link.
        menuItem(R.id.share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("visit Example Studio...", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("http://play.google.com/store/apps/details?id=com.lormelin.eraseformatsdcardtricksguide", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun exitPromptFromMenuAndBack() {
        // Two ways to open the prompt, the exit menu item and back with the drawer closed, times
        // three buttons, gives six runs; each gets a fresh activity and a reset toast record.
        for (open in listOf({ a: MainActivity -> menuItem(R.id.exit, a) }, { a: MainActivity -> a.onBackPressed() })) {
            for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
                ShadowToast.reset()
                val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                open(home)
                idle()
                val prompt = ShadowDialog.getLatestDialog() as AlertDialog
                assertTrue(prompt.isShowing)
                assertEquals("Are you sure really want to Exit?", dialogText(prompt, android.support.v7.appcompat.R.id.alertTitle))
                // createdFromResId shows the icon was loaded from the warning drawable.
                assertEquals(R.drawable.warning, shadowOf(prompt.findViewById<ImageView>(android.R.id.icon)!!.drawable).createdFromResId)
                prompt.getButton(button).performClick()
                idle()
                assertFalse(prompt.isShowing)
                // Only the positive button finishes the activity; only the neutral one shows a
                // toast and opens the store, and the other two start nothing.
                assertEquals(button == DialogInterface.BUTTON_POSITIVE, home.isFinishing)
                val started = shadowOf(home).nextStartedActivity
                if (button == DialogInterface.BUTTON_NEUTRAL) {
                    assertEquals("Thank you for rating us", ShadowToast.getTextOfLatestToast())
                    assertEquals(market, started.data.toString())
                } else assertNull(started)
            }
        }
    }
}
