/*
 * Builds a RowContent row in code as a vertical layout whose first child is the text and whose
 * second is a one-pixel grey line, and bindViewHolder reaches them by those positions. Each bind
 * copies the text, size, colour, weight and line spacing from the model, shows or hides the line,
 * and applies the model's layout config when asked. A tap on the row becomes a
 * SimpleTextViewClickAction built with the renderer and the holder.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * Draws a RowContent: its text in its size, colour and weight, with a line under it when asked.
 * A tap on a row without its own click action goes to interaction.
 */
class SimpleTextViewVR(val interaction: ListItemListener? = null) :
    ViewRenderer<RowContent, BindingViewHolder<RowContent>>(RowContent::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RowContent> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { gravity = Gravity.CENTER_VERTICAL })
            addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(0xFFE8E8E8.toInt())
            })
        }
        val holder = BindingViewHolder<RowContent>(row)
        // A new action is made for each tap from the holder, whose item the latest bind set.
        row.setOnClickListener { SimpleTextViewClickAction(this, holder).invoke(it) }
        return holder
    }

    override fun bindViewHolder(model: RowContent, viewHolder: BindingViewHolder<RowContent>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        val textView = row.getChildAt(0) as TextView
        textView.text = model.displayText
        // textSize is taken in pixels, not sp. A null size, colour or line spacing leaves the
        // view's current value in place.
        model.textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        model.textColor?.let { textView.setTextColor(it) }
        // A weight of 600 or more is bold and anything lower is normal, with a null weight
        // counting as 400. For example, 700 gives bold and 500 gives normal.
        textView.setTypeface(Typeface.create(textView.typeface, if ((model.fontWeight ?: 400) >= 600) Typeface.BOLD else Typeface.NORMAL))
        // lineSpacing is a multiplier, with no extra spacing added.
        model.lineSpacing?.let { textView.setLineSpacing(0f, it) }
        row.getChildAt(1).visibility = if (model.showHorizontalLineBottom) View.VISIBLE else View.GONE
        // The layout config is applied when the model opts in or when its config differs, by
        // equals, from a default LayoutConfigData. A default config with enableLayoutData false is
        // skipped.
        if (model.enableLayoutData || model.layoutConfigData != DEFAULT_LAYOUT) {
            ViewUtils2.applyLayoutConfig(row, model.layoutConfigData)
        }
    }

    private companion object {
        val DEFAULT_LAYOUT = com.application.services.uikit.utils.LayoutConfigData()
    }
}
