/*
 * Provides file utilities for content and file uris: reading a uri's display name, copying a uri
 * into an app-specific external folder under that name, uploading a picture as a multipart
 * request, and deleting a path. uploadImage and getFileFromUri both depend on getFileNameFromURI.
 * When no usable name comes back, the upload falls back to a default name and the copy returns
 * null. Both lookups are suspend functions, so callers need a coroutine.
 */
package com.application.services.partner.utils

import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.provider.OpenableColumns
import com.application.services.partner.MerchantApp
import java.io.File
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext

class FileHelper(private val context: Context) {
    companion object {
        /**
         * MIME types for word-processing documents in legacy binary, Office Open XML and
         * OpenDocument formats.
         */
        @JvmField
        val WORD_MIME_TYPES: Array<String> = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.oasis.opendocument.text"
        )
        /**
         * Spreadsheet MIME types for the same three formats.
         */
        @JvmField
        val EXCEL_MIME_TYPES: Array<String> = arrayOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.oasis.opendocument.spreadsheet"
        )

        /**
         * Null or blank paths are ignored. A delete that fails is not reported, and any exception
         * is logged rather than thrown.
         */
        @JvmStatic
        fun deleteFile(filePath: String?) {
            try {
                if (!filePath.isNullOrBlank()) File(filePath).delete()
            } catch (e: Exception) {
                "MerchantLogger".logException(e, "Error occured")
            }
        }
    }

    /**
     * Uploads the picture at [uri] (a content or file uri) and hands [callback] how it ended; the
     * callback runs off the main thread.
     */
    fun uploadImage(uri: String, callback: (ImageUploadResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from reading, naming or the network call becomes a Failure carrying
            // its message, which may be null.
            val result = runCatching {
                val parsed = Uri.parse(uri)
                // Reads the whole stream into memory. A resolver that gives no stream is treated
                // as a missing file.
                val bytes = context.contentResolver.openInputStream(parsed)?.use { it.readBytes() }
                    ?: throw java.io.FileNotFoundException(uri)
                // Falls back to a default when the lookup gives null, or an empty string after a
                // SecurityException.
                val name = getFileNameFromURI(parsed)?.takeIf { it.isNotBlank() } ?: "image.jpg"
                val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody("image/*".toMediaTypeOrNull()))
                RetrofitHelper.createService(ImageUploadAPI::class.java, "Zomato-Android-Merchant").uploadImage(part)
            }.fold({ ImageUploadResult.Success(it) }, { ImageUploadResult.Failure(it.message) })
            callback(result)
        }
    }

    suspend fun getFileFromUri(uri: Uri?, outputPath: String?): File? {
        if (uri == null) return null
        // File.name keeps only the last path segment, so a display name of "docs/a.pdf" becomes
        // "a.pdf".
        val name = File(getFileNameFromURI(uri) ?: "").name
        // ".." would point at the parent of the output directory and an empty name at the directory
        // itself, so both are rejected.
        if (name.isEmpty() || name == "..") return null
        val file = File(context.getExternalFilesDir(outputPath), name)
        ExternalLinkUtils.copyFile(uri, Uri.fromFile(file))
        return file
    }

    suspend fun getFileNameFromURI(uri: Uri?): String? {
        return try {
            withContext(Dispatchers.IO) {
                var displayName: String? = null
                val cursor = uri?.let { MerchantApp.getInstance().contentResolver.query(it, null, null, null, null) }
                val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // The result of moveToFirst is ignored. On an empty cursor the read below throws
                // CursorIndexOutOfBoundsException, which is caught, so the name stays null.
                cursor?.moveToFirst()
                if (nameIndex != null && nameIndex > -1) {
                    try {
                        if (cursor != null && !cursor.isNull(nameIndex)) displayName = cursor.getString(nameIndex)
                    } catch (e: CursorIndexOutOfBoundsException) {
                        "MerchantLogger".logException(e, "Error occured")
                    }
                }
                cursor?.close()
                displayName
            }
        } catch (e: SecurityException) {
            "MerchantLogger".logException(e, "Error occured")
            ""
        }
    }
}
