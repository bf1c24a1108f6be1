package com.elsavo.app.v2.utilities

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches a file the supplies pages offer (statements, credit notes) into the app's storage. */
object FileDownload {

    /** [url] saved as [filePath]/[fileName] ([mimeType] is what is asked for); null when it can't be had. */
    suspend fun fetch(url: String, mimeType: String, filePath: String, fileName: String): File? = withContext(Dispatchers.IO) {
        runCatching {
            OkHttpClient().newCall(Request.Builder().url(url).header("Accept", mimeType).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@use null
                File(filePath).mkdirs()
                File(filePath, fileName).apply { outputStream().use { body.byteStream().copyTo(it) } }
            }
        }.getOrNull()
    }
}
