/*
 * Clears every selected filter in the bottom sheet and reapplies the filters. It runs in the view
 * lifecycle scope, so the work is cancelled with the view. The completion handler then refreshes
 * the buttons and both adapters, and it can close the sheet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

class FilterApplyClickHandler(val fragment: FilterBottomSheetFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            var anyItemSelected = false

            fragment.viewModel.let {
                it.categoryFilters.values.forEach { items ->
                    items.forEach { item ->
                        if (item is FilterTypeItem) {
                            // The flag is read before the reset on the next line. Example: one
                            // selected item in any category makes applyFilters receive true.
                            anyItemSelected = anyItemSelected || item.isSelected
                            item.isSelected = false
                        }
                    }
                }

                fragment.applyFilters(anyItemSelected)

                AnalyticsEvent2(
                    "filter_clear_tap",
                    arrayOf(fragment.sourceScreen, AppPreferences.getResId())
                ).send()
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after normal completion and also after failure or
            // cancellation.
            fragment.updateActionButtons()

            fragment.mItemAdapter.notifyDataSetChanged()
            fragment.mCategoryAdapter.notifyDataSetChanged()

            if (fragment.arguments?.getBoolean("arg_dismiss_on_clear") == true) {
                fragment.dismissAllowingStateLoss()
            }
        }


    }
}
