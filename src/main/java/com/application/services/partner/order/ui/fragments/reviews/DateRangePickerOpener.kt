/*
 * Opens a Material date range picker from the reviews screen, preselected with the view model's
 * current start and end dates and limited to the past year up to now. A confirmed selection
 * updates the fragment's date button, switches the view model to filter mode with the new
 * calendars, resets paging and fetches reviews, then logs an analytics event. Without a view
 * model, a confirmed selection only updates the button and sends the event.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date

class DateRangePickerOpener(private val fragment: ReviewsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val welcomeDateStart = fragment.viewModel?.startDate
        val welcomeDateEnd = fragment.viewModel?.endDate
        val calendarIntialPeriod = Calendar.getInstance()
        // One year before now, used below as the start bound, so the picker cannot scroll to any
        // earlier month.
        val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
        val selector = RangeAndSingleDateSelector()
        val builder = MaterialDatePicker.Builder.customDatePicker<androidx.core.util.Pair<Long?, Long?>>(selector)
        // The stored range is preselected only when both ends exist; otherwise the picker opens
        // with no selection.
        if (welcomeDateStart != null && welcomeDateEnd != null) {
            builder.setSelection(androidx.core.util.Pair(welcomeDateStart.timeInMillis, welcomeDateEnd.timeInMillis))
        }
        val constraintsBuilder = CalendarConstraints.Builder()
        val startDate: Long = calendarIntialPeriod?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
        constraintsBuilder.setEnd(startDate)
        // Days after the current moment are disabled, and the calendar's last month is the current
        // one.
        constraintsBuilder.setValidator(DateValidatorPointBackward.before(startDate))
        constraintsBuilder.setStart(maxDate.timeInMillis)
        try {
            val datePicker =
                builder.apply {
                    setCalendarConstraints(constraintsBuilder.build())
                }.build().apply {
                    addOnPositiveButtonClickListener(FunctionListenerAdapter {
                        val dates = it as androidx.core.util.Pair<Long,Long>
                        val startDate = Date(dates.first.toLong())
                        val endDate = Date(dates.second.toLong())
                        fragment.updateDateButton(startDate, endDate)
                        fragment.viewModel?.let { viewModel ->
                            val startCalendar = Calendar.getInstance().apply { time = startDate }
                            val endCalendar = Calendar.getInstance().apply { time = endDate }
                            viewModel.filterMode = CustomerIssueMode.FILTER
                            viewModel.startDate = startCalendar
                            viewModel.endDate = endCalendar
                            // The fetch starts again from the first page of the new range.
                            viewModel.pageIndex = 0
                            ReviewsViewModel.fetchReviews(viewModel)
                        }
                        AnalyticsEvent("reviews_date_filtered", AppPreferences.getResId()).send()
                    }
                    )
                    addOnNegativeButtonClickListener { }
                    addOnCancelListener { }
                }
            datePicker.show(fragment.parentFragmentManager, datePicker.toString())
        } catch (e: IllegalArgumentException) {
            AnalyticsEvent(
                "event_range_date_selector_error",
                AppPreferences.getResId(),
                e.message.toString(), "ReviewsFragment"
            ).send()
        }
    }
}
