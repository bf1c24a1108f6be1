package com.application.services.uikit.snippet

import android.text.Editable
import android.text.TextWatcher
import com.application.services.uikit.databinding.TextInputBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.google.android.material.textfield.TextInputEditText

/**
 * The text field of a TextInputWithLoaderViewRenderer row: each edit goes to the renderer's
 * listener with the row's position, the item's id and the text now in [editText].
 */
class TextInputWatcher(
    private val holder: BindingViewHolder<TextInputWithRightLoaderData>,
    private val editText: TextInputEditText,
    private val renderer: TextInputWithLoaderViewRenderer,
    val binding: TextInputBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val item = holder.item ?: return
        renderer.listener?.onInputChanged(holder.bindingAdapterPosition, item.id.orEmpty(), editText.text?.toString().orEmpty())
    }
}
