/*
 * Runs the home screen of a guide with a side drawer, a toolbar menu, a banner ad, a full-screen
 * interstitial ad and ten buttons that each open their own screen. onCreate sets up the toolbar
 * and drawer through setToolbar first, then the drawer item handler, then both ads, then the
 * buttons. Each button click starts its screen and then shows the interstitial if one has finished
 * loading. The exit field is read by both the menu's Exit item and the Back key, which show the
 * same confirm dialog while it is false; Back never reaches the default handler, so the dialog's
 * Yes button is what closes this screen.
 */
package com.lormelin.eraseformatsdcardtricksguide

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

   /**
    * While false, the Exit menu item and Back (with the drawer shut) open the exit dialog; while
    * true, both do nothing.
    */
   var exit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must come after setContentView, because setToolbar looks up the toolbar and drawer by id
        // in the inflated layout.
        setToolbar()


        // Returns true for the four items it handles, so the drawer marks them as selected, and
        // false for any other id.
        findViewById<NavigationView>(R.id.navigation_menu).setNavigationItemSelectedListener {

            when (it.itemId) {

                // Help only opens a dialog with no buttons; the drawer stays open behind it.
                R.id.help -> {
                    val help = AlertDialog.Builder(this)
                    help.setTitle("Options")
                    help.setMessage("If you face any problem in our application, Then you can contact us.")
                    help.show()
                    return@setNavigationItemSelectedListener true
                }

                R.id.nav_home -> {
                    findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
                    return@setNavigationItemSelectedListener true
                }

                // Like Help, an information dialog with no buttons, and the drawer is left open.
                R.id.nav_more_app -> {
                    val palash = AlertDialog.Builder(this)
                    palash.setTitle("More Apps")
                    palash.setMessage("More Apps Comming Soon")
                    palash.show()
                    return@setNavigationItemSelectedListener true
                }

                // If no installed app handles the market link, startActivity throws
                // ActivityNotFoundException and a toast is shown instead; the drawer closes in
                // both cases.
                R.id.nav_rate -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lormelin.eraseformatsdcardtricksguide"))
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No app here can open the store", Toast.LENGTH_SHORT).show()
                    }
                    findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
                    return@setNavigationItemSelectedListener true
                }

                else -> return@setNavigationItemSelectedListener false
            }
        }

        // The SDK is initialized with the app id before the banner in adView makes its one
        // request.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)


        //GOOGLE INTERSTETIAL AD

        var intAd = InterstitialAd(this)
        // intAd is captured by the listener and by every button lambda below, so all of them share
        // one interstitial; later loads come only from the listener.
        intAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        intAd.loadAd(AdRequest.Builder().build())

        // An interstitial shows once per load. The next one is requested only after the current
        // one closes, or a minute after a load fails.
        intAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                Handler().postDelayed({
                    intAd.loadAd(AdRequest.Builder().build())
                },60000)
            }

            // A failed load waits the same minute as a closed ad before the next request.
            override fun onAdFailedToLoad(errorCode: Int) = onAdClosed()
        }


        //BUTTON CODE
        findViewById<Button>(R.id.btn1).setOnClickListener {

            // Order for every button: start the screen first, then show the ad only if isLoaded is
            // true, so a click while an ad is still loading, or after a failed load, just opens
            // the screen.
            startActivity(Intent(this,button_1::class.java))

            // A shown ad is used up and the next load waits a minute after it closes, so clicks in
            // that gap open their screen with no ad.
            if(intAd.isLoaded) {  intAd.show()  }
        }


        // btn2 to btn10 repeat the same pattern, each opening the class with the matching number.
        findViewById<Button>(R.id.btn2).setOnClickListener {

            startActivity(Intent(this,button_2::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn3).setOnClickListener {

            startActivity(Intent(this,button_3::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }


        findViewById<Button>(R.id.btn4).setOnClickListener {

            startActivity(Intent(this,button_4::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn5).setOnClickListener {

            startActivity(Intent(this,button_5::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn6).setOnClickListener {

            startActivity(Intent(this,button_6::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn7).setOnClickListener {

            startActivity(Intent(this,button_7::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn8).setOnClickListener {

            startActivity(Intent(this,button_8::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn9).setOnClickListener {

            startActivity(Intent(this,button_9::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

        findViewById<Button>(R.id.btn10).setOnClickListener {

            startActivity(Intent(this,button_10::class.java))

            if(intAd.isLoaded) {  intAd.show()  }
        }

    }

    // Toolbar method
    fun setToolbar(){

        setSupportActionBar(findViewById(R.id.myToolbar))
        // The toggle puts the drawer icon on the toolbar and opens or closes myDrawerLayout when
        // it is tapped; open and close are the strings read out for accessibility.
        var drawerToggle = ActionBarDrawerToggle(this, findViewById(R.id.myDrawerLayout), findViewById(R.id.myToolbar), R.string.open, R.string.close)
        findViewById<DrawerLayout>(R.id.myDrawerLayout).addDrawerListener(drawerToggle)
        // Matches the icon to the drawer's current open or closed state.
        drawerToggle.syncState()
    }

    //Menu Code start

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // Inflates the about, exit and share items that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // item!! throws if the menu item is null; every id, handled or not, ends by returning
        // super's result.
        when (item!!.itemId) {

            R.id.about -> {
                val aboutIntent = Intent(this, AboutActivity::class.java)
                startActivity(aboutIntent)
            }

            R.id.exit -> {
                if (!exit) {

                    val alert = AlertDialog.Builder(this)
                    alert.setIcon(R.drawable.warning)
                    alert.setTitle("Are you sure really want to Exit?")
                    alert.setMessage("If you like our App, please rate us on application")

                    // RATE US thanks the user with a toast before trying the store; if nothing can
                    // open the market link, a second toast says so.
                    alert.setNeutralButton("RATE US", { dialogInterface, which ->
                        Toast.makeText(this, "Thank you for rating us", Toast.LENGTH_SHORT).show()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lormelin.eraseformatsdcardtricksguide"))
                        try { startActivity(intent) } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, "No app here can open the store", Toast.LENGTH_SHORT).show()
                        }
                    })

                    // No has an empty handler, so it only dismisses the dialog; only Yes ends the
                    // activity.
                    alert.setNegativeButton("No!", { dialogInterface, which ->
                    })

                    alert.setPositiveButton("Yes!", { dialogInterface, which ->
                        finish()
                    })
                    alert.show()
                }
            }


            R.id.share -> {
                // Sends plain text: the subject line and the web store link go in as extras.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                val shareLink = "http://play.google.com/store/apps/details?id=com.lormelin.eraseformatsdcardtricksguide"
                val shareTitle = "visit Example Studio..."
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                // createChooser shows the app picker every time, even if the user has set a
                // default app for sharing.
                startActivity(Intent.createChooser(shareIntent, "Share Via"))
            }

        }
        return super.onOptionsItemSelected(item)
    }

    //Onback Button Clicked

    override fun onBackPressed() {


        // An open drawer takes the Back press first; the exit dialog appears only once the drawer
        // is shut.
        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)

        } else {

            // Same dialog as the Exit menu item; super.onBackPressed is never called, so Back by
            // itself does not close this screen.
            if (!exit) {

                val alert = AlertDialog.Builder(this)
                alert.setIcon(R.drawable.warning)
                alert.setTitle("Are you sure really want to Exit?")
                alert.setMessage("If you like our App, please rate us on application")

                alert.setNeutralButton("RATE US", { dialogInterface, which ->
                    Toast.makeText(this, "Thank you for rating us", Toast.LENGTH_SHORT).show()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lormelin.eraseformatsdcardtricksguide"))
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No app here can open the store", Toast.LENGTH_SHORT).show()
                    }
                })

                alert.setNegativeButton("No!", { dialogInterface, which ->
                })

                alert.setPositiveButton("Yes!", { dialogInterface, which ->
                    finish()
                })
                alert.show()
            }

        }

    }
}
