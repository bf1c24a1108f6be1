package com.zomato.chatsdk.activities.fragments.base

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A chat screen that takes photos from the gallery or the camera: the pickers' results come back here and go on
 * to the screen's handlers.
 */
abstract class ImagePreviewBaseFragment : Fragment() {
    /** How many photos the open camera may add, kept until its result comes back. */
    var pendingCaptureData: Int? = null

    /** A picker's result for [activity]. */
    abstract fun onImagesPicked(activity: FragmentActivity, activityResult: ActivityResult)

    /** Photos chosen in the gallery, with the number of attachments they may fill. */
    abstract fun onGalleryImagesSelected(attachmentCount: Int?, galleryImages: ArrayList<String>)

    /** Photos taken with the camera, with the number of attachments they may fill. */
    abstract fun onCameraImagesSelected(attachmentCount: Int?, cameraImages: ArrayList<String>)

    fun handleActivityResult(activity: FragmentActivity, result: ActivityResult) {
        onImagesPicked(activity, result)
    }

    /** The camera's photos, for the attachment count it was opened with. */
    fun onImagesCaptured(attachmentCount: Int?, imagePaths: ArrayList<String>) {
        onCameraImagesSelected(attachmentCount, imagePaths)
    }
}
