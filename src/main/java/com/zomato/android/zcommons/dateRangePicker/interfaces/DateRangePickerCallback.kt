package com.zomato.android.zcommons.dateRangePicker.interfaces

/** Told the value picked for a form field (a date or a range) under the field's id. */
interface DateRangePickerCallback {
    fun onFieldValueChanged(value: String?, fieldId: String)
}
