package com.application.services.partner.utils

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Adapts a Kotlin function to a [MaterialPickerOnPositiveButtonClickListener].
 */
class SelectionListenerAdapter(
    private val function: (Any?) -> Unit
): MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
       function(selection)
    }
}
