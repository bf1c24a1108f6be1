package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment

/**
 * Opens the brand filter sheet as a child of the reviews fragment, under a fixed tag.
 */
class BrandFilterOpener(private val fragment: ReviewsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The source tag is the simple name of the fragment's companion object class
        FilterBottomSheetFragment.newInstance(ReviewsFragment.Companion::class.java.simpleName, screenId = "brand_filter")
            .show(fragment.childFragmentManager, "FilterBottomSheetFragment")
    }
}
