package com.application.services.partner.utils

import android.app.Activity
import android.app.DownloadManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.application.services.partner.R
import com.application.services.partner.data.Resource

/** Deep-link and query helpers the screens share. */
object UriUtils {

    /** Opens a mail app with a new mail to [email], copied to [cc], its [subject] and [body] filled in. */
    fun sendEmail(context: Context, email: String, subject: String?, cc: Array<String>, body: String?) {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)))
            .putExtra(Intent.EXTRA_CC, cc).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
        if (mail.resolveActivity(context.packageManager) != null) context.startActivity(mail)
    }

    /** The uri of a deep link or url; a missing text gives [Uri.EMPTY]. */
    fun parseUri(text: String?): Uri = if (text == null) Uri.EMPTY else Uri.parse(text)

    /** A media url as a player can open it: no surrounding blanks, inner spaces escaped. */
    fun sanitizeUrl(url: String): String = url.trim().replace(" ", "%20")

    /** The deep link an activity was started with. */
    fun getDeepLinkUri(intent: Intent?): Uri? = intent?.data

    /** The screen a deep link names: the app's links name it in their host. */
    fun getDeepLinkPath(uri: Uri?): String? = uri?.host

    /** The host of a deep link, which names the screen it leads to. */
    fun getDeeplinkHost(uri: Uri?): String? = uri?.host

    /** The pairs of a query string ("a=1&b=2", with or without a leading uri up to '?'), decoded. */
    fun parseQueryParams(query: String?): Map<String, String> {
        if (query.isNullOrEmpty()) return emptyMap()
        return query.substringAfter('?').split('&').filter { it.isNotEmpty() }.associate {
            Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=', ""))
        }
    }

    /** A bundle's entries as text; entries holding null are left out. */
    fun bundleToMap(bundle: Bundle): Map<String, String> =
        bundle.keySet().mapNotNull { key -> bundle.get(key)?.let { key to it.toString() } }.toMap()

    fun encode(text: String?): String = Uri.encode(text.orEmpty())

    fun isLoading(resource: Resource<*>?): Boolean = resource?.status == Resource.ResourceStatus.LOADING

    /** A server text with its HTML tags taken out (entities decoded); null stays null. */
    fun toPlainText(text: String?): String? =
        text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
    /**
     * Downloads the file a download link names in its url parameter to the shared Downloads
     * folder, under the link's title or the file's own name; a link without a url downloads nothing.
     */
    fun download(context: Context, uri: Uri) {
        val url = uri.getQueryParameter("url")?.takeIf { it.isNotBlank() } ?: return
        val fileUri = Uri.parse(url)
        val name = fileUri.lastPathSegment?.substringAfterLast('/')
            ?.takeIf { it.isNotBlank() && it != "." && it != ".." } ?: "download"
        val request = DownloadManager.Request(fileUri)
            .setTitle(uri.getQueryParameter("title") ?: name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Says why the storage permission is needed; ask runs when the user allows it. */
    fun requestPermission(activity: Activity, ask: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.storage_permission_rationale)
            .setPositiveButton(R.string.allow) { _, _ -> ask() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Whether the launcher takes widgets the app asks to pin (Android 8 and later). */
    fun isWidgetSupported(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(context)?.isRequestPinAppWidgetSupported == true
}
