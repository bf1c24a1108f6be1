/*
 * Handles the done button on the media picker. In preview mode it hands off to the view model's
 * finishWithResult. Otherwise it reports the picker source to the communicator and opens either
 * the media preview or the photo upload screen from the host activity, passing a bundle that
 * carries the source.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import com.zomato.android.zmediakit.init.MediaKitInit
import com.zomato.android.zmediakit.photos.photos.model.PickerSource

class DoneClickListener(val activity: SelectMediaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel

        // The boolean from finishWithResult is ignored, and this method returns whether or not the
        // activity actually finished.
        if (viewModel.showPreview) {
            viewModel.finishWithResult()
            return
        }

        val host = viewModel.host
        // With no host nothing happens at all, not even the onSelectionDone notification.
        if (host != null) {
            val bundle = Bundle()
            val source = viewModel.getSource()
            bundle.putSerializable("source", source)
            // A missing communicator throws the same exception type and message that an
            // uninitialized lateinit property would.
            val communicator = MediaKitInit.communicator
                ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            communicator.onSelectionDone(source)

            // Every source other than PHOTO_UPLOAD opens the preview, and the cast throws if the
            // host is some other implementation.
            if (source != PickerSource.PHOTO_UPLOAD) {
                (host as SelectMediaHostImpl).activity.run {

                    val communicator1 = MediaKitInit.communicator
                        ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")

                    communicator1.openMediaPreview(this, bundle)
                }
            } else {

                val args = viewModel.arguments
                // A missing "res_id" argument is put as 0, since Bundle.getInt defaults to 0.
                bundle.putString("res_name", args.getString("res_name"))
                bundle.putInt("res_id", args.getInt("res_id"))
                (host as SelectMediaHostImpl).activity.run {
                    val communicator1 = MediaKitInit.communicator
                        ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")

                    communicator1.startPhotoUpload(this, bundle)
                }
            }
        }
    }
}
