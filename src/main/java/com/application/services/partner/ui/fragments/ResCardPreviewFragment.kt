/*
 * Shows a chosen photo on a mock outlet card, as either the logo or the cover picture, and lets
 * the user confirm it. onCreateView builds the binding by hand. onViewCreated fills the card from
 * the parcelable extra info, sets isProfile, and then shows the photo from the path argument in
 * the matching image view. An observer on the view model's compressed-photo LiveData drives the
 * progress bar, the Submit button and analytics. On success it stores the new path and calls
 * publishPhotoResult, which pops the back stack and posts the path as a fragment result under
 * "pick_photo_request".
 */
package com.application.services.partner.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ResCardPreviewInfo
import com.application.services.partner.databinding.RestaurantCardBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.rating.ResRatingView
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class ResCardPreviewFragment : BaseFragment() {

    /**
     * Path of the photo currently shown. It starts from the arg_photo_path argument and is
     * replaced by each non-blank compressed path. Submit and publishPhotoResult both send it, and
     * while it is null Submit does nothing.
     */
    private var photoPath: String? = null
    /**
     * True only when the extra info's imageType is "profile", and then the logo view is used
     * instead of the cover view. It stays false when no ResCardPreviewInfo is given.
     */
    private var isProfile: Boolean = false
    private var additionalInfo: PhotoAdditionalInfo? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through a null
     * check.
     */
    private var binding: RestaurantCardBinding? = null
    private lateinit var viewModel: PhotoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assembled by hand from findViewById, so the constructor arguments below
        // must stay in the binding's field order.
        val root = inflater.inflate(R.layout.fragment_preview_outlet_photo, container, false)

        // Looks up a required child view and fails when the layout lacks it
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // blackBg, separator and svPreview are looked up only so that a layout missing them fails
        // here. They are not kept.
        findRequired<View>(R.id.blackBg)
        val btnSubmit: SushiButton = findRequired(R.id.btnSubmit)
        val cardLogo: MaterialCardView = findRequired(R.id.cardLogo)
        val cardOutletInfo: MaterialCardView = findRequired(R.id.cardOutletInfo)
        val ivResCoverPic: SushiRoundedImageView = findRequired(R.id.ivResCoverPic)
        val ivResLogoPic: SushiRoundedImageView = findRequired(R.id.ivResLogoPic)
        val progressBar: ProgressBar = findRequired(R.id.progress_bar)
        val resRating: ResRatingView = findRequired(R.id.resRating)
        findRequired<LineSeparator>(R.id.separator)
        findRequired<ScrollView>(R.id.svPreview)
        val toolbar: Toolbar = findRequired(R.id.toolbar)
        val tvAddress: SushiTextView = findRequired(R.id.tvAddress)
        val tvCost: SushiTextView = findRequired(R.id.tvCost)
        val tvEDT: SushiTextView = findRequired(R.id.tvEDT)
        val tvLastOrders: SushiTextView = findRequired(R.id.tvLastOrders)
        val tvResCuisines: SushiTextView = findRequired(R.id.tvResCuisines)
        val tvResName: SushiTextView = findRequired(R.id.tvResName)
        val tvResName1: SushiTextView = findRequired(R.id.tvResName1)
        val tvTop: SushiTextView = findRequired(R.id.tvTop)
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        binding = RestaurantCardBinding(
            root as ConstraintLayout,
            btnSubmit,cardLogo,cardOutletInfo,ivResCoverPic,ivResLogoPic,progressBar,resRating,toolbar,
            tvAddress,tvCost,tvEDT,tvLastOrders,tvResCuisines,tvResName,tvResName1,tvTop
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {

            // The view model is scoped to this fragment and built with the host activity's
            // application. It is only assigned when an activity is present.
            viewModel = ViewModelProvider(
                this,
                PhotoViewModelFactory(it.application)
            )[PhotoViewModel::class.java]

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
            // the same point at which binding becomes null.
            viewModel.compressedPhotoLiveData.observe(viewLifecycleOwner) { resource ->
                val binding = binding

                // The progress bar shows only while LOADING. Submit is enabled only on SUCCESS, so
                // both LOADING and ERROR disable it.
                binding?.progressBar?.isVisible = resource.status == Resource.ResourceStatus.LOADING
                binding?.btnSubmit?.isEnabled = resource.status == Resource.ResourceStatus.SUCCESS

                when (resource.status) {
                    // A null or blank path is skipped entirely. photoPath must be stored before
                    // publishPhotoResult runs, because that method reads it.
                    Resource.ResourceStatus.SUCCESS -> {
                        trackEvent("compress_photo_success")

                        (resource.data as String?)?.takeIf { it.isNotBlank() }?.also { newPath ->
                            binding?.run {
                                photoPath = newPath
                                if (isProfile) {
                                    ZImageLoader.o(ivResLogoPic, newPath, null)
                                } else {
                                    ZImageLoader.o(ivResCoverPic, newPath, null)
                                }
                            }
                            publishPhotoResult()
                        }
                    }

                    // Only analytics and a toast react here. The previously shown photo and
                    // photoPath stay as they were.
                    Resource.ResourceStatus.ERROR -> {
                        trackEvent("compress_photo_fail")
                        context?.let { ctx ->
                            val message = ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
                            ViewUtils.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                ctx,
                                message
                            )
                        }
                    }

                    else -> Unit
                }
            }

            additionalInfo = arguments?.getParcelable<PhotoAdditionalInfo>("arg_additional_info")

            binding?.apply {
                toolbar.run {
                    title = ResourceUtils.getString(R.string.preview)
                    // Back navigation pops only this screen and publishes no result.
                    setNavigationOnClickListener { parentFragmentManager.popBackStack() }
                }

                // When photoPath is null the tap returns without calling the view model.
                ViewUtils.setDebouncedClickListener(btnSubmit) {
                    viewModel.onConfirmClicked(photoPath ?: return@setDebouncedClickListener)
                }

                // Only a ResCardPreviewInfo extra fills the card. For any other or missing extra,
                // isProfile stays false and both cards keep the visibility set in the layout.
                when (val resInfo = additionalInfo?.extraInfo) {
                    is ResCardPreviewInfo -> {
                        ViewUtils.applyLayoutStyle(
                            tvEDT,
                            ResourceUtils.getColor(R.color.sushi_white),
                            R.dimen.sushi_spacing_micro,
                            ResourceUtils.getColor(R.color.sushi_merchant_grey_300),
                            R.dimen.sushi_spacing_femto
                        )

                        // Every text goes through setTextOrHide, and both name views receive
                        // resName.
                        ViewUtils.setTextOrHide(tvResName, resInfo.resName)
                        ViewUtils.setTextOrHide(tvResName1, resInfo.resName)
                        ViewUtils.setTextOrHide(tvAddress, resInfo.resAddress)
                        ViewUtils.setTextOrHide(tvResCuisines, resInfo.resCuisines)
                        ViewUtils.setTextOrHide(tvCost, resInfo.resCost)
                        ViewUtils.setTextOrHide(tvEDT, resInfo.resETA)
                        ViewUtils.setTextOrHide(tvLastOrders, resInfo.resBottomMsg)
                        ViewUtils.setTextOrHide(tvTop, resInfo.topMsg)

                        val splitRatingData = resInfo.resRating
                        binding?.resRating?.apply {
                            // The checks run in this order: newly opened, then suspicious, then
                            // split ratings. A null resRating leaves the rating view as laid out,
                            // except that its text is hidden below.
                            splitRatingData?.let { data ->
                                when {
                                    data.isNewlyOpened ->
                                        setRatingForNew(ResourceUtils.mContext.resources.getString(R.string.outlet))

                                    data.isSuspicious ->
                                        setRatingForSuspicious(ResourceUtils.mContext.resources.getString(R.string.suspicious))

                                    else -> data.splitRatings?.run {
                                        // The overall rating wins; the delivery rating is only a fallback
                                        val single = singleRating
                                        // Example: an overall rating of 4.2 is shown as 4.2 with
                                        // empty text, while 0.5 or a null value falls through to
                                        // setRatingType(0). When singleRating exists, the delivery
                                        // branches are never reached.
                                        if (single != null) {
                                            single.rating?.toFloat()
                                                ?.takeIf { it >= 1 }
                                                ?.also { setRating("", it) }
                                                ?: setRatingType(0)
                                        } else if (data.isNewlyOpenedForDelivery) {
                                            setRatingForNew(ResourceUtils.mContext.resources.getString(R.string.delivery_reviews))
                                        } else {
                                            val delivery = deliveryRating
                                            if (delivery != null) {
                                                // Example: a delivery rating of 3.8 with ratingCount
                                                // "120" gives the text "120 " followed by the
                                                // delivery_reviews string. A rating below 1 or a
                                                // null rating falls through to setRatingType(1).
                                                delivery.rating?.toFloat()
                                                    ?.takeIf { it >= 1 }
                                                    ?.also { rating ->
                                                        val count = delivery.ratingCount
                                                        setRating(
                                                            count + " " + ResourceUtils.mContext.resources.getString(
                                                                R.string.delivery_reviews
                                                            ), rating
                                                        )
                                                    } ?: setRatingType(1)
                                            } else {
                                                // With no overall rating, no delivery rating and not
                                                // newly opened for delivery, the rating view is
                                                // hidden.
                                                visibility = View.GONE
                                            }
                                        }
                                    } ?: run { visibility = View.GONE }
                                }
                            }

                            // Runs whether or not rating data exists.
                            setRatingTextVisibility(View.GONE)
                        }

                        // Only an exact match counts, so a null or any other imageType selects the
                        // cover card.
                        isProfile = resInfo.imageType == "profile"
                        cardLogo.isVisible = isProfile
                        cardOutletInfo.isVisible = !isProfile
                    }
                }
            }

            // This runs after the extra info so that isProfile is already set when the image view
            // is chosen. If it ran first, a profile photo would go to the cover view.
            arguments?.getString("arg_photo_path")?.also { path ->
                binding?.run {
                    photoPath = path
                    if (isProfile) {
                        ZImageLoader.o(ivResLogoPic, path, null)
                    } else {
                        ZImageLoader.o(ivResCoverPic, path, null)
                    }
                }
            }
        }

    }

    /**
     * Builds the result bundle from the current photoPath with RESULT_OK. Nothing is popped or
     * published while the manager's state is saved, and an IllegalStateException from the pops or
     * the result call is caught and dropped.
     */
    private fun publishPhotoResult() {
        val resultKey = "pick_photo_request"
        Bundle().apply {
            putString("arg_photo_path", photoPath)
            putInt("operation_result", Activity.RESULT_OK)
        }.also { bundle ->

            val source = arguments?.getString("arg_source_tag")
            try {
                // Kept in a local so the result can still be set after the pop has removed this
                // fragment, when parentFragmentManager would throw.
                val fragmentManager = parentFragmentManager
                if (!parentFragmentManager.isStateSaved) {
                    // Uses the source tag when the back stack holds it. Otherwise it passes the
                    // name of entry 0 with POP_BACK_STACK_INCLUSIVE.
                    source?.takeIf { isReviewPushedInGraph(parentFragmentManager, it) }?.also {
                        // Flag 0 pops every entry above the one named by the source tag and keeps
                        // that entry itself.
                        parentFragmentManager.popBackStackImmediate(it, 0)
                    } ?: parentFragmentManager.popBackStackImmediate(
                        parentFragmentManager.getBackStackEntryAt(0).name,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // Only reached when the state is not saved, and always after the back stack call.
                    fragmentManager.setFragmentResult(resultKey, bundle)
                }
            } catch (e: IllegalStateException) {
                e.message
            }
        }
    }

    companion object {

        /**
         * Sends an event named by eventName, with the screen name and the stored res id as its
         * values. It is used for both compression success and compression failure.
         */
        fun trackEvent(eventName: String) {
            AnalyticsEvent2(
                eventName,
                arrayOf("photo_preview_screen", AppPreferences.getResId())
            ).send()
        }
    }
}
