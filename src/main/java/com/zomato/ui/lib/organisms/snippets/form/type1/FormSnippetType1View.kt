/*
 * Builds form type 1 in code as a vertical stack of a title, a text field and a button, fills them
 * from the model on each setData, and reports the field's current text back through the
 * interaction whenever submit is called.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Form type 1: its title, text field and button; [submit] hands the field's text to the [interaction]. */
class FormSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZFormSnippetDataType1> {

    interface Interaction {
        fun onFormSnippetEditTextHasFocus(formType1Data: ZFormSnippetDataType1?)
        fun onFormActionButtonClicked(formType1Data: ZFormSnippetDataType1?, editable: CharSequence?, chars: View?)
    }

    private val title = ZTextView(context)
    val editText = EditText(context)
    val button = ZTextView(context)

    /**
     * Holds the last bound model so submit can pass it along with the text; only setData writes
     * it.
     */
    var data: ZFormSnippetDataType1? = null
        private set

    init {
        orientation = VERTICAL
        addView(title)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(button)
    }

    /**
     * A null model still binds: the hint and the button text become null through the null-safe
     * chains, and the title gets null title data.
     */
    override fun setData(t: ZFormSnippetDataType1?) {
        data = t
        title.bindTextData(ZTextData.create(24, t?.titleData))
        editText.hint = t?.placeholder?.text
        button.text = t?.buttonData?.text
    }

    /** Marks the snippet activated while its field has focus. */
    fun handleFocusChange(hasFocus: Boolean) {
        isActivated = hasFocus
    }

    fun submit() {
        // editText.text is the field's live Editable, so the interaction sees the text as it is at
        // the moment of the call, along with the field itself.
        interaction?.onFormActionButtonClicked(data, editText.text, editText)
    }
}
