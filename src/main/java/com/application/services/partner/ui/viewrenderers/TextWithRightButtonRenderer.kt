/*
 * Base renderer for a title with a compound button at its right. Subclasses such as
 * RadioItemRenderer pass in the button factory and a function that turns their model into a
 * TextWithRightButtonState. The row is built in code with the title as child 0 and the button as
 * child 1, and bindViewHolder depends on those positions. The button only mirrors state: taps on
 * the row go to listener with the holder's item and position, and the listener is what changes the
 * model.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** What a row of the checkbox and radio renderers shows: its title, and whether it is picked and can be. */
class TextWithRightButtonState(val title: TextData?, val isSelected: Boolean, val isEnabled: Boolean)

/**
 * A row with the option's title and a button at its right, which only shows the model's state: the
 * row takes the taps and hands them to [listener], which changes the model.
 */
abstract class TextWithRightButtonRenderer<T : ListItem>(
    modelClass: Class<T>,
    val listener: ListItemListener?,
    private val createButton: (Context) -> CompoundButton,
    private val stateOf: (T) -> TextWithRightButtonState,
) : ViewRenderer<T, BindingViewHolder<T>>(modelClass) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<T> {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The spacing is read through ResourceUtils2's context, not the parent's.
            val spacing = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            setPadding(spacing, 0, spacing, 0)
            // Zero width with weight 1 lets the title fill whatever space the button leaves.
            addView(SushiTextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(createButton(context).apply {
                // The button is not clickable or focusable, so a tap anywhere on the row, button
                // included, reaches the row listener and the button never toggles itself.
                isClickable = false
                isFocusable = false
            })
        }
        return BindingViewHolder<T>(row).apply {
            row.setOnClickListener {
                // A holder with no bound item ignores the tap.
                val item = item ?: return@setOnClickListener
                listener?.onItemClick(item, bindingAdapterPosition)
            }
        }
    }

    override fun bindViewHolder(model: T, viewHolder: BindingViewHolder<T>) {
        val state = stateOf(model)
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as SushiTextView).setTextData(state.title)
        (row.getChildAt(1) as CompoundButton).apply {
            isChecked = state.isSelected
            isEnabled = state.isEnabled
        }
        // A disabled row gets no click from a touch, so a disabled option cannot be picked by
        // tapping.
        row.isEnabled = state.isEnabled
    }
}
