package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentPhotoCropBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.uikit.utils.ViewUtils2

/**
 * The photo flow's crop page: shows the picked or captured photo and, on done, crops it to the asking screen's
 * shape and size (its [PhotoAdditionalInfo]). The result (`ObserverDispatcher` case 14) goes back to the preview
 * when the page was opened from there, else to the screen that asked for a photo; a file over the size limit is
 * compressed first.
 */
class PhotoCropFragment : BaseFragment(R.layout.fragment_photo_crop) {
    var binding: FragmentPhotoCropBinding? = null
    var viewModel: PhotoViewModel? = null

    val isFromPreview: Boolean
        get() = arguments?.getBoolean(ARG_IS_FROM_PREVIEW) ?: false

    companion object {
        private const val ARG_PHOTO_PATH = "arg_photo_path"
        private const val ARG_SOURCE_TAG = "arg_source_tag"
        private const val ARG_ADDITIONAL_INFO = "arg_additional_info"
        private const val ARG_IS_FROM_PREVIEW = "arg_is_from_preview"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val PREVIEW_SCREEN = "photo_preview_screen"

        @JvmStatic
        fun newInstance(
            photoPath: String?,
            sourceTag: String?,
            additionalInfo: PhotoAdditionalInfo?,
            isFromPreview: Boolean,
            sourceScreen: String?,
        ) = PhotoCropFragment().apply {
            arguments = bundleOf(
                ARG_PHOTO_PATH to photoPath,
                ARG_SOURCE_TAG to sourceTag,
                ARG_ADDITIONAL_INFO to additionalInfo,
                ARG_IS_FROM_PREVIEW to isFromPreview,
                ARG_SOURCE_SCREEN to sourceScreen,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPhotoCropBinding.bind(view).also { this.binding = it }
        viewModel = ViewModelProvider(this, PhotoViewModelFactory(requireActivity().application))[PhotoViewModel::class.java]
        val path = arguments?.getString(ARG_PHOTO_PATH)
        val info = arguments?.getParcelable<PhotoAdditionalInfo>(ARG_ADDITIONAL_INFO)
        binding.title.text = info?.title ?: getString(R.string.crop_photo)
        info?.subtitle?.let { binding.subtitle.text = it }
        binding.photo.setImageURI(path?.let { android.net.Uri.parse(it) })
        ViewUtils2.setClickListener(binding.backButton) { parentFragmentManager.popBackStack() }
        ViewUtils2.setClickListener(binding.doneButton) { path?.let { viewModel?.cropPhoto(it, info) } }
        viewModel?.cropLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Hands the cropped (and, when needed, compressed) photo back: to the preview's editor when the page was opened
     * from the preview, else as the flow's pick result; then closes, back to the asking screen when it is on the
     * back stack.
     */
    fun onPhotoCropped(photoPath: String?, tags: List<*>?) {
        val result = Bundle().apply {
            putString(ARG_PHOTO_PATH, photoPath)
            tags?.let { putStringArrayList("arg_photo_tag_list", ArrayList(it.map(Any?::toString))) }
            putInt("operation_result", Activity.RESULT_OK)
        }
        val manager = parentFragmentManager
        if (arguments?.getString(ARG_SOURCE_SCREEN) == PREVIEW_SCREEN) {
            result.putInt("Edit_photo_result", Activity.RESULT_OK)
            manager.setFragmentResult("Edit_photo_request", result)
            // Back to the preview, which takes the edited photo; the asker's tag lies below it.
            manager.popBackStack()
            return
        } else {
            manager.setFragmentResult("pick_photo_request", result)
        }
        val sourceTag = arguments?.getString(ARG_SOURCE_TAG)
        val inStack = sourceTag != null &&
            (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == sourceTag }
        if (inStack) manager.popBackStack(sourceTag, 0) else manager.popBackStack()
    }
}
