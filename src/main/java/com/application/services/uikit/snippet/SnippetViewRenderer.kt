package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * A text field row (TextInputWithRightTypeData): its title over a field holding its text, with its
 * hint. What is typed goes to [listener] as the row's text change.
 */
class SnippetViewRenderer(private val listener: ListItemListener? = null) :
    ViewRenderer<TextInputWithRightTypeData, BindingViewHolder<TextInputWithRightTypeData>>(TextInputWithRightTypeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextInputWithRightTypeData> {
        val field = EditText(parent.context)
        val holder = BindingViewHolder<TextInputWithRightTypeData>(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context))
            addView(field)
        })
        field.doAfterTextChanged { text ->
            val item = holder.item ?: return@doAfterTextChanged
            if (field.hasFocus()) listener?.onItemTextChanged(item, holder.bindingAdapterPosition, text?.toString().orEmpty())
        }
        return holder
    }

    override fun bindViewHolder(model: TextInputWithRightTypeData, viewHolder: BindingViewHolder<TextInputWithRightTypeData>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).setTextData(model.title)
        (row.getChildAt(1) as EditText).apply {
            hint = model.inputTextHint
            isEnabled = model.isEnabled
            if (text.toString() != (model.newValue ?: model.inputText).orEmpty()) setText(model.newValue ?: model.inputText)
        }
    }
}
