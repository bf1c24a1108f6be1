/*
 * Opens a filter selector bottom sheet in the fragment's child fragment manager, titled with the
 * reviews filter string and listing the view model's current filter options, then logs that the
 * filter menu was tapped.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.FilterScreenData
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2

class ReviewsFilterMenuOpener(private val fragment: ReviewsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no view model or no filter list value yet, the sheet opens with an empty list; a
        // clear button is shown and counts are not.
        val bottomSheet = FilterSelectorBottomSheet.newInstance(
            FilterScreenData(
                ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.filter_reviews),
                ResourceUtils2.mContext.resources.getString(com.application.services.partner.R.string.okay),
                fragment.viewModel?.filterList?.value ?: emptyList()
            ), showClearButton = true, showCount = false,
            clearText = ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.clear)
        )
        bottomSheet.show(fragment.childFragmentManager, "FilterSelectorBottomSheet")
        AnalyticsEvent("reviews_filter_menu_tapped", AppPreferences.getResId()).send()
    }
}
