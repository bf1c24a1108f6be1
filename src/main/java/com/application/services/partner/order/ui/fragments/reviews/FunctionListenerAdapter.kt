/*
 * Wraps a Kotlin function as a Material picker positive-button listener, passing the untyped
 * selection straight through to it.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionListenerAdapter(private val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
        override  fun onPositiveButtonClick(selection: Any?) {
            function(selection)
        }
    }
