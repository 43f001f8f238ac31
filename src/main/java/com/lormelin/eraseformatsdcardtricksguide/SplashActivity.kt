package com.lormelin.eraseformatsdcardtricksguide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

class SplashActivity : AppCompatActivity() {
    /**
     * Fullscreen is set before setContentView so the layout is drawn without the status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
       setContentView(R.layout.activity_splash)

        var transAnim = AnimationUtils.loadAnimation(this,R.anim.trans)
        var fadeAnim = AnimationUtils.loadAnimation(this,R.anim.fade)

        findViewById<TextView>(R.id.myCompanyName).setAnimation(transAnim)
        findViewById<ImageView>(R.id.myLogo).setAnimation(fadeAnim)

        // After 2000 ms (2 s) opens the home screen, unless back has already closed the splash.
        // finish() drops the splash, so back from home cannot return here.
        Handler().postDelayed({
            if (isFinishing) return@postDelayed

            startActivity(Intent(this,MainActivity::class.java))
            finish()

        },2000)


    }
}
