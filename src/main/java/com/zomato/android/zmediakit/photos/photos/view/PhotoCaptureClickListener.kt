/*
 * Handles the photo camera's two buttons. Action 0 (done) closes with no result when nothing is
 * selected; otherwise it shows progress and either hands the selected paths to ProcessMediaTask
 * when flash is enabled or returns them at once. Any other action checks the selection limit,
 * disables the capture button and captures a photo into a new file under the app-private files
 * directory.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.AsyncTask
import android.view.View
import com.application.services.partner.R
import android.widget.Toast
import com.zomato.android.zmediakit.init.MediaKitInit
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.tasks.ProcessMediaTask
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.io.File

class PhotoCaptureClickListener(
    private val activity: CameraActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            when (action) {
                0 -> {
                    MediaKitInit.communicator?.onDoneClicked()

                    // isNullOrEmpty treats a missing modal the same as an empty selection, so the
                    // screen simply closes.
                    if (modal?.selectedPaths.isNullOrEmpty()) {
                        finish()
                    } else {
                        progressBar?.visibility = View.VISIBLE

                        if (modal?.flashEnabled == true) {
                            ProcessMediaTask(modal?.selectedPaths, ivTorch, applicationContext)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            finishWithResult(modal?.selectedPaths ?: arrayListOf())
                        }
                    }
                }
                else -> {
                    // The limit is 10 when modal or maxPhotos is null; with 10 paths already
                    // selected, 10 >= 10 shows the limit toast and no capture starts.
                    if ((modal?.selectedPaths?.size ?: 0) >= (modal?.maxPhotos ?: 10)) {
                        Toast.makeText(activity, AtomicInitHolder.getIntFormattedString(R.string.limit_exceeded, modal?.maxPhotos ?: 10), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Disabled here; the catch below re-enables it on failure, and
                    // CameraResultHandler re-enables it when a capture result with code 0 arrives.
                    ivClick?.isEnabled = false
                    MediaKitInit.communicator?.onCapturePhotoClicked()

                    try {
                        // The output file goes under the app-private files directory. Any
                        // exception from creating the file or starting the capture is logged, the
                        // button is re-enabled and the click ends.
                        File(applicationContext.filesDir, MediaUtils.getFileName("Camera")).apply {
                            modal?.capturedImage?.let { cameraHelper?.takePicture(this, it) }
                        }
                    } catch (e: Exception) {
                        AtomicInitHolder.logException(CameraTakePictureException(e.message, e.cause))
                        ivClick?.isEnabled = true
                    }
                }
            }
        }
    }
}
