package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager

/** Intents to the app's own screens. */
object IntentUtils {
    private const val EPICENTRE_MODULE = "zmfeatureepicentre"

    /**
     * The home of a user who does not work in the merchant view: the epicentre home, which its
     * feature module holds (the module is asked for when it is not installed yet).
     */
    fun createIntent(context: Context, featureManager: FeatureInstallManager): Intent {
        if (!featureManager.isInstalled(EPICENTRE_MODULE)) featureManager.requestInstall(EPICENTRE_MODULE)
        return Intent().setClassName(context, "com.application.services.partner.epicentre.EpicentreActivity")
    }
}
