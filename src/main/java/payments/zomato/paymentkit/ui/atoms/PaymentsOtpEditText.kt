package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a numeric code (OTP, CVV) of a set length: its listener hears every change and, once the code has
 * its full length, the entered code.
 */
class PaymentsOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Hears the code as it is typed, and once whole. */
    abstract class OtpListener {
        abstract fun onOtpEntered(enteredCvv: String?)
        abstract fun onTextChange(count: Int, enteredCvv: String)
    }

    private var maxLength = 0
    private var otpListener: OtpListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                otpListener?.onTextChange(code.length, code)
                if (maxLength > 0 && code.length == maxLength) otpListener?.onOtpEntered(code)
            }
        })
    }

    /** The code's length: the field takes no more digits. */
    fun setMaxLength(length: Int) {
        maxLength = length
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    companion object {
        /** The field tapped: it takes focus and the keyboard shows. */
        @JvmStatic
        fun handleClick(field: PaymentsOtpEditText, view: View?) {
            field.requestFocus()
            (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
