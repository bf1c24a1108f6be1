package com.zomato.android.zcommons.dateRangePicker

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import java.lang.ref.WeakReference

/**
 * The date range picker's state: the range picked so far ([startDate] to [endDate], in ms) and, held weakly, the
 * screen told of a pick or a close ([listenerRef]) and of a clear ([callbackRef]).
 */
class DateRangePickerViewModel : ViewModel() {
    var startDate: Long? = null

    var endDate: Long? = null

    var listenerRef: WeakReference<DateRangePickerListener?> = WeakReference(null)

    var callbackRef: WeakReference<DateRangePickerListener?> = WeakReference(null)
}
