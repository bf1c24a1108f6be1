/*
 * Handles taps on option rows in two unrelated screens, and the constructor used picks the
 * behaviour. A date row looks up its date type by position. It then either opens a Material date
 * picker limited to the past year or reports a preset range to the sheet's listener and closes the
 * sheet. After that it moves the check mark to the tapped radio button through refs shared with
 * the other rows. A radio-group option instead finds the edit-text card and description field in
 * the currently inflated view and hands them to the group's selectOption.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.EditText
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.MultiLayoutBinding2
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DateRangeSelectorShowDateRangePicker3
import com.application.services.partner.utils.DateRangeSelectorShowDateRangePicker4
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.partner.utils.SelectionListenerAdapter
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by two callers:
 * kind 0 handles a date option row of [DateBottomSheetFragment],
 * kind 1 handles an option of [RadioGroupWithTextLeft].
 */
class OptionClickListener : View.OnClickListener {
    /**
     * 0 or 1 depending on the constructor; it selects the branch in onClick and decides how the
     * untyped fields below are cast.
     */
    val kind: Int
    /**
     * The date fragment for kind 0, the radio group for kind 1.
     */
    val owner: Any
    val position: Int
    /**
     * The shared selected-index holder for kind 0, the option title for kind 1.
     */
    val state: Any
    /**
     * For kind 0, the holder of the currently checked radio button; for kind 1, the holder of the
     * inflated bordered edit-text view.
     */
    val checkedRef: Ref.ObjectRef<Any?>
    /**
     * This row's radio button for kind 0, the option's binding for kind 1.
     */
    val target: Any

    /**
     * Kind 0: listeners built with the same selectedCheckBox and checkedRadio refs see and update
     * one shared selection.
     */
    constructor(
        fragment: DateBottomSheetFragment,
        position: Int,
        selectedCheckBox: Ref.IntRef,
        checkedRadio: Ref.ObjectRef<Any?>,
        rdbtn: SushiRadioButton
    ) {
        kind = 0
        owner = fragment
        this.position = position
        state = selectedCheckBox
        checkedRef = checkedRadio
        target = rdbtn
    }

