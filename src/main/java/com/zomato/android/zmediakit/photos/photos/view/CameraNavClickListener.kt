/*
 * Handles the camera screen's navigation clicks: action 0 goes back, and any other action moves
 * the capture flash mode to its next value through cameraHelper, notifies the media-kit
 * communicator and updates the flash icon to match.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.zomato.android.zmediakit.init.MediaKitInit

class CameraNavClickListener(private val activity: CameraActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> {
                // Without a camera helper or controller there is no flash state to read, so the
                // click is ignored; a mode outside 0 to 2 also matches no branch below and nothing
                // changes.
                val flashMode = activity.cameraHelper?.cameraController?.imageCaptureFlashMode ?: return

                // Cycles the flash mode: 0 -> 2, 1 -> 0, 2 -> 1
                when (flashMode) {
                    0 -> {
                        MediaKitInit.communicator?.onFlashToggled()
                        activity.cameraHelper?.setFlashMode(2)
                        activity.updateFlashIcon(2)
                    }
                    1 -> {
                        MediaKitInit.communicator?.onFlashToggled()
                        activity.cameraHelper?.setFlashMode(0)
                        activity.updateFlashIcon(0)
                    }
                    2 -> {
                        MediaKitInit.communicator?.onFlashToggled()
                        activity.cameraHelper?.setFlashMode(1)
                        activity.updateFlashIcon(1)
                    }
                }
            }
        }
    }
}
