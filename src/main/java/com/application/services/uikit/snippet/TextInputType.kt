package com.application.services.uikit.snippet

import android.text.InputFilter

/** What a text input row takes: free text (with an optional filter), a phone number or an email. */
sealed class TextInputType {
    data class Text(val inputFilter: InputFilter? = null) : TextInputType()
    object PhoneNumber : TextInputType()
    object Email : TextInputType()
}
