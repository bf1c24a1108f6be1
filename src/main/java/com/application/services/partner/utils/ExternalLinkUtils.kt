package com.application.services.partner.utils

import android.app.Activity
import android.net.Uri
import com.application.services.partner.MerchantApp

/** Files and links outside the app. */
object ExternalLinkUtils {

    /** Copies what [source] points at to [destination] through the app's content resolver. */
    @JvmStatic
    fun copyFile(source: Uri, destination: Uri) {
        val resolver = MerchantApp.getInstance().contentResolver
        resolver.openInputStream(source)?.use { input ->
            resolver.openOutputStream(destination)?.use { input.copyTo(it) }
        }
    }

    /** [path] with repeated separators collapsed; with [nameOnly], just its last element. */
    @JvmStatic
    fun normalizePath(path: String, nameOnly: Boolean): String {
        val normalized = path.replace(Regex("/+"), "/")
        return if (nameOnly) normalized.substringAfterLast('/') else normalized
    }

    /** Opens [link] in the app that shows it; nothing without an activity. */
    @JvmStatic
    fun openLink(activity: Activity?, link: String?) {
        activity?.let { StringUtils.openUrl(it, link) }
    }
}
