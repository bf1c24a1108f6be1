package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager

/** The app's home and build set-up, as its entry screens read them. */
object AppConfiguration {
    /** The home of the signed-in user's view mode: the epicentre home for growth staff, the merchant home otherwise. */
    fun getHomeIntent(context: Context, featureManager: FeatureInstallManager): Intent =
        if (MerchantPrefs.getUserType() == "GROWTH") IntentUtils.createIntent(context, featureManager)
        else Intent(context, TabbedMainActivity::class.java)

    /** Whether this is a debuggable build (debug-only tools show). */
    fun isDebugMode(): Boolean = DebugUtils.isDebugBuild()
}
