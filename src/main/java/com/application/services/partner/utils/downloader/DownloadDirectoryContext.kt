/*
 * Creates a named folder under the app's internal files directory when the wrapper is built, but
 * only while external storage reports mounted; otherwise it just wraps the context.
 */
package com.application.services.partner.utils.downloader

import android.content.Context
import android.content.ContextWrapper
import android.os.Environment
import java.io.File

class DownloadDirectoryContext(base: Context, directoryName: String) : ContextWrapper(base) {

    init {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = File("${base.filesDir}/$directoryName")
            if (!file.isDirectory || !file.exists()) {
                // mkdir makes only the last level, and its result is not checked.
                File(base.filesDir, directoryName).mkdir()
            }
        }
    }

    companion object {
    }
}
