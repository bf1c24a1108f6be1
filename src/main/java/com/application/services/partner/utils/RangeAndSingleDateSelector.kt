package com.application.services.partner.utils

import androidx.core.util.Pair
import com.google.android.material.datepicker.RangeDateSelector

/**
 * Date-range selector for the material date picker that also takes a single day: once a start day
 * is picked the selection is complete, and without an end day it is that day to itself.
 */
class RangeAndSingleDateSelector : RangeDateSelector() {

    override fun isSelectionComplete(): Boolean = super.getSelection().first != null

    override fun getSelection(): Pair<Long, Long> {
        val selection = super.getSelection()
        return if (selection.first != null && selection.second == null) Pair(selection.first, selection.first) else selection
    }
}
