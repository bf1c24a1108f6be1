/*
 * Stand-in for the ordering library's date range picker model (com.library.zomato.ordering), which no registry serves:
 * the picked range, the format its labels are shown in, the report of a range once it stops changing, and the
 * screens told of a pick, a close or a clear (the zcommons picker sheet's model).
 */
package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateRangePickerViewModel : ViewModel() {

    var startDate: Date? = null
    var endDate: Date? = null

    /** True once the range has an end date. */
    val isDateRangeSelected = MutableLiveData<Boolean>()

    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /** Who shows the range's labels and hears a pick or a close; held weakly. */
    var listenerRef: WeakReference<DateRangeChangeListener?> = WeakReference(null)

    /** Who hears a clear; held weakly. */
    var callbackRef: WeakReference<DateRangeChangeListener?> = WeakReference(null)

    val handler = Handler(Looper.getMainLooper())

    /** How long the range must stay unchanged before it is reported, in ms. */
    val debounceDelay = 300L

    /** The range as last reported. */
    val selectedDateRange = MutableLiveData<Pair<Date?, Date?>>()

    val dateRangeRunnable = DateRangeRunnable()

    /** Reports the range it was last given. */
    inner class DateRangeRunnable : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() {
            selectedDateRange.value = startDate to endDate
        }
    }

    interface DateRangeChangeListener {
        /** The range's labels: [state] 0 for a whole range, 12 while only its start is picked. */
        fun onDateRangeChanged(state: Int, startText: String, endText: String)

        fun onDateRangeSelected(startDate: Date?, endDate: Date?)

        fun onCleared()

        fun onCloseClicked()
    }
}
