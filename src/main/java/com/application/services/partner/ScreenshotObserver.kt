package com.application.services.partner

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

/**
 * Told of every change under MediaStore's external images; a change whose newest image lies in a
 * screenshots folder or is named as a screenshot is reported once to the detector's listener.
 */
class ScreenshotObserver(private val detector: ScreenshotDetector, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val changed = uri ?: return
        // The same image is reported several times while it is written; only the first counts.
        if (changed == detector.imageUri) return
        if (isScreenshot(changed)) {
            detector.imageUri = changed
            detector.listener?.invoke()
        }
    }

    private fun isScreenshot(uri: Uri): Boolean {
        val resolver = detector.context?.contentResolver ?: return false
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH)
        return try {
            resolver.query(uri, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
                if (!cursor.moveToFirst()) return false
                (0 until cursor.columnCount).any { column ->
                    cursor.getString(column)?.contains("screenshot", ignoreCase = true) == true
                }
            } ?: false
        } catch (e: SecurityException) {
            // Without read access to images nothing can be told about the change.
            false
        }
    }
}
