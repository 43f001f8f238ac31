// Stand-in for the Google Mobile Ads SDK's interstitial (see MobileAds.kt). It has an ad at once;
// show() opens AdActivity, a plain placeholder over the screen, and closing it calls onAdClosed().
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        isLoaded = false
        showing = this
        context.startActivity(Intent(context, AdActivity::class.java))
    }

    companion object {
        internal var showing: InterstitialAd? = null
    }
}

class AdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(placeholder(this, "Interstitial ad\n(tap to close)").apply { setOnClickListener { finish() } })
    }

    override fun finish() {
        super.finish()
        InterstitialAd.showing?.adListener?.onAdClosed()
        InterstitialAd.showing = null
    }
}
