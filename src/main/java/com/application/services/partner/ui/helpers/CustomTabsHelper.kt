package com.application.services.partner.ui.helpers

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web pages in a browser tab over the app (androidx.browser's custom tabs). */
object CustomTabsHelper {

    /** The tab intent for [url], its data set to the page; null for a blank url. */
    fun getCustomTabsIntent(url: String, activity: Activity): CustomTabsIntent? {
        if (url.isBlank()) return null
        return CustomTabsIntent.Builder().setShowTitle(true).build().apply {
            intent.data = Uri.parse(url)
        }
    }

    /**
     * Opens [url] in a tab over [activity]; the tab shows the page's own title, so [title] and the
     * host's [containerId] are not read.
     */
    fun openCustomTab(url: String, title: String, activity: AppCompatActivity, containerId: Int) {
        getCustomTabsIntent(url, activity)?.launchUrl(activity, Uri.parse(url))
    }
}
