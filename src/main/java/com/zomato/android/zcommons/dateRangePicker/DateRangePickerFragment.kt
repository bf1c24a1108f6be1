package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel

/** The date range picker sheet; its buttons tell the opening screen of the range through [viewModel]. */
class DateRangePickerFragment : DialogFragment() {

    val viewModel: DateRangePickerViewModel by lazy { ViewModelProvider(this)[DateRangePickerViewModel::class.java] }
}
