package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.databinding.SubmitDialogBinding

/** The preview's back arrow: as the back key, it asks before the photo is discarded. */
class BackClickListener2(private val fragment: PhotoPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onBackPressed()
    }
}

/** The preview's edit action: the photo opens in the crop page. */
class EditClickListener(private val fragment: PhotoPreviewFragment, @Suppress("UNUSED_PARAMETER") binding: SubmitDialogBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openEditor()
    }
}

/** The preview's rotate action: the photo turns a quarter to the right. */
class RotateClickListener(private val fragment: PhotoPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val path = fragment.photoPath ?: return
        fragment.viewModel?.rotateImage(path)
    }
}

/**
 * The upload button: the preview hands its photo back (compressed first when over its size limit); the multi-photo
 * preview hands back the photos left.
 */
class UploadClickListener(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") binding: SubmitDialogBinding? = null,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (fragment) {
            is PhotoPreviewFragment -> fragment.compressPhoto()
            is MultiPhotoPreviewFragment -> fragment.uploadPhotos()
        }
    }
}
