package com.zomato.android.zcommons.otpBottomSheet

import android.text.Editable
import android.text.TextWatcher
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet.Companion.styleButton

/** Enables the OTP sheet's confirm button once the whole OTP is typed, and disables it again when it is not. */
class OtpTextWatcher(private val sheet: BaseOTPBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val otpLength = sheet.sheetData?.otpSnippetData?.otpLength ?: 6
        val complete = (s?.length ?: 0) >= otpLength
        sheet.confirmButton.setButtonEnabled(complete)
        sheet.confirmButton.styleButton(complete, "solid", "large", "Submit")
    }
}
