/*
 * Handles the video camera's two buttons. Action 0 switches the screen back to photo mode through
 * cameraModeLive. Any other action toggles recording: while one is running it stops it; otherwise
 * it checks the limit, starts recording into a new app-private file and puts the UI into its
 * recording state, which CameraResultHandler resets when the result arrives.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.application.services.partner.R
import android.widget.Toast
import com.zomato.android.zmediakit.init.MediaKitInit
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.io.File

class VideoCaptureClickListener(private val activity: CameraActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            when (action) {
                0 -> modal?.cameraModeLive?.postValue(CameraMode.PHOTO)
                else -> {
                    modal?.let {
                        // cameraOpen marks a recording in progress, so the same button stops it.
                        if (it.cameraOpen) {
                            stopRecording()
                        } else {
                            // Every selected path counts against maxVideos, which is 10 when modal
                            // or maxVideos is null.
                            if ((it.selectedPaths?.size ?: 0) >= (modal?.maxVideos ?: 10)) {
                                Toast.makeText(activity, AtomicInitHolder.getIntFormattedString(R.string.limit_exceeded, modal?.maxVideos ?: 10), Toast.LENGTH_SHORT).show()
                                return
                            }

                            MediaKitInit.communicator?.onRecordVideoClicked()

                            try {
                                // The UI changes below run only if creating the file and starting
                                // the recording do not throw; on an exception only the error is
                                // logged and the screen stays idle.
                                File(applicationContext.filesDir, MediaUtils.getFileName("Video")).apply {
                                    modal?.capturedImage?.let { cameraHelper?.startRecording(this, it) }
                                }
                                ivClick?.background = AtomicInitHolder.getDrawable(R.drawable.camera_button_stop)
                                ivSwipe?.visibility = View.GONE
                                modal?.cameraOpen = true
                                llVideoOptions?.isEnabled = false
                                llPhotoOptions?.visibility = View.GONE
                                llPhotoOptions?.isEnabled = false
                                recordingIndicator?.visibility = View.VISIBLE
                                selectedItemList?.visibility = View.GONE
                                // lensFacing is set to -1 before mainRunnable runs;
                                // CameraResultHandler compares this field with minVideoDuration to
                                // reject a clip that is too short.
                                modal?.lensFacing = -1
                                mainRunnable.run()
                            } catch (e: Exception) {
                                AtomicInitHolder.logException(CameraStartRecordingException(e.message, e.cause))
                            }
                        }
                    }
                }
            }
        }
    }
}
