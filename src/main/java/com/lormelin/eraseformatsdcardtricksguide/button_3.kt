/*
 * Displays the button_c layout under a toolbar set as the action bar with Up enabled, and loads a
 * banner ad. Refresh closes this button_3 instance and starts another.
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

class button_3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_c)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        // The !! leans on setSupportActionBar just above having installed the bar, so these two
        // calls must stay after it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Reloads this screen after a one-second delay
        findViewById<Button>(R.id.refresh).setOnClickListener {

            val intent = Intent(this, button_3::class.java)
            // Each tap posts a separate delayed callback to the UI thread's queue. Two quick taps
            // leave two callbacks waiting.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                startActivity(intent)

                // Finishing sets isFinishing, which makes any later queued callback return early.
                finish()

            }, 1000)


        }
    }
}
