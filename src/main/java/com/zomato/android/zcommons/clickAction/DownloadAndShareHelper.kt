package com.zomato.android.zcommons.clickAction

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

/** Downloads a "download_and_share" action's file through the system's download manager. */
object DownloadAndShareHelper {

    /**
     * Queues [data]'s file for download into the public downloads folder, shown in the notification bar; the
     * screen's download-complete receiver opens it when done. Nothing without a context or a URL.
     */
    fun downloadAndShare(context: Context?, data: DownloadFileAndShareActionData) {
        val url = data.url?.takeIf { it.isNotBlank() } ?: return
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val fileName = data.fileName?.takeIf { it.isNotBlank() } ?: Uri.parse(url).lastPathSegment ?: "download"
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        data.mimeType?.let { request.setMimeType(it) }
        manager.enqueue(request)
    }
}
