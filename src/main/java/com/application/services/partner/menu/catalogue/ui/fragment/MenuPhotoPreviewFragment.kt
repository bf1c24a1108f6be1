/*
 * Shows a preview of a chosen photo next to a dish's name, description, price and food-type
 * colour, then lets the user go back or confirm. newInstance puts the photo path, source tag and
 * extra info into the arguments, and onViewCreated reads them back to fill both copies of the
 * photo and the dish text. Confirming sends an analytics event, may pop the parent back stack and
 * then posts the photo path and tags under "pick_photo_request". The bindings are usable only
 * between onCreateView and onDestroyView.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.DishInfo
import com.application.services.partner.menu.databinding.MenuPhotoPreviewBinding
import com.application.services.partner.menu.databinding.PhotoPreviewToolbarBinding
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

class MenuPhotoPreviewFragment : BaseFragment() {

    var viewModel: PhotoViewModel? = null
    var photoPath: String? = null
    var additionalInfo: PhotoAdditionalInfo? = null
    var binding: MenuPhotoPreviewBinding? = null
    var toolbarBinding: PhotoPreviewToolbarBinding? = null
    var dishId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MenuPhotoPreviewBinding.inflate(inflater, container, false)

        // The toolbar binding is bound to the same root, so its views are looked up by id inside
        // the preview layout rather than inflated separately.
        toolbarBinding = binding?.root?.let { PhotoPreviewToolbarBinding.bind(it) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both bindings are cleared here to drop references
        // to the destroyed views.
        binding = null
        toolbarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { act ->

            val photoViewModelFactory = PhotoViewModelFactory(act.application)
            // The provider is scoped to this fragment, so the same PhotoViewModel comes back while
            // this fragment instance lives, including across configuration changes.
            viewModel = ViewModelProvider(this, photoViewModelFactory)
                .get(PhotoViewModel::class.java)

            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when onDestroyView runs and added again on the next onViewCreated.
            viewModel?.photoLiveData?.observe(viewLifecycleOwner, object : PhotoResultObserver(this) {
                override fun getResultTag(): String {
                    return MenuPhotoRequest.MENU_PHOTO_KEY
                }
            })

            toolbarBinding?.apply {

                ViewUtils2.setClickListener(ivBack, BackClickListener()::onClick)

                tvTitle.text = ResourceUtils2.mContext.resources.getString(R.string.preview)

                tvAction.visibility = View.GONE
            }

            // The safe cast leaves additionalInfo null when the argument is missing or holds
            // another Parcelable type.
            additionalInfo = arguments?.getParcelable<Parcelable>("arg_additional_info") as? PhotoAdditionalInfo

            // Without a path argument, nothing is loaded and photoPath stays null, so a later
            // submit puts a null "arg_photo_path" in the result.
            arguments?.getString("arg_photo_path")?.let { path ->
                binding?.apply {
                    photoPath = path
                    ZImageLoader.o(
                        ivPhoto, path, null
                    )
                    ZImageLoader.o(
                        ivPhoto2, path, null
                    )
                }
            }
            binding?.apply {
                ViewUtils2.setClickListener(btnSubmit, SubmitClickListener()::onClick)

                (additionalInfo?.data as? DishInfo)?.apply {
                    dishId = this.id
                    ViewUtils2.bindText(tvDishDesc, this.description)
                    ViewUtils2.bindText(tvDishPrice, this.price)
                    ViewUtils2.bindText(tvDishName, this.name)
                    ViewUtils2.bindText(tvDishDesc2, this.description)
                    ViewUtils2.bindText(tvDishPrice2, this.price)
                    ViewUtils2.bindText(tvDishName2, this.name)

                    // The food type picks the icon colour: the VEG id gives green, the EGG id
                    // gives yellow, and any other value, null included, gives red.
                    val vegIcColor =
                        when (this.foodType) {
                            FoodTypeView.FoodTypeKind.VEG.id -> {
                                ResourceUtils2.mContext.resources.getColor(
                                    com.application.services.partner.R.color.sushi_green_500,
                                    ResourceUtils2.mContext.theme
                                )
                            }
                            FoodTypeView.FoodTypeKind.EGG.id -> {
                                ResourceUtils2.mContext.resources.getColor(
                                    com.application.services.partner.R.color.sushi_yellow_400,
                                    ResourceUtils2.mContext.theme
                                )
                            }
                            else -> {
                                ResourceUtils2.mContext.resources.getColor(
                                    com.application.services.partner.R.color.sushi_red_400,
                                    ResourceUtils2.mContext.theme
                                )
                            }
                        }
                    ivVegIcon.setTextColor(vegIcColor)
                    ivVegIcon2.setTextColor(vegIcColor)
                }
            }
        }
    }

    /**
     * Popping with flag 0 leaves the entry named sourceTag on top, whereas the fallback pops
     * inclusively from the bottom entry and so clears the whole stack.
     */
    fun navigateBackToSource(sourceTag: String?) {
        // A tag is passed on only when isReviewPushedInGraph finds it on this fragment manager's
        // stack.
        if (sourceTag != null && isReviewPushedInGraph(parentFragmentManager, sourceTag)) {
            parentFragmentManager.popBackStackImmediate(
                sourceTag,
                0
            )
        } else {
            // With a stack of [A, B, Preview] and no usable tag, entry 0 is A, and popping A
            // inclusively removes all three entries.
            val rootFragment = parentFragmentManager.getBackStackEntryAt(0)
            parentFragmentManager.popBackStackImmediate(
                rootFragment.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }
    fun submitPhotoResult() {
        val sourceTag = arguments?.getString("arg_source_tag")

        val bundle = Bundle()
        bundle.putString("arg_photo_path", photoPath)
        additionalInfo?.tagList?.let { tags ->
            bundle.putStringArrayList("arg_photo_tag_list", ArrayList(tags))
        }
        bundle.putInt("operation_result", Activity.RESULT_OK)

        try {
            val fragmentManager = parentFragmentManager
            // Navigation is skipped once state is saved, because immediate pops are not allowed
            // then; the result below is still set.
            if (!fragmentManager.isStateSaved) {
                // When the flag is on and the source is RestaurantMenuFragment or
                // EditCatalogueFragment, the back stack is left as it is and only the result is
                // posted.
                if (RemoteConfigFlags.isFeatureEnabled()) {
                    if (sourceTag == "RestaurantMenuFragment" || sourceTag == "EditCatalogueFragment") {
                    } else {
                        navigateBackToSource(sourceTag)
                    }
                } else {
                    navigateBackToSource(sourceTag)
                }
            }
            // The result is set after any pop, on the same parent manager, so a listener
            // registered there for "pick_photo_request" receives it once it is started.
            fragmentManager.setFragmentResult("pick_photo_request", bundle)
        } catch (e: IllegalStateException) {
            Log.e("MenuPhotoPreviewFragment", "Could not deliver photo result", e)
        }
    }
    /**
     * A null event name is sent as an empty string, and the tag list is sent as its toString form,
     * or null when there is none.
     */
    fun trackEvent(eventName: String?) {
        AnalyticsEvent2(
            eventName.orEmpty(),
            "photo_preview_screen",
            AppPreferences.resId,
            dishId,
            additionalInfo?.tagList?.toString()
        ).send()
    }
    inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            trackEvent(AnalyticsEventsConstants.MENU_PHOTO_PREVIEW_BACK_CTA_CLICKED)
            // This pops only the top entry, asynchronously, and posts no fragment result, so the
            // caller receives nothing.
            parentFragmentManager.popBackStack()
        }
    }

    inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            trackEvent(AnalyticsEventsConstants.MENU_PHOTO_PREVIEW_SELECT_CTA_CLICKED)
            submitPhotoResult()
        }
    }

    companion object {
        /**
         * sourceTag is non-null here, but submitPhotoResult reads it back as nullable, so a
         * missing argument still reaches the root-popping fallback.
         */
        fun newInstance(
            photoPath: String?,
            sourceTag: String,
            additionalInfo: PhotoAdditionalInfo?
        ): MenuPhotoPreviewFragment {
            return MenuPhotoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_photo_path", photoPath)
                    putString("arg_source_tag", sourceTag)
                    putParcelable("arg_additional_info", additionalInfo)
                }
            }
        }
    }
}
