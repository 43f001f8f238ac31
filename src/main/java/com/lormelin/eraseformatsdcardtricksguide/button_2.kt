/*
 * Shows the button_b layout with a toolbar as its action bar, an Up arrow and a banner ad. The
 * refresh button swaps this screen for a new button_2 instance.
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

class button_2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_b)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Reloads this screen after a one-second delay
        findViewById<Button>(R.id.refresh).setOnClickListener {

            val intent = Intent(this, button_2::class.java)
            // The no-argument Handler uses the looper of the thread running onCreate, so the
            // callback runs on the UI thread 1000 ms after the tap. Each tap queues its own
            // callback.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                startActivity(intent)

                // Runs after startActivity, so the new copy takes this one's place and refreshes
                // don't pile up on the back stack.
                finish()

            }, 1000)


        }
    }
}
