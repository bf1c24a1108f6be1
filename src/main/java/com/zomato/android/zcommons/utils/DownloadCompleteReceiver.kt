package com.zomato.android.zcommons.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the system's download-complete broadcast: a successful download is handed on as an intent that opens
 * the downloaded file; a failed one is reported as failed.
 */
class DownloadCompleteReceiver(private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onDownloadFailed()
        fun onDownloadComplete(intent: Intent?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val viewIntent = openDownloadedFileIntent(context, intent)
        if (viewIntent == null) callback.onDownloadFailed() else callback.onDownloadComplete(viewIntent)
    }
}

/** Hears the system's download-complete broadcast and hands a finished download on as an intent that opens it. */
class DownloadReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        /** A download ended, whether or not it succeeded. */
        fun onCompleted()
        fun launchIntent(intent: Intent?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onCompleted()
        openDownloadedFileIntent(context, intent)?.let { listener.launchIntent(it) }
    }
}

/** An intent that opens the file of the download the broadcast [intent] names; null unless that download succeeded. */
internal fun openDownloadedFileIntent(context: Context?, intent: Intent?): Intent? {
    val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)?.takeIf { it != -1L } ?: return null
    val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
    manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
        if (!cursor.moveToFirst()) return null
        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        if (status != DownloadManager.STATUS_SUCCESSFUL) return null
    }
    val uri = manager.getUriForDownloadedFile(id) ?: return null
    return Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
