package com.application.services.partner.ui.listeners

import androidx.core.util.Pair
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction

/** Hears a date-range picker opened by a select-date-range action: the range picked (epoch ms, start and end) and that action. */
interface DateRangeSelectionListener {
    fun onDateRangeSelected(dateRange: Pair<Long, Long>, action: SelectDateRangeAction?)
}
