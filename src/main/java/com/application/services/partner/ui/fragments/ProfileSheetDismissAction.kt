/*
 * Click action that closes the profile sheet and then, when the sheet's activity is a
 * BaseActivity, routes a deep link into that activity's fragment container.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.GsonProvider

class ProfileSheetDismissAction(
    val sheet: ProfileBottomSheet,
    val fallbackDeepLink: String?,
    val subtitle: String?
) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismissAllowingStateLoss()
        val activity = sheet.activity
        if (activity != null) {
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                // A null link and a null subtitle are both passed on as empty strings.
                val str = fallbackDeepLink ?: ""
                val supportFragmentManager = baseActivity.supportFragmentManager
                val containerId = baseActivity.getContainerId()
                GsonProvider.handleDeepLink(str, supportFragmentManager, containerId, subtitle ?: "")
            }
        }
    }
}
