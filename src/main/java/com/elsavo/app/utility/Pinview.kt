package com.elsavo.app.utility

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The OTP entry: one single-digit field per place of the code. Typing a digit moves to the next field;
 * once every field holds one the listener hears the whole code ([value]).
 */
class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface PinviewListener {
        fun onPinCompleted(pinview: Pinview, fromUser: Boolean)
    }

    private var listener: PinviewListener? = null
    private var settingValue = false

    /** The fields, first place first. */
    val editTextList: List<EditText> = List(PIN_LENGTH) { index ->
        EditText(context).apply {
            gravity = Gravity.CENTER
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(1))
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (settingValue || s.isNullOrEmpty()) return
                    editTextList.getOrNull(index + 1)?.requestFocus()
                    notifyIfComplete(true)
                }
            })
        }
    }

    /** The code typed so far, places in order. */
    val value: String
        get() = editTextList.joinToString("") { it.text.toString() }

    var cursorVisible: Boolean = true
        set(visible) {
            field = visible
            editTextList.forEach { it.isCursorVisible = visible }
        }

    init {
        orientation = HORIZONTAL
        editTextList.forEach { addView(it) }
    }

    fun setPinViewEventListener(listener: PinviewListener?) {
        this.listener = listener
    }

    /** Fills the places from [code] (as an SMS read gives it) and tells the listener when it is whole. */
    fun setValue(code: String) {
        settingValue = true
        editTextList.forEachIndexed { index, field -> field.setText(code.getOrNull(index)?.toString().orEmpty()) }
        settingValue = false
        notifyIfComplete(false)
    }

    /** Empties every place and puts the cursor back in the first. */
    fun clear() {
        settingValue = true
        editTextList.forEach { it.text.clear() }
        settingValue = false
        editTextList.first().requestFocus()
    }

    private fun notifyIfComplete(fromUser: Boolean) {
        if (editTextList.all { it.text.length == 1 }) listener?.onPinCompleted(this, fromUser)
    }

    companion object {
        /** The codes the server sends are six digits (the SMS read takes exactly six). */
        const val PIN_LENGTH = 6
    }
}
