/*
 * Wraps a Kotlin function so it can act as a Material picker's positive button listener, passing
 * the selection straight through.
 */
package com.application.services.partner.utils

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Adapts a Kotlin function to a [MaterialPickerOnPositiveButtonClickListener].
 */
class SelectionListenerAdapter<S>(
    private val function: (S) -> Unit
): MaterialPickerOnPositiveButtonClickListener<S> {
    override fun onPositiveButtonClick(selection: S) {
       function(selection)
    }
}
