package com.elsavo.app.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The supplies module's entry for a buyer's session opened from the partner app: a common link it is started with
 * (its "data", the link's JSON) goes on to the module's home, and the entry closes.
 */
open class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val linkData = intent.data?.getQueryParameter("data")
        RedirectionController.redirect(this, RedirectionController.RedirectionRequest("HOME", linkData, arrayOf("common_link")))
        finish()
    }
}
