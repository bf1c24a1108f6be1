package com.zomato.chatsdk.activities.fragments.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatcorekit.network.response.ImageCompressConfig
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.utils.media.MediaHelper

/**
 * A chat screen that takes photos from the gallery or the camera: the pickers' results come back here and go on
 * to the screen's handlers. The device's own pickers stand in for the media kit's: they offer no editing, so the
 * edit limits and compression asked for are not applied.
 */
abstract class ImagePreviewBaseFragment : Fragment() {
    /** How many photos the open camera may add, kept until its result comes back. */
    var pendingCaptureData: Int? = null

    /** Whether the open picker is the camera (else the gallery). */
    private var pickingFromCamera = false
    private var pickerConfig: MediaInputConfig? = null

    private val mediaHelper = MediaHelper(object : MediaHelper.MediaCallback {
        override fun clearSelectedMedia() = Unit

        override fun getMediaConfig(): MediaInputConfig? = pickerConfig

        override fun onMediaSelected(filePaths: List<String>) {
            if (pickingFromCamera) {
                onImagesCaptured(pendingCaptureData, ArrayList(filePaths))
            } else {
                onGalleryImagesSelected(pendingCaptureData, ArrayList(filePaths))
            }
        }
    })

    private val mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { mediaHelper.onMediaResult(it) }

    /** Picks documents; a picked document's result goes to [resultListener]. */
    val documentPicker = DocumentPicker(
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            documentListener?.onActivityResult(result)
        }
    )
    private var documentListener: ActivityResultCallback<ActivityResult>? = null

    /** A document picker's result, handed to [onImagesPicked] while the screen has its activity. */
    val resultListener = ActivityResultCallback<ActivityResult> { result ->
        activity?.let { handleActivityResult(it, result) }
    }

    /** A picker's result for [activity]. */
    abstract fun onImagesPicked(activity: FragmentActivity, activityResult: ActivityResult)

    /** Photos chosen in the gallery, with the number of attachments they may fill. */
    abstract fun onGalleryImagesSelected(attachmentCount: Int?, galleryImages: ArrayList<String>)

    /** Photos taken with the camera, with the number of attachments they may fill. */
    abstract fun onCameraImagesSelected(attachmentCount: Int?, cameraImages: ArrayList<String>)

    /** The image preview opened from this screen was closed. */
    abstract fun onImagePreviewDismissed()

    fun handleActivityResult(activity: FragmentActivity, result: ActivityResult) {
        onImagesPicked(activity, result)
    }

    /** The camera's photos, for the attachment count it was opened with. */
    fun onImagesCaptured(attachmentCount: Int?, imagePaths: ArrayList<String>) {
        onCameraImagesSelected(attachmentCount, imagePaths)
    }

    /** Opens the gallery for up to [maxSelectionCount] pictures ([selectedMediaList]: those already picked). */
    fun openGallery(maxSelectionCount: Int, selectedMediaList: ArrayList<String>?, isMultiSelect: Boolean) {
        openPicker(false, maxSelectionCount, MediaInputConfig(GALLERY, listOf("image/*"), if (isMultiSelect) maxSelectionCount else 1))
    }

    /** Opens the gallery for up to [maxSelection] of the kinds [areMultipleEditsAllowedOrAtAll] allows. */
    fun openGallery(
        maxImages: Int,
        maxSelection: Int,
        config: ImageCompressConfig?,
        areMultipleEditsAllowedOrAtAll: MediaInputConfig?,
        minEditDuration: Long,
        maxEditDuration: Long,
    ) {
        openPicker(false, maxImages, MediaInputConfig(GALLERY, areMultipleEditsAllowedOrAtAll?.mimeTypes, maxSelection))
    }

    /** Opens the camera for a photo (the screen may take up to [maxSelectionCount]). */
    fun openCamera(maxSelectionCount: Int) {
        openPicker(true, maxSelectionCount, MediaInputConfig(MediaHelper.SOURCE_CAMERA, null, maxSelectionCount))
    }

    fun openCamera(
        maxSelection: Int,
        config: ImageCompressConfig?,
        areMultipleEditsAllowedOrAtAll: MediaInputConfig?,
        minEditDuration: Long,
        maxEditDuration: Long,
    ) {
        openCamera(maxSelection)
    }

    private fun openPicker(camera: Boolean, count: Int, config: MediaInputConfig) {
        val activity = activity ?: return
        pickingFromCamera = camera
        pendingCaptureData = count
        pickerConfig = config
        mediaHelper.openPicker(activity, mediaLauncher)
    }

    /** Picks documents of the given content types with the device's picker. */
    inner class DocumentPicker(private val launcher: ActivityResultLauncher<Intent>) {
        fun pickDocuments(listener: ActivityResultCallback<ActivityResult>, mimeTypes: List<String>) {
            documentListener = listener
            launcher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mimeTypes.singleOrNull() ?: "*/*"
                if (mimeTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            })
        }
    }

    private companion object {
        const val GALLERY = "gallery"
    }
}
