/*
 * Shows the button_g layout under a toolbar action bar with Up enabled, plus a banner ad. Its
 * refresh button relaunches button_7 after a one-second delay and closes the current copy.
 */
package com.lormelin.eraseformatsdcardtricksguide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.Button
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class button_7 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_g)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Setup runs before the AdView loads, so the request below has an initialized SDK.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Reloads this screen after a one-second delay
        findViewById<Button>(R.id.refresh).setOnClickListener {

            val intent = Intent(this, button_7::class.java)
            // Every tap posts its own callback. Only the first to run restarts the screen, because
            // later ones see isFinishing.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                startActivity(intent)

                // This copy leaves the back stack once the new one has been started.
                finish()

            }, 1000)


        }
    }
}
