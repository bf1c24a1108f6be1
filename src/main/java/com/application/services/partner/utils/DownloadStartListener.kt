/*
 * Handles a web view's download request by opening its URL in a custom tab inside the container of
 * the fragment's activity.
 */
package com.application.services.partner.utils

import android.webkit.DownloadListener
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.ui.helpers.CustomTabsHelper

/**
 * A [DownloadListener] which hands non-blank download URLs to [CustomTabsHelper] together with the hosting activity.
 */
class DownloadStartListener(private val fragment: Fragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // A null or blank URL, or a fragment not attached to an AppCompatActivity, ends the call
        // with no action; the user agent, mime type and length are ignored.
        url?.takeIf { it.isNotBlank() }?.let {
            (fragment.activity as? AppCompatActivity)?.let { activity ->
                CustomTabsHelper.openCustomTab(it, "", activity, R.id.container)
            }
        }
    }
}
