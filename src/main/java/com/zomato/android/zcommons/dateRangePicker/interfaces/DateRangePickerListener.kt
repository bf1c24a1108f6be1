package com.zomato.android.zcommons.dateRangePicker.interfaces

/** What the screen that opened the date range picker hears: the range picked (start and end, in ms), a clear, a close. */
interface DateRangePickerListener {
    fun onDateRangeSelected(startDate: Long?, endDate: Long?)

    fun onCleared()

    fun onCloseClicked()
}
