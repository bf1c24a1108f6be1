package com.application.services.uikit.snippet

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A form's text input row: shows its [TextInputSnippetData] and tells [listener] when the user is done
 * typing (the keyboard's done key) and when the text was cleared.
 */
class TextInputSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The screen told of what was typed in a text input row. */
    interface ChangeListener {
        fun onTextInputDone(snippet: TextInputSnippetData?, position: Int, text: String)

        fun onInputCleared()
    }

    var listener: ChangeListener? = null
    private var data: TextInputSnippetData? = null
    private var position = 0
    private val input = EditText(context).apply { imeOptions = EditorInfo.IME_ACTION_DONE; isSingleLine = true }

    init {
        addView(input)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            val text = input.text.toString()
            if (text.isEmpty()) listener?.onInputCleared() else listener?.onTextInputDone(data, position, text)
            true
        }
    }

    fun setData(data: TextInputSnippetData, position: Int) {
        this.data = data
        this.position = position
        input.hint = data.hint
        input.filters = data.maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: emptyArray()
        if (input.text.toString() != data.text.orEmpty()) input.setText(data.text)
    }
}
