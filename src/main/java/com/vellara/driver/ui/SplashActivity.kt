/*
 * Opens MainActivity at launch and finishes itself, so Back from MainActivity does not return
 * here.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.os.Bundle
import com.vellara.driver.base.BaseActivity

class SplashActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }
}
