/*
 * Starts file downloads through the system DownloadManager. downloadFile first checks
 * AppUtils.isModifiedEnvironment; when that is true, it shows a warning dialog, tracks an
 * impression and returns without downloading. Otherwise it builds a DownloadDirectoryContext for
 * its folder side effect and calls enqueueDownload, which configures the request and returns the
 * id from enqueue. Callers get -1 for a null activity, the warning case or a thrown exception, and
 * null when no DownloadManager service is found.
 */
package com.application.services.partner.utils.downloader

import com.application.services.partner.utils.logException
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.DialogDismissListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2

object ZFileDownloader {

    @JvmStatic
    fun downloadFile(directUrl: String?, context: Activity?, directoryName: String?, fileName: String?): Long? {
        // Stays -1 unless enqueueDownload returns, so every failure path leaves this sentinel in
        // place.
        var downloadId: Long? = -1L
        val downloadFailString = ResourceUtils2.getString2(R.string.download_fail)
        // If app is present in Cloned partition
        if (context != null) {
            if (AppUtils.isModifiedEnvironment(context)) {
                val box = BoxDialog(
                    context = context, title = ResourceUtils2.getString2(R.string.app_clone),
                    subtitle = downloadFailString
                )
                box.buildIcon(
                    ResourceUtils2.getString2(R.string.iconfont_exclamation_new)
                )
                box.backgroundColor = ResourceUtils2.getColor(R.color.sushi_red_500)
                box.setPositiveButton(ResourceUtils2.getString2(R.string.okay), listener = DialogDismissListener(box))
                box.show()
                AnalyticsEvent2(
                    "app_clone_warning_dialog_impression",
                    arrayOf(
                        downloadFailString,
                        AppPreferences.getResId(),
                        AppPreferences.getUserId(),
                        "5.16.5",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        "SDK: " + Build.VERSION.SDK_INT,
                        "Android: " + Build.VERSION.RELEASE
                    )
                ).track()
                // Returns -1 without enqueuing anything.
                return downloadId
            } else {
                // The instance is not kept; it is built only so its init creates the folder, which
                // is named downloads when no name is given.
                DownloadDirectoryContext(
                    context,
                    directoryName ?: "downloads"
                )
                // Exceptions from building or enqueueing the request are logged and swallowed,
                // which leaves -1.
                try {
                    downloadId = enqueueDownload(context, directUrl, fileName)
                } catch (exception: Exception) {
                    "MerchantLogger".logException(exception, "Error occured")
                }

            }
        }
        return downloadId
    }

    @JvmStatic
    fun enqueueDownload(context: Context, directUrl: String?, fileName: String?): Long? {
        val downloadUrl = directUrl?.trim()
        val uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(uri)
        // Allows both Wi-Fi and mobile data, and roaming below, so the download is not held back
        // for one kind of network.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                DownloadManager.Request.NETWORK_MOBILE)
        request
            .setAllowedOverRoaming(true)
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
        // Guessed from the URL, this serves as the title fallback and as the source of the
        // extension for both the MIME type and the saved name.
        val downloadFileTitle = URLUtil.guessFileName(directUrl, null, null)

        // For fileName report and a URL ending in invoice.pdf, the saved name is report.pdf; a
        // null or blank fileName saves the file as the URI's last path segment, invoice.pdf.
        request
            .setTitle(fileName ?: downloadFileTitle)
            .setMimeType(
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(downloadFileTitle)
                )
            )
            .setVisibleInDownloadsUi(true)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName?.takeIf { it.isNotBlank() }?.plus(".")
                    ?.plus(MimeTypeMap.getFileExtensionFromUrl(downloadFileTitle)) ?: uri.lastPathSegment
            )
        val dmc = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // Returns null instead of failing when the service cannot be cast.
        return dmc?.enqueue(request)
    }
}
