package com.application.services.uikit.customviews.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A one-time-code field: digits only, [otpLength] at most. Each change is reported to the change
 * listener, and a full code to the complete listener as well.
 */
open class CustomOtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    var otpLength = 6
        private set

    private var onComplete: ((String) -> Unit)? = null
    private var onChange: ((String) -> Unit)? = null
    private var otpListener: IOtpListener? = null

    /** The code once all its digits are in; null while it is incomplete. */
    val otpValue: String?
        get() = text?.toString()?.takeIf { it.length == otpLength }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(otpLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                onChange?.invoke(code)
                otpListener?.onOtpComplete(code.length == otpLength)
                if (code.length == otpLength) onComplete?.invoke(code)
            }
        })
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onComplete = listener
    }

    fun setOnChangeListener(listener: (String) -> Unit) {
        onChange = listener
    }

    fun setOtpListener(listener: IOtpListener) {
        otpListener = listener
    }

    fun setOTP(otp: String?) = setText(otp)

    fun getOTP(): String? = otpValue

    fun setOTPLength(length: Int) {
        otpLength = length
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** Told, on each edit, whether the code is complete. */
    interface IOtpListener {
        fun onOtpComplete(isComplete: Boolean)
        fun onOtpCursorVisible(isVisible: Boolean)
    }
}
