package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import java.lang.ref.WeakReference

/**
 * Checks the camera screen's captured files off the main thread: a path whose file can no longer be read is
 * left out. The rest go to the screen that [view] sits in, which returns them as its result.
 */
@Suppress("DEPRECATION")
class ProcessMediaTask(
    private val paths: ArrayList<String>?,
    view: View?,
    context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {

    private val viewReference = WeakReference(view)
    private val appContext = context.applicationContext

    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        val readable = ArrayList<String>()
        paths?.forEach { path ->
            val canRead = runCatching {
                appContext.contentResolver.openInputStream(Uri.parse(path))?.use { true } ?: false
            }.getOrDefault(false)
            if (canRead) readable.add(path)
        }
        return readable
    }

    override fun onPostExecute(result: ArrayList<String>) {
        (viewReference.get()?.context as? CameraActivity)?.outputUrisListener?.onOutputUrisReceived(result)
    }
}
