/*
 * Returns an error message for a phone number, or null when it is valid. Blank or null input gives
 * the empty-number message. Any length other than maxLength (for example 5 against the default 10)
 * gives the error message, and so does a Patterns.PHONE mismatch.
 */
package com.application.services.uikit.snippet

import android.util.Patterns
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2

class PhoneNumberValidator(val maxLength: Int = 10) : TextFormatter {

    override fun toText(sequence: CharSequence?): String? {
        return when {
            sequence.isNullOrBlank() -> ResourceUtils2.mContext.getString(R.string.empty_phone_number)
            sequence.length != maxLength || !Patterns.PHONE.matcher(sequence).matches() -> ResourceUtils2.mContext.getString(R.string.error_phone_number)
            else -> null
        }
    }
}
