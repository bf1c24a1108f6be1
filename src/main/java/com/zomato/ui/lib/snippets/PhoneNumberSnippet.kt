package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.PhoneNumberData

/**
 * A form's phone number field: the country's ISD code before the number's input. What is typed is
 * kept in the field's data (`phoneNumber`), which the form reads back.
 */
class PhoneNumberSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PhoneNumberData> {

    /** Told of a tap on the field, with the number shown. */
    interface Listener {
        fun onPhoneNumberClicked(phoneNumber: String?)
    }

    var phoneNumberData: PhoneNumberData? = null
        private set

    private val isdCodeView = ZTextView(context).apply {
        setPadding(0, 0, ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context), 0)
    }
    val inputField = ZTextInputField(context)

    /** The number typed. */
    val phoneNumber: String?
        get() = inputField.editText.text?.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(isdCodeView)
        addView(inputField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        inputField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                phoneNumberData?.phoneNumber = s?.toString()
            }
        })
    }

    override fun setData(t: PhoneNumberData?) {
        phoneNumberData = t
        refreshState()
    }

    /** Shows the data again: the ISD code picked (the state's, else the data's), the number and the error. */
    fun refreshState() {
        val data = phoneNumberData
        val isdCode = data?.stateInfo?.countryIsdCode ?: data?.countryIsdCode
        isdCodeView.text = isdCode
        isdCodeView.visibility = if (isdCode.isNullOrEmpty()) GONE else VISIBLE
        val number = data?.phoneNumber ?: data?.value?.text
        if (inputField.editText.text?.toString() != number) inputField.editText.setText(number)
        inputField.error = data?.imeAction?.text?.takeIf { it.isNotEmpty() }
    }

    fun setPhoneNumberText(text: String?) {
        inputField.editText.setText(text)
        inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
    }

    fun requestFocusDelayed() {
        postDelayed(PhoneFocusRunnable(this, 1), 500)
    }

    companion object {
        /** Whether the whole number matches the pattern (a regular expression; none, or a broken one, matches nothing). */
        @JvmStatic
        fun matchesPattern(phoneNumber: String, pattern: Editable): Boolean {
            val regex = pattern.toString().takeIf { it.isNotEmpty() } ?: return false
            return runCatching { Regex(regex).matches(phoneNumber) }.getOrDefault(false)
        }

        /** On losing focus the number typed is kept in the field's data. */
        @JvmStatic
        fun handleFocusChange(snippet: PhoneNumberSnippet, hasFocus: Boolean) {
            if (!hasFocus) snippet.phoneNumberData?.phoneNumber = snippet.phoneNumber
        }
    }
}
