/*
 * Suspend action run in a coroutine scope that applies the fragment's filters and then sends one
 * analytics event describing them.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope

/** Applies the filters and logs the "filter_apply_tap" event with the chosen filter titles. */
class FilterApplyTapCoroutine(val fragment: FilterBottomSheetFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // applyFilters(false) returns the applied filters, whose titles are joined with commas; a
        // null title becomes an empty entry.
        val list = fragment.applyFilters(false)
        AnalyticsEvent2(
            "filter_apply_tap",
            arrayOf(
                fragment.sourceScreen,
                AppPreferences.getResId(),
                list.joinToString { it.title?.toString() ?: "" }
            )
        ).send()
    }
}