    /**
     * Kind 1: the inflated view is read from the ref only at click time, so it may be stored there
     * after construction.
     */
    constructor(
        radioGroup: RadioGroupWithTextLeft,
        title: CharSequence,
        position: Int,
        binding: MultiLayoutBinding2,
        inflatedBorderedEditText: Ref.ObjectRef<Any?>
    ) {
        kind = 1
        owner = radioGroup
        state = title
        this.position = position
        target = binding
        checkedRef = inflatedBorderedEditText
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dateBottomSheetFragment = owner as DateBottomSheetFragment
                val checkableIndex = state as Ref.IntRef
                val rbDate = target as SushiRadioButton
                // The row position given at construction indexes the fragment's dateTypes list.
                val dateId = dateBottomSheetFragment.dateTypes[position].dateId
                if (dateId == DateBottomSheetFragment.DateTypes.SELECT_DATE) {
                    val minDate = Calendar.getInstance()
                    // The earliest selectable day is this moment one year ago.
                    minDate.add(Calendar.YEAR, -1)
                    val todayDate = Calendar.getInstance()
                    val selector = RangeAndSingleDateSelector()
                    val datePickerBuilder = MaterialDatePicker.Builder.customDatePicker(selector)
                    val constraintsBuilder = CalendarConstraints.Builder()
                    // The end bound and the backward validator both use the current time, so later
                    // days cannot be picked.
                    val endMillis = todayDate?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
                    constraintsBuilder.setEnd(endMillis)
                    constraintsBuilder.setValidator(DateValidatorPointBackward.before(endMillis))
                    constraintsBuilder.setStart(minDate.timeInMillis)
                    // If any call in this block throws IllegalArgumentException, the message is
                    // sent as an analytics event and no picker is shown.
                    try {
                        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())
                        val datePicker = datePickerBuilder.build()
                        // On confirm, the handler turns the picked range into local day bounds and
                        // closes the date sheet; negative and cancel use shared singleton
                        // listeners.
                        val resultHandler = DateRangeResultHandler(null, dateBottomSheetFragment)
                        datePicker.addOnPositiveButtonClickListener(SelectionListenerAdapter(resultHandler))
                        datePicker.addOnNegativeButtonClickListener(DateRangeSelectorShowDateRangePicker3.INSTANCE)
                        datePicker.addOnCancelListener(DateRangeSelectorShowDateRangePicker4.INSTANCE)
                        datePicker.show(dateBottomSheetFragment.parentFragmentManager, datePicker.toString())
                    } catch (e: IllegalArgumentException) {
                        AnalyticsEvent2(
                            "event_range_date_selector_error",
                            arrayOf(AppPreferences.getResId(), e.message.toString(), "DateBottomSheetFragment")
                        ).send()
                    }
                } else if (dateId == DateBottomSheetFragment.DateTypes.TODAY) {
                    // The listener gets the start and end of today; the sheet closes even without
                    // a listener.
                    val dateBottomSheetListener = dateBottomSheetFragment.listener
                    if (dateBottomSheetListener != null) {
                        dateBottomSheetListener.onDateRangeSelected(
                            DateBottomSheetFragment.startOfDay(Date()),
                            DateBottomSheetFragment.endOfDay(Date())
                        )
                    }
                    dateBottomSheetFragment.dismissAllowingStateLoss()
                } else if (dateId == DateBottomSheetFragment.DateTypes.YESTERDAY) {
                    // Yesterday is found by stepping the calendar date back one, so it follows
                    // local calendar days.
                    val calcStartDate = Calendar.getInstance()
                    calcStartDate.add(Calendar.DATE, -1)
                    val dateBottomSheetListener = dateBottomSheetFragment.listener
                    if (dateBottomSheetListener != null) {
                        val startDate = DateBottomSheetFragment.startOfDay(calcStartDate.time)
                        dateBottomSheetListener.onDateRangeSelected(
                            startDate,
                            DateBottomSheetFragment.endOfDay(calcStartDate.time)
                        )
                    }
                    dateBottomSheetFragment.dismissAllowingStateLoss()
                } else if (dateId == DateBottomSheetFragment.DateTypes.LAST_SEVEN_DAYS) {
                    val todayDate = Calendar.getInstance()
                    val calcStartDate = Calendar.getInstance()
                    // 604800000 ms is 7 × 24 h; tapped on the 10th, the range runs from the start
                    // of the 3rd to the end of the 10th.
                    calcStartDate.timeInMillis = calcStartDate.timeInMillis - 604800000L
                    val dateBottomSheetListener = dateBottomSheetFragment.listener
                    if (dateBottomSheetListener != null) {
                        val startDate = DateBottomSheetFragment.startOfDay(calcStartDate.time)
                        dateBottomSheetListener.onDateRangeSelected(
                            startDate,
                            DateBottomSheetFragment.endOfDay(todayDate.time)
                        )
                    }
                    dateBottomSheetFragment.dismissAllowingStateLoss()
                } else if (dateId == DateBottomSheetFragment.DateTypes.LAST_THIRTY_DAYS) {
                    val todayDate = Calendar.getInstance()
                    val calcStartDate = Calendar.getInstance()
                    // 2592000000 ms is 30 × 24 h; tapped on the 31st, the range runs from the
                    // start of the 1st to the end of the 31st.
                    calcStartDate.timeInMillis = calcStartDate.timeInMillis - 2592000000L
                    val dateBottomSheetListener = dateBottomSheetFragment.listener
                    if (dateBottomSheetListener != null) {
                        val startDate = DateBottomSheetFragment.startOfDay(calcStartDate.time)
                        dateBottomSheetListener.onDateRangeSelected(
                            startDate,
                            DateBottomSheetFragment.endOfDay(todayDate.time)
                        )
                    }
                    dateBottomSheetFragment.dismissAllowingStateLoss()
                }
                // Runs after every date type, including the picker branch while its dialog is
                // open; tapping the already selected row changes nothing.
                if (checkableIndex.element != position) {
                    // Unchecks the row checked before, found through the shared ref, so only one
                    // button stays checked.
                    val previouslyChecked = checkedRef.element as SushiRadioButton?
                    if (previouslyChecked != null) {
                        previouslyChecked.isChecked = false
                    }
                    checkedRef.element = rbDate
                    rbDate.isChecked = true
                }
                checkableIndex.element = position
            }
            else -> {
                val radioGroup = owner as RadioGroupWithTextLeft
                val title = state as CharSequence
                val binding = target as MultiLayoutBinding2
                val phoneInputRadioLandline = binding.secondaryView as SushiRadioButton
                // While the ref is null, both looked-up views are null and selectOption receives
                // nulls.
                val currentBinding = checkedRef.element as View?
                val cardViewEditText = currentBinding?.findViewById<MaterialCardView>(R.id.cardViewEditText)
                val currentBinding2 = checkedRef.element as View?
                val etDescription = currentBinding2?.findViewById<EditText>(R.id.etDescription)
                radioGroup.selectOption(title, position, phoneInputRadioLandline, cardViewEditText, etDescription)
            }
        }
    }
}
