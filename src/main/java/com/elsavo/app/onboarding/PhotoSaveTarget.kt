/*
 * Glide target that receives a bitmap loaded at a 1080 by 1080 size and compresses it to JPEG at
 * quality 95. It writes the JPEG as a new file in an Elsavo folder under the app's external
 * Pictures directory. The result goes to onSaved: the written file, or null if the folder is
 * missing and cannot be created or an IOException occurs.
 */
package com.elsavo.app.onboarding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import java.io.IOException
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class PhotoSaveTarget(
    private val activity: FragmentActivity,
    private val onSaved: (File?) -> Unit
) : CustomTarget<Bitmap>(1080, 1080) {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Despite its name, this holds the file name: the current millisecond count followed by
        // -photo-resized.jpg.
        val timeMillis = System.currentTimeMillis().toString() + "-photo-resized.jpg"
        try {
            val bytes = ByteArrayOutputStream()
            resource.compress(Bitmap.CompressFormat.JPEG, 95, bytes)
            // This is a "Elsavo" folder in the app's own external Pictures directory. It is
            // created when missing.
            val wallpaperPath =
                File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Elsavo")

            val file = if (wallpaperPath.exists()) {
                File(wallpaperPath.path + File.separator + timeMillis)
            } else if (wallpaperPath.mkdirs()) {
                File(wallpaperPath.path + File.separator + timeMillis)
            } else null

            // createNewFile makes an empty file only if none exists, and the stream below writes
            // the bytes either way.
            file?.createNewFile()
            if (file == null) {
                onSaved(null)
                return
            }
            // use closes the stream even when the write throws, and the IOException then reaches
            // the toast branch.
            FileOutputStream(file).use { fo ->
                fo.write(bytes.toByteArray())
            }
            onSaved(file)
        } catch (exception: IOException) {
            Toast.makeText(
                activity,
                "No space left on device, please delete some files to continue",
                Toast.LENGTH_LONG
            ).show()
            // On an I/O error the caller is still called back, with null, after the toast.
            onSaved(null)
        }
    }
}
