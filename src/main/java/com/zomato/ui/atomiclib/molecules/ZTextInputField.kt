package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Typeface
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The kit's text input: the sushi text field, its typed text in a sushi text type. */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : SushiTextInputField(context, attrs, defStyleAttr) {

    /** The typed text's size and weight from a sushi text type (tens digit the weight, units digit the size step; see ZTextView). */
    fun setZTextViewType(type: Int) {
        val field = editText ?: return
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeRes(type)))
        field.typeface = Typeface.create(Typeface.DEFAULT, ZTextView.weightFor(type, null), false)
    }

    private val textWatchers = mutableMapOf<Class<*>, TextWatcher>()

    var minLines: Int
        get() = editText.minLines
        set(value) {
            editText.minLines = value
        }

    var maxLines: Int
        get() = editText.maxLines
        set(value) {
            editText.maxLines = value
        }

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    /** Whether the user may type into the field; a field that may not takes no focus or cursor. */
    var isEditable: Boolean
        get() = editText.isFocusableInTouchMode
        set(value) {
            editText.isFocusable = value
            editText.isFocusableInTouchMode = value
            editText.isCursorVisible = value
        }

    /** The typed text. */
    val inputText: CharSequence?
        get() = editText.text

    /**
     * Watches the typed text with watcher in place of the one of its class set before, so a field
     * bound again to new data keeps one watcher of each kind (the box's own and its host's).
     */
    fun setTextWatcher(watcher: TextWatcher) {
        textWatchers.put(watcher.javaClass, watcher)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(watcher)
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setImeAction(action: InputTextAction) = ViewUtils2.setImeAction(this, action)
}
