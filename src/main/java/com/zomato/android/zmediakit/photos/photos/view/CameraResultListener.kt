/*
 * Receives the final list of output URIs and ends the camera screen by passing them straight to
 * finishWithResult.
 */
package com.zomato.android.zmediakit.photos.photos.view

class CameraResultListener(private val activity: CameraActivity) : CameraActivity.OutputUrisListener {
    override fun onOutputUrisReceived(outputUris: ArrayList<String>) {
        activity.finishWithResult(outputUris)
    }
}
