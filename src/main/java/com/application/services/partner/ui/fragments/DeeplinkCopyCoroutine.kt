/*
 * Builds a short link from a debug deeplink, shows it in the short-link field and reports the
 * result by toast, with the progress spinner shown during the call.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.ViewUtils2

suspend fun copyDeeplink(deeplink: String, debugContext: DebugFragment) {
    val split = deeplink.split("partner-merchant://")
    val link = split.getOrNull(1)
    if (link == null) return

    val binding = debugContext.binding
    binding.progress.visibility = View.VISIBLE

    val context = debugContext
    // A blank host field becomes null.
    val host = binding.desktopUrlInputField.editText?.text?.let {
        if (it.isBlank()) null
        else it.toString()
    }
    try {
        val url = AppUtils.createShortDynamicLink(link, host)
        val editText = debugContext.binding.tvShortLink
        ViewUtils2.setText(editText, url)
        context.context?.let { ViewUtils2.showToast(it, "App link copied to clipboard $url") }
    } catch (e: Exception) {
        context.context?.let { ViewUtils2.showToast(it, e.message.toString()) }
    }

    // Reached after success or any caught Exception, so the spinner is hidden on both paths.
    debugContext.binding.progress.visibility = View.GONE
}
