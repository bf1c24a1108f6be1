package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager

/** Switches the view the user works in (MERCHANT, the partner tabs, or another role's home). */
object ViewModeHelper {

    /**
     * Stores [viewMode] and reopens the home of that view: another role's home (the epicentre
     * module's) directly when the feature manager is at hand, else the app from its launcher, whose
     * home routes by the stored mode. A missing mode changes nothing.
     */
    fun switchViewMode(activity: AppCompatActivity, viewMode: String?, featureManager: FeatureInstallManager?) {
        if (viewMode.isNullOrBlank()) return
        AppPreferences.storeString("user_view_mode", viewMode)
        if (viewMode != "MERCHANT" && featureManager != null) {
            activity.startActivity(IntentUtils.createIntent(activity, featureManager))
        } else {
            AppRestartHelper.restartApp(activity, false)
        }
        activity.finish()
    }
}
