package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Date

/** The date range picker's calendar; a picked start or end date goes to a [DateRangeListener]. */
open class DateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DateRangeListener {
        fun updateDateRange(startDate: Date?, endDate: Date?)
    }
}
