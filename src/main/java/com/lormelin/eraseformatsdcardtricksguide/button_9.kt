/*
 * Loads the button_i layout with a toolbar action bar showing Up navigation and a banner ad. A tap
 * on refresh starts a new button_9 after one second and then finishes this one.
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

class button_9 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_i)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Both flags act on the bar set one line earlier. The !! throws if that bar is missing.
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Reloads this screen after a one-second delay
        findViewById<Button>(R.id.refresh).setOnClickListener {

            val intent = Intent(this, button_9::class.java)
            // The Handler is created on the UI thread, so the delayed block runs there. Repeat
            // taps each add their own callback.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                startActivity(intent)

                // Finishing marks this copy closing, so any queued callback after this one returns
                // without relaunching.
                finish()

            }, 1000)


        }
    }
}
