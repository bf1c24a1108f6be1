/*
 * Builds a form row from a title and a text box, binds TextFieldType5Data into it, and keeps the
 * host's button state in step with whether the typed text matches the field's validation regex.
 * setData stores the item, and the inner watcher reads it on every text change. Text-change
 * results and focus changes both go to the optional TextFieldType5Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class TextFieldType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
    val interaction: TextFieldType5Interaction? = null
) : LinearLayout(context, attrs, style), DataBindable<TextFieldType5Data> {

    /**
     * Read by the watcher on each change, so it must be set before the watcher first runs.
     */
    private var data: TextFieldType5Data? = null
    private val textWatcher = TextFieldTextWatcher()

    private val titleView: StaticTextView
    private val textBoxSnippet: TextBoxSnippet

    init {
        inflate(context, R.layout.form_field_textfield_type5, this)
        orientation = VERTICAL
        titleView = findViewById(R.id.title)
        textBoxSnippet = findViewById(R.id.title_textfield)
    }

    /**
     * A null item is still stored, so any later text change reports the button as disabled.
     */
    override fun setData(item: TextFieldType5Data?) {
        data = item
        item ?: return
        StaticIconBinder.bindTextData(titleView, TextDataFactory.create(13, item.title))
        titleView.setGravity(ViewUtils2.getGravity(data?.title?.text))
        textBoxSnippet.apply {
            getEditText().apply {
                setTextWatcher(textWatcher)
            }
            setData(data?.textFieldData)
            getEditText().setTextWatcher(textWatcher)
            getEditText().editText.apply {
                // This replaces all existing filters. When maxTextLength is absent, the cap is
                // Int.MAX_VALUE, which puts no practical limit on length.
                filters = arrayOf(
                    InputFilter.LengthFilter(
                        data?.textFieldData?.maxTextLength?.toInt() ?: Int.MAX_VALUE
                    )
                )
            }
            // Each bind starts with the button disabled, then the current text is checked against
            // the validation regex.
            interaction?.updateButtonState(false)
            // Passing null works because the watcher reads the text from the edit text, not from
            // its argument. With regex "\d{6}", the text "12345" reports disabled and "123456"
            // reports enabled.
            textWatcher.afterTextChanged(null)
            // Only focus changes are forwarded from the text box. Its other callbacks do nothing
            // here, since the button state comes from the watcher.
            setInteraction(object : FormFieldInteraction {
                override fun updateButtonState(enabled: Boolean) {}

                override fun handleFormField(formField: FormFieldData) {}

                override fun handleClickAction(data: ActionItemData?) {}

                override fun handleDropdownClick(data: ActionItemData?) {}

                override fun onFocusChange(hasFocus: Boolean) {
                    interaction?.onTextboxEditTextFocusChange(this@TextFieldType5View, textBoxSnippet, hasFocus)
                }
            })
        }
    }

    private inner class TextFieldTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // With no text, it returns without any update, leaving the last reported state in
            // place.
            val text = textBoxSnippet.getEditText().editText.text?.toString() ?: return
            // The whole string must match. Missing data or a missing regex gives false, and an
            // invalid pattern throws when compiled on each change.
            val enabled = data?.textFieldData?.validationRegex?.let { text.matches(Regex(it)) } ?: false
            interaction?.updateButtonState(enabled)
        }
    }
}
