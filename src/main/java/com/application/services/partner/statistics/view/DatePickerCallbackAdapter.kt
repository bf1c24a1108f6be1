/*
 * Adapts a plain function to the Material date picker's positive-button listener, passing the
 * selection untyped so the function must cast it.
 */
package com.application.services.partner.statistics.view

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Forwards the picker's positive-button selection to [function].
 */
class DatePickerCallbackAdapter(
    private val function: (Any?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
