/*
 * Shows a list of photo file paths as a swipeable full-size pager with a matching horizontal
 * thumbnail strip, lets the user remove photos, and hands the remaining paths back to the screen
 * that opened it. newInstance packs the arguments, which are read lazily into photosPaths and
 * initialPosition. onViewCreated wires the bindings, view model and both adapters. Every later
 * change, such as a swipe, a thumbnail tap or a removal, refills the adapters from
 * MultiPhotoPreviewViewModel's static item builders. The photo count travels through the view
 * model's photoCountEvent, whose observer drives the upload button, while onDestroyView drops
 * every view-bound field.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.FragmentMultiPhotoPreviewBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.BackClickListener
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoItemRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.ThumbnailRenderer
import com.application.services.partner.utils.photoshoot.ui.viewmodel.MultiPhotoPreviewViewModel
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class MultiPhotoPreviewFragment :
    BaseFragment(R.layout.fragment_multi_photo_preview),
    PhotoPreviewCallbacks,
    ViewInteractionListener {
    /**
     * Argument keys; the source-tag and additional-info keys are written as literals here and read
     * back as the same literals elsewhere in the class.
     */
    companion object {
        private const val ARG_PHOTO_PATHS = "arg_photos_paths"
        private const val ARG_POS_ITEM = "arg_pos_item"

        /**
         * The start position is always stored as 0, and a null photo list is allowed: it leaves
         * photosPaths null and the count at 0.
         */
        fun newInstance(sourceTag: String?, photosPaths: ArrayList<String>?, additionalInfo: PhotoAdditionalInfo?): MultiPhotoPreviewFragment {
            return MultiPhotoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_PHOTO_PATHS, photosPaths)
                    putInt(ARG_POS_ITEM, 0)
                    putString("arg_source_tag", sourceTag)
                    putParcelable("arg_additional_info", additionalInfo)
                }
            }
        }
    }

    /**
     * onImageRemoved edits this list in place, and uploadPhotos sends it as it stands at that
     * moment.
     */
    private val photosPaths: ArrayList<String>? by lazy {
        arguments?.getStringArrayList(ARG_PHOTO_PATHS)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback only matters when there are no
     * arguments at all.
     */
    internal val initialPosition: Int by lazy {
        arguments?.getInt(ARG_POS_ITEM) ?: 0
    }

    private var viewModel: MultiPhotoPreviewViewModel? = null
    private var binding: FragmentMultiPhotoPreviewBinding? = null
    private var addPhotoBinding: ToolbarBinding? = null
    /**
     * One renderer list is shared by both adapters and emptied in onDestroyView, so a recreated
     * view starts again from an empty list.
     */
    private val renderers = ArrayList<ViewRenderer<*, *>>()
    private var pagerAdapter: ListAdapter? = null
    private var thumbnailAdapter: ListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMultiPhotoPreviewBinding.bind(view)
        // Without an attached activity, viewModel stays null and every viewModel?.let below yields
        // null, so the adapters receive a null list.
        activity?.let {
            viewModel = ViewModelProvider(
                this,
                PhotoViewModelFactory(it.application)
            ).get(MultiPhotoPreviewViewModel::class.java)
        }
        // The toolbar binding is taken from the same root view as the fragment binding.
        addPhotoBinding = binding?.root?.let { ToolbarBinding.bind(it) }
        val additionalInfo = arguments?.getParcelable<PhotoAdditionalInfo>(
            "arg_additional_info"
        )
        // The back button, title and initial count below sit inside this block, so they run only
        // when txtGuideline is present in the binding.
        binding?.txtGuideline?.let {
            ViewUtils2.setTextOrGone(
                it,
                additionalInfo?.guidelineText
            )
            it.setTextColor(ResourceUtils2.getColor(R.color.colorPrimary))
            ViewUtils2.applyLayoutStyle(
                it,
                ResourceUtils2.getColor(R.color.textColorPrimary),
                R.dimen.sushi_spacing_loose,
                ResourceUtils2.getColor(R.color.colorPrimary),
                R.dimen.sushi_spacing_pico
            )
            addPhotoBinding?.ivBack?.let {
                ViewUtils2.setClickListener(it, BackClickListener(this))
            }
            addPhotoBinding?.tvTitle?.setText(ResourceUtils2.getString2(R.string.add_photo))
            // Seeds the count so the upload button starts in the right state: three paths give 3
            // and an enabled button, while a null list gives 0 and a disabled one.
            viewModel?.photoCountEvent?.setValue(photosPaths?.size ?: 0)
        }
        binding?.let { binding ->
            ViewUtils2.setClickListener(binding.btnUploadPhtos, UploadClickListener(this))
            renderers.add(ThumbnailRenderer(this))
            renderers.add(PhotoItemRenderer(this))
            pagerAdapter = ListAdapter(renderers)
            thumbnailAdapter = ListAdapter(renderers)
            val viewPager2 = binding.mainViewPager
            viewPager2.apply {
                adapter = pagerAdapter
                registerOnPageChangeCallback(pageChangeCallback)
                // The let only checks that the view model exists; the items themselves come from
                // the static builder applied to photosPaths.
                pagerAdapter?.submitList(viewModel?.let {
                    MultiPhotoPreviewViewModel.getPreviewItems(photosPaths)
                })
                // Jump to the initially requested photo once the pager has laid out
                post { setCurrentItem(initialPosition, false) }
            }
            val thumbnailRecyclerView = binding.rvThumbnails
            thumbnailRecyclerView.apply {
                // Orientation 0 is horizontal, for both the layout manager and the divider
                // decoration.
                layoutManager = LinearLayoutManager(context, 0, false)
                setHasFixedSize(true)
                val dividerItemDecoration = DividerItemDecoration(thumbnailRecyclerView.context, 0)
                val contextResources = ResourceUtils2.mContext.resources
                val drawable = contextResources.getDrawable(
                    R.drawable.z_divider_horizontal,
                    ResourceUtils2.mContext.theme
                )
                dividerItemDecoration.setDrawable(drawable)
                addItemDecoration(dividerItemDecoration)
                adapter = thumbnailAdapter
                // No selected position is passed at first; the page callback supplies one once the
                // pager reports a scroll.
                thumbnailAdapter?.submitList(viewModel?.let {
                    MultiPhotoPreviewViewModel.getThumbnailItems(
                        photosPaths,
                        null,
                        initialPosition
                    )
                })
            }
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and never
        // touches a nulled binding.
        viewModel?.photoCountEvent?.observe(viewLifecycleOwner) { onPhotosUpdated(it) }
    }

    private fun onPhotosUpdated(photosCount: Int?) {
        // A null count counts as 0, so the button is enabled only while at least one photo
        // remains.
        binding?.btnUploadPhtos?.isEnabled = (photosCount ?: 0) > 0
    }

    override fun onDestroyView() {
        // The callback is unregistered while the binding still exists, and only then are the view
        // references released.
        binding?.mainViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        addPhotoBinding = null
        pagerAdapter = null
        thumbnailAdapter = null
        renderers.clear()
        super.onDestroyView()
    }

    /**
     * As a property initializer, this runs when the fragment is constructed, so it is ready before
     * onViewCreated registers it.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {}

            // This fires many times during one swipe. Each call rebuilds the thumbnail list with
            // the current page as the selected one, then scrolls the strip in a post so the scroll
            // runs after the new list is applied.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                thumbnailAdapter?.submitList(
                    viewModel?.let {
                        MultiPhotoPreviewViewModel.getThumbnailItems(
                            photosPaths,
                            position,
                            initialPosition
                        )
                    }
                )
                binding?.rvThumbnails?.post {
                    binding?.rvThumbnails?.smoothScrollToPosition(position)
                }
            }
        }

    /** The photos left go back to the asking screen under "pick_photo_request", and the flow closes back to it. */
    fun uploadPhotos() {
        // The result carries the current paths, an optional copy of the tag list, and RESULT_OK
        // under "operation_result".
        val result = Bundle().apply {
            putStringArrayList("arg_photos_paths", photosPaths)
            arguments?.getParcelable<PhotoAdditionalInfo>("arg_additional_info")?.tagList?.let {
                // The tags are copied into an ArrayList because putStringArrayList accepts only
                // that type.
                putStringArrayList("arg_photo_tag_list", ArrayList(it))
            }
            putInt("operation_result", Activity.RESULT_OK)
        }
        parentFragmentManager.setFragmentResult("pick_photo_request", result)
        val sourceTag = arguments?.getString("arg_source_tag")
        // If a source tag was given and the check passes, everything above the entry with that tag
        // is popped; flag 0 keeps that entry itself. Otherwise only the top entry is popped.
        if (sourceTag != null && isReviewPushedInGraph(parentFragmentManager, sourceTag)) {
            parentFragmentManager.popBackStack(sourceTag, 0)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * The page change is posted so it runs after any pending layout, and it animates because
     * smoothScroll is true.
     */
    override fun onThumbnailClicked(position: Int) {
        binding?.mainViewPager?.post {
            binding?.mainViewPager?.setCurrentItem(position, true)
        }
    }

    /**
     * Returning true marks the back press as handled after the immediate pop.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStackImmediate()
        return true
    }

    /**
     * For example, with paths [a, b, c], removing position 2 leaves [a, b], sets the count to 2,
     * and moves pager and thumbnails to position 1. Removing the last photo sets the count to 0
     * and disables upload.
     */
    override fun onImageRemoved(position: Int) {
        AnalyticsEvent2(
            "multi_photo_preview_remove_image_tap",
            arrayOf(
                AppPreferences.resId,
                AppPreferences.userId
            )
        ).send()
        photosPaths?.removeAt(position)
        viewModel?.photoCountEvent?.setValue(photosPaths?.size ?: 0)
        pagerAdapter?.submitList(viewModel?.let {
            MultiPhotoPreviewViewModel.getPreviewItems(photosPaths)
        })
        // Removing the first item keeps position 0, which now shows the next photo; removing any
        // other item steps back one so the view lands on the photo just before the removed one.
        if (position == 0) {
            binding?.mainViewPager?.post {
                binding?.mainViewPager?.setCurrentItem(position, false)
            }
            thumbnailAdapter?.submitList(
                viewModel?.let {
                    MultiPhotoPreviewViewModel.getThumbnailItems(
                        photosPaths,
                        position,
                        initialPosition
                    )
                }
            )
            binding?.rvThumbnails?.post {
                // This is an instant scroll to the start, whereas the other branch uses a smooth
                // scroll.
                binding?.rvThumbnails?.scrollToPosition(position)
            }
        } else {
            binding?.mainViewPager?.post {
                binding?.mainViewPager?.setCurrentItem(position - 1, false)
            }
            thumbnailAdapter?.submitList(
                viewModel?.let {
                    MultiPhotoPreviewViewModel.getThumbnailItems(
                        photosPaths,
                        position - 1,
                        initialPosition
                    )
                }
            )
            binding?.rvThumbnails?.post {
                binding?.rvThumbnails?.smoothScrollToPosition(position - 1)
            }
        }
    }
}
