/*
 * Loads the button_f layout with a toolbar as the action bar, Up navigation and a banner ad. The
 * refresh button restarts button_6 by starting a new copy one second after the tap.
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

class button_6 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_f)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        // These calls need the action bar installed by the line above; with none, the !! would
        // throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Reloads this screen after a one-second delay
        findViewById<Button>(R.id.refresh).setOnClickListener {

            val intent = Intent(this, button_6::class.java)
            // The Handler is bound to the UI thread's looper, so the posted block runs there after
            // 1000 ms.
            Handler().postDelayed({
                // A second tap's restart, or one after Back, finds this copy closing and does nothing.
                if (isFinishing) return@postDelayed

                startActivity(intent)

                // Finishing after startActivity stops refreshes from stacking copies of this
                // screen.
                finish()

            }, 1000)


        }
    }
}
