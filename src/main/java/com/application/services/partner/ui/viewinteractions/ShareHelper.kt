/*
 * Captures a laid-out ConstraintLayout as an ARGB_8888 bitmap and writes it as a PNG to the app's
 * external Downloads files directory. Every call writes the same file name, so the previous image
 * is overwritten.
 */
package com.application.services.partner.ui.viewinteractions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File
import java.io.FileOutputStream

class ShareHelper {
    companion object {
        fun captureBitmap(view: ConstraintLayout?): Bitmap? {
            if (view == null) return null
            val config = Bitmap.Config.ARGB_8888
            // Width and height are only meaningful after layout, so an unmeasured view fails fast
            // instead of producing an empty bitmap.
            if (!view.isLaidOut) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, config)
            val canvas = Canvas(bitmap)
            // Shifting by the negative scroll offset puts the currently visible content at the
            // bitmap's origin.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }

        fun saveBitmapToFile(view: ConstraintLayout, context: Context): File {
            // This is non-null here, because `captureBitmap` returns null only for a null view.
            val bitmap = captureBitmap(view)
            val getExternalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val imageFile = File(getExternalFilesDir, "share_image.png")
            FileOutputStream(imageFile).use {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
            return imageFile
        }
    }
}
