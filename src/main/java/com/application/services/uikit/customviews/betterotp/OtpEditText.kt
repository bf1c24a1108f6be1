package com.application.services.uikit.customviews.betterotp

import android.content.Context
import android.util.AttributeSet
import com.application.services.uikit.customviews.otp.CustomOtpView

/** The kit's one-time-code field under the name the second-factor screen and its binding use. */
class OtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CustomOtpView(context, attrs) {

    /** Whether an error is shown on the field (set by [error], cleared by error(null)). */
    val hasError: Boolean get() = error != null

    fun error(message: CharSequence?) {
        error = message
    }
}
