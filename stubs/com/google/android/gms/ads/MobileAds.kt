// Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here. It has only
// the members that the app calls, and shows plain placeholders instead of ads.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}
