/*
 * Builds a launch intent from a Bundle and hands that same Bundle back as the result; createIntent
 * stores the input in inputBundle for parseResult to return, so one instance carries state from
 * launch to result.
 */
package com.application.services.partner.order.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.helpers.CustomTabsHelper
import com.application.services.partner.utils.StringUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CustomerIssueActivityResultContract : ActivityResultContract<Any, Any?>() {
    var inputBundle: Bundle? = null

    companion object {
        const val INTENT_TYPE = "intent_type"
        const val CUSTOM_CHROME_TAB_TYPE = "custom_chrome_tab"
    }

    override fun createIntent(context: Context, input: Any): Intent {
        // Throws ClassCastException if input is not a Bundle.
        inputBundle = input as Bundle

        return when (inputBundle?.getString(INTENT_TYPE)) {
            CUSTOM_CHROME_TAB_TYPE -> {
                // If the context does not resolve to a BaseActivity, or no custom-tabs intent is
                // produced, an empty Intent is returned.
                val parsedBaseActivity = ViewUtils2.getActivityFromContext(context) as? BaseActivity
                parsedBaseActivity?.let {
                    CustomTabsHelper.getCustomTabsIntent(
                        StringUtils.nullToEmpty(inputBundle?.getString("url")),
                        parsedBaseActivity,
                    )?.intent ?: Intent()
                }
            }
            else -> Intent()
        } ?: Intent()
    }

    /**
     * resultCode and intent are ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = inputBundle
}
