/*
 * Adapts a plain callback to a Material date picker's confirm button, passing the selection on
 * unchanged, including null.
 */
package com.application.services.partner.utils

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectedListener(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback.invoke(selection)
    }
}
