package com.application.services.partner.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.application.services.partner.MerchantApp

/** Files and links outside the app. */
object ExternalLinkUtils {

    /** Copies what [source] points at to [destination] through the app's content resolver (a file of the app's straight to it). */
    @JvmStatic
    fun copyFile(source: Uri, destination: Uri) {
        val resolver = MerchantApp.getInstance().contentResolver
        resolver.openInputStream(source)?.use { input ->
            val output = if (destination.scheme == "file") java.io.FileOutputStream(destination.path!!) else resolver.openOutputStream(destination)
            output?.use { input.copyTo(it) }
        }
    }

    /** True when what [uri] points at is an image or a PDF, by its type. */
    @JvmStatic
    fun isImageOrPdf(context: Context, uri: Uri): Boolean {
        val type = getMimeType(context, uri) ?: return false
        return type.startsWith("image/") || type == "application/pdf"
    }

    /** The name the provider shows for [uri]'s file, or its path's last element; null when it has neither. */
    @JvmStatic
    fun getDisplayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) return cursor.getString(index)
        }
        return uri.lastPathSegment
    }

    /** The media type of [uri]'s file: the provider's, else the one its name's extension stands for. */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
        )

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
