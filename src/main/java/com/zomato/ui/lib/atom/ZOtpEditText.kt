package com.zomato.ui.lib.atom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * An OTP field of numItems characters; taps go to mClickListener (the caret is first put at the end).
 */
class ZOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var mClickListener: View.OnClickListener? = null

    init {
        setOnClickListener {
            setSelection(text?.length ?: 0)
            mClickListener?.onClick(it)
        }
    }

    /** The OTP's length: the field takes no more characters. */
    fun setNumItems(numItems: Int) {
        filters = arrayOf(InputFilter.LengthFilter(numItems))
    }
}
