package com.lormelin.eraseformatsdcardtricksguide

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * About screen opened from the home screen's options menu: the app's name and its maker.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
