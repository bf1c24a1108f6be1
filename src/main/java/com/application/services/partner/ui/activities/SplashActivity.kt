package com.application.services.partner.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager

/**
 * The launcher. A signed-in user (one with a stored access token) goes home, anyone else to the
 * login module's phone login. A deep link the launcher was opened with goes along to that screen.
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        // Named, not referenced: each screen is resolved when the launcher opens it.
        const val HOME = "com.application.services.partner.ui.activities.TabbedMainActivity"
        const val LOGIN = "com.application.services.partner.login.ui.activity.PhoneLoginActivity"
    }

    /** The feature modules' installer (the login module opens once it is installed: `ObserverDispatcher` 6). */
    val featureManagerLazy: Lazy<FeatureInstallManager> = lazy { SplitFeatureManager.getInstance(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signedIn = AppPreferences.getPreferenceString("access_token").isNotEmpty()
        val next = Intent().setClassName(this, if (signedIn) HOME else LOGIN).setData(intent.data)
        intent.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
