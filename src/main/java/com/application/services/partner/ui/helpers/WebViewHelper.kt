package com.application.services.partner.ui.helpers

import androidx.core.os.bundleOf
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.WebViewSupportFragment

/** Opens a web page in the app's web view screen, over the activity's container. */
object WebViewHelper {
    fun openWebView(url: String, title: String, activity: BaseActivity, containerId: Int) {
        val fragment = WebViewSupportFragment().apply {
            arguments = bundleOf("webViewUrl" to url, "page_title" to title, "show_header" to true)
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
