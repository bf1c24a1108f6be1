package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The OTP field snippet; its resend button goes to [interaction] with the button's action. */
class OtpFieldSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: OtpFieldSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<OtpFieldSnippetData> {

    var data: OtpFieldSnippetData? = null
        private set

    /** The field the code is typed in (focused, with the keyboard, once the snippet is shown). */
    val inputView: EditText? = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }.also { addView(it) }

    /** The snippet's data as last bound. */
    val currentData: OtpFieldSnippetData?
        get() = data

    override fun setData(t: OtpFieldSnippetData?) {
        data = t
    }
}

/** What the screen hears from the OTP field snippet. */
interface OtpFieldSnippetInteraction {
    fun onResendOtpButtonClicked(data: ActionItemData?, behavior: ActionBehaviorData?)
}
