/*
 * Shows one guide screen with an up arrow in the toolbar, a banner ad and a refresh button. A tap
 * on refresh waits one second, then starts a fresh copy of this same screen and finishes the
 * current one, so the layout and banner load again.
 */
package com.lormelin.eraseformatsdcardtricksguide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class button_1 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_a)

        setSupportActionBar(findViewById(R.id.myToolbar))
        // Relies on setSupportActionBar above; without a toolbar the action bar would be null and
        // !! would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        findViewById<Button>(R.id.refresh).setOnClickListener {
            // Every tap posts its own delayed restart.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                // The new copy starts before this one finishes, so the screen below never shows
                // between them.
                startActivity(Intent(this,button_1::class.java))
                finish()
            },1000)
        }

    }
}
