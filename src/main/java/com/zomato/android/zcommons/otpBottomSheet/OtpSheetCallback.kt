package com.zomato.android.zcommons.otpBottomSheet

/** The OTP sheet's cross: closes the sheet. */
class OtpSheetCallback(private val sheet: BaseOTPBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
