/*
 * Shows the screen for reporting a review: it loads the review's details, takes an optional or
 * mandatory description, lets the user attach photos, and submits the report. The photo tiles are
 * drawn from viewModel.imageItems. Picking a photo adds a LOADING item, the upload callback turns
 * it into SUCCESS or ERROR, and updateImages redraws all three tiles from that list. Only IDs of
 * successful uploads go into selectedIds, which submitReport sends with the description. Two
 * LiveData observers drive the view: reviewDetails fills the screen, and submitResult shows a
 * dialog whose dismissal posts a fragment result and finishes the activity.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource.Status as ResourceStatus
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.PhotoUploadBinding
import com.application.services.partner.order.databinding.ReportOptionsFragmentBinding
import com.application.services.partner.order.models.reviews.ReviewImageItem
import com.application.services.partner.order.ui.fragments.OrderTabFragment
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.ImageUploadResult
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.photoPicker.PickSinglePhotoContract
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.chatsdk.chatuikit.helpers.showError
import com.zomato.zimageloader.ZImageLoader
import java.util.UUID
import kotlinx.coroutines.launch

class ReportReviewOptionsFragment : BaseFragment(R.layout.report_options_fragment) {

    /**
     * Set in onViewCreated. Every use goes through ?. so that calls made while no view is bound do
     * nothing.
     */
    private var binding: ReportOptionsFragmentBinding? = null
    override fun isAddUserScreen() = true
    /**
     * Read once from the fragment arguments, with an empty-string fallback. It is passed to both
     * init and submitReport.
     */
    private val reviewId by lazy { arguments?.getString("review_id") ?: "" }
    private val reportOptionId by lazy { arguments?.getString("report_reason_id") ?: "" }
    /**
     * The lazy captures binding the first time it is read. It must not be read before
     * onViewCreated assigns binding, or it would keep three nulls. Its first read is in
     * onViewCreated, after the bind.
     */
    private val imageViews by lazy {
        listOf(binding?.imagePlaceholder1, binding?.imagePlaceholder2, binding?.imagePlaceholder3)
    }
    private val imageHelper by lazy { FileHelper(requireContext()) }
    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the fragment starts. A null uri, when the picker is cancelled, is ignored.
     */
    private val pickPhotoLauncher = registerForActivityResult(PickSinglePhotoContract()) { uri ->
        uri?.let { onPhotoPicked(it) }
    }

    /** Adds the picture the user picked ([it]) to the report's tiles and uploads it. */
    internal fun onPhotoPicked(it: Uri) {
        // A random ID, not the list index, identifies the tile. The list can shrink or grow while
        // the upload runs, so the tile is found by this ID when the callback arrives.
        val imageId = UUID.randomUUID().toString()

        // Immediately add item, show loading lottie

        viewModel.imageItems.add(
            ReviewImageItem(
                uri = it.toString(),
                itemId = imageId,
                uploadStatus = ResourceStatus.LOADING
            )
        )

        // Draws the new tile at once, showing its progress indicator before the upload starts.
        updateImages(this, viewModel.imageItems)

        // The callback is moved into lifecycleScope, which runs on the main thread. This lets it
        // mutate imageItems and touch views safely.
        imageHelper.uploadImage(it.toString()) { uploadResult ->
            lifecycleScope.launch {
                // Looked up again after the upload because the user may have removed the tile
                // meanwhile. In that case position is -1 and the list is left untouched.
                val position = viewModel.imageItems.indexOfFirst { item -> item.itemId == imageId }
                when (uploadResult) {
                    is ImageUploadResult.Success -> {
                        // Only the first returned URL is stored. If finalUrls is empty,
                        // the tile is marked as an error.
                        val url = uploadResult.uploadResponse.finalUrls.firstOrNull()
                        // A success response with no URL is treated like a failure: the tile goes
                        // to ERROR and an error message is shown.
                        if (url != null) {
                            if (position >= 0) {
                                // The item is replaced with a SUCCESS copy that carries uploadUrl.
                                viewModel.imageItems[position] =
                                    ReviewImageItem(
                                        uri = it.toString(),
                                        itemId = imageId,
                                        uploadStatus = ResourceStatus.SUCCESS,
                                        uploadUrl = url
                                    )
                                // Only successfully uploaded IDs enter selectedIds. Tiles in
                                // LOADING or ERROR state are never sent with the report.
                                viewModel.selectedIds.add(imageId)
                            }
                        } else {
                            if (position >= 0) {
                                viewModel.imageItems[position] =
                                    viewModel.imageItems[position].copy(uploadStatus = ResourceStatus.ERROR)
                            }
                            showError(getString(R.string.something_went_wrong))
                        }
                    }

                    else -> {
                        if (position >= 0) {
                            viewModel.imageItems[position] =
                                viewModel.imageItems[position].copy(uploadStatus = ResourceStatus.ERROR)
                        }
                        showError(getString(R.string.something_went_wrong))
                    }
                }
                // Redraws all tiles after every outcome, so the spinner is replaced by the image
                // or the failed layout.
                updateImages(this@ReportReviewOptionsFragment, viewModel.imageItems)
            }
        }
    }
    /**
     * ReportOptionsAdapterFactory serves as the lazy initializer, so the fragment builds its
     * adapter once, on first use.
     */
    private val adapter by lazy(ReportOptionsAdapterFactory)
    /**
     * Scoped to this fragment, so imageItems, selectedIds and maxImages live in the ViewModel
     * rather than in the view.
     */
    private val viewModel: ReportReviewOptionsViewModel by lazy {
        ViewModelProvider(
            this,
            ExtraRiderViewModelFactory(requireContext())
        )[ReportReviewOptionsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReportOptionsFragmentBinding.bind(view)

        // res_id is copied only when it is non-blank, so an empty value leaves viewModel.resId as
        // it was. res_name becomes the toolbar subtitle.
        arguments?.getBundle("extra_args")?.let {
            it.getString("res_id")?.takeIf { res -> res.isNotBlank() }
                ?.let { validResId ->
                    viewModel.resId = validResId
                }
            binding?.toolbar?.subtitle = it.getString("res_name")
        }

        // The observers are attached below, after init. LiveData delivers its latest value when an
        // observer attaches, so a result that init has already set is still drawn.
        viewModel.init(reviewId, reportOptionId)
        binding?.rvDisclaimer?.let { recyclerView ->
            with(recyclerView) {
                adapter = this@ReportReviewOptionsFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
        // Toolbar back click
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding?.submitButton?.let {
            ViewUtils2.setClickListener(it) {
                // Blocks submission when a description is required and the field is empty or
                // whitespace. The error is shown and submitReport is not called.
                if (viewModel.isDescriptionRequired && binding?.etDescription?.text.isNullOrBlank()) {
                    showError(
                        ResourceUtils2.mContext.resources.getString(R.string.description_is_mandatory)
                    )
                    return@setClickListener
                }

                viewModel.setLoadingState()
                // Sends the description text, which is null if the view is gone, together with the
                // IDs of uploaded images only.
                viewModel.submitReport(
                    reviewId,
                    reportOptionId,
                    binding?.etDescription?.text?.toString(),
                    viewModel.selectedIds
                )
            }
        }

        // Shows the progress bar only while the status is LOADING. A SUCCESS with null data does
        // nothing further.
        viewModel.submitResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                binding?.progresbar?.visibility =
                    if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        val dialogData = result.data
                        if (dialogData != null) {
                            // On dismiss, the code posts true under OrderTabFragment.RESULT_KEY to
                            // the parent fragment manager, then finishes the activity.
                            // overridePendingTransition is called after finish so that the
                            // slide-out-bottom exit animation applies.
                            dialogData.showDialog(
                                context = requireContext(),
                                router = activity as? DeepLinkHandler,
                                onDismiss = {
                                    // Handle dialog dismiss
                                    parentFragmentManager.setFragmentResult(
                                        OrderTabFragment.RESULT_KEY,
                                        bundleOf(OrderTabFragment.RESULT_KEY to true)
                                    )
                                    requireActivity().finish()
                                    requireActivity().overridePendingTransition(
                                        0, R.anim.slide_out_bottom
                                    )
                                }
                            )
                        }
                    }

                    ResourceStatus.ERROR -> {
                        showError(result.message)
                    }

                    ResourceStatus.LOADING -> {}
                }
            }
        )

        // Progress is visible only on LOADING and ncv only on ERROR. The content scroll view is
        // made visible only once SUCCESS arrives with data.
        viewModel.reviewDetails.observe(
            viewLifecycleOwner,
            Observer { result ->
                binding?.progresbar?.visibility =
                    if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                binding?.ncv?.visibility =
                    if (result.status == ResourceStatus.ERROR) View.VISIBLE else View.GONE
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        result.data?.let { data ->
                            binding?.parentNSV?.visibility = View.VISIBLE
                            binding?.toolbar?.title = data.title
                            binding?.apply {
                                ZImageLoader.loadImage(cardImage, data.imageUrl, null)
                                ViewUtils2.setTextData(tvCardTitle, data.headerTitleData)
                                ViewUtils2.setTextData(tvCardSubtitle, data.headerDescData)
                                ViewUtils2.applyBgConfig(cardLL, data.headerBGConfigData)
                                ViewUtils2.setTextData(tvAction, data.footerData)
                                // The upload section and its disclaimer appear only when the
                                // response has imageUpload. maxImages changes only when maxOptions
                                // is non-null, and it caps how many tiles updateImages shows.
                                data.imageUpload?.let { actionSubLeft ->
                                    ViewUtils2.setTextData(tvImgDisclaimer, data.infoTitle)
                                    imageUploadGroup.visibility = View.VISIBLE
                                    actionSubLeft.maxOptions?.let {
                                        viewModel.maxImages = actionSubLeft.maxOptions
                                    }
                                }
                                data.textareaConfig?.let { config ->
                                    etDescription.hint = config.getPlaceholderText()
                                }
                            }
                            // Wraps the single optional card in a list. A null card submits an
                            // empty list.
                            adapter.submitList(listOfNotNull(data.card))
                            binding?.submitButton?.let { button ->
                                ViewUtils2.bindButtonData(button, data.submitButton)
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        // Passes RetryCallback built from this fragment along with the error
                        // message.
                        binding?.ncv?.setNoContentData(
                            2,
                            result.message,
                            null,
                            RetryCallback(this@ReportReviewOptionsFragment)
                        )
                    }

                    ResourceStatus.LOADING -> {}
                }
            }
        )

        // Wires each of the three tiles by position. Each handler reads imageItems at click time,
        // so it sees the list as it is then.
        imageViews.forEachIndexed { index, it ->
            it?.root?.let { root ->
                ViewUtils2.setClickListener(root) {
                    // Only an empty slot opens the picker. For example, with 2 images, tapping
                    // tile 2 launches it, while tapping tile 0 or 1 does nothing.
                    if (index >= viewModel.imageItems.size)
                        pickPhotoLauncher.launch(Unit)
                }
            }
            it?.closeButton?.let { removeImage ->
                ViewUtils2.setClickListener(removeImage) {
                    // Removes the item by ID from both imageItems and selectedIds, so a removed
                    // photo is not submitted. Tapping close on an empty slot changes nothing but
                    // still redraws.
                    viewModel.imageItems.getOrNull(index)?.itemId?.let { itemId ->
                        viewModel.imageItems.removeAll { item -> item.itemId == itemId }
                        viewModel.selectedIds.removeAll { selectedId -> selectedId == itemId }
                    }
                    updateImages(this@ReportReviewOptionsFragment, viewModel.imageItems)
                }
            }
            it?.imageView?.let { zoomIcon ->
                ViewUtils2.setClickListener(zoomIcon) {
                    // Zooms the local picked URI, not the uploaded URL. The work is launched in
                    // the view's lifecycle scope, so it stops if the view is destroyed.
                    val uri = UriUtils.parseUri(viewModel.imageItems.getOrNull(index)?.uri)
                    viewLifecycleOwner.lifecycleScope.launch {
                        ReportReviewOptionsUtils.openZoomFragmentForUri(
                            uri = uri,
                            startPosition = index,
                            totalImages = 1,
                            lifecycleOwner = this@ReportReviewOptionsFragment,
                            host = parentFragmentManager,
                            displayNumeral = false,
                        )
                    }
                }
            }
        }


        // Only onTextChanged acts. It enables submit when a description is optional or when the
        // text is non-blank.
        binding?.etDescription?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.submitButton?.isEnabled =
                    !viewModel.isDescriptionRequired || !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })


    }

    companion object {
        /**
         * Lives in the companion object but takes the fragment, reading its private binding,
         * imageViews and viewModel. It does nothing when no view is bound.
         */
        fun updateImages(fragment: ReportReviewOptionsFragment, images: List<ReviewImageItem?>) {
            if (null != fragment.binding) {
                fragment.imageViews.forEachIndexed { index: Int, imageItem: PhotoUploadBinding? ->
                    ZImageLoader.loadImage(imageItem?.imageView, images.getOrNull(index)?.uri, null)
                    imageItem?.imageView?.visibility =
                        if (null != images.getOrNull(index)) View.VISIBLE else View.GONE
                    imageItem?.closeButton?.visibility =
                        if (images.getOrNull(index)?.uri.isNullOrBlank()) View.GONE else View.VISIBLE
                    imageItem?.placeHolderGroup?.visibility =
                        if (images.getOrNull(index)?.uri.isNullOrBlank()) View.VISIBLE else View.GONE
                    // Shows filled tiles plus one empty slot, capped by maxImages. For example,
                    // with 1 image and maxImages 3, tile 0 (1>=0) and tile 1 (1>=1) show, and tile
                    // 2 (1>=2 fails) is hidden.
                    imageItem?.root?.visibility =
                        if (images.size >= index && fragment.viewModel.maxImages > index) View.VISIBLE else View.GONE
                    // The spinner and the failed layout follow uploadStatus. An ERROR tile keeps
                    // its image and close button, so it can be removed.
                    imageItem?.progressBar?.visibility =
                        if (images.getOrNull(index)?.uploadStatus == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    imageItem?.failedLayout?.visibility =
                        if (images.getOrNull(index)?.uploadStatus == ResourceStatus.ERROR) View.VISIBLE else View.GONE

                }
            }
        }
    }

}
