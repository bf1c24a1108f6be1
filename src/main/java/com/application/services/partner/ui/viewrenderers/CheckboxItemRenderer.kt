package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/** A row with the option's title and a checkbox at its right; a tap on the row goes to the listener. */
class CheckboxItemRenderer(listener: ListItemListener?) : TextWithRightButtonRenderer<TextWithRightCheckboxModel>(
    TextWithRightCheckboxModel::class.java, listener, { SushiCheckBox(it) },
    { TextWithRightButtonState(it.title, it.isSelected, it.isEnabled) },
) {
    companion object {
        /** A row's own tap (not on a linked subtitle): the row's item goes to the renderer's listener. */
        @JvmStatic
        fun handleDefaultClick(renderer: CheckboxItemRenderer, holder: BindingViewHolder<out ListItem>) {
            val item = holder.item ?: return
            renderer.listener?.onItemClick(item, holder.bindingAdapterPosition)
        }
    }
}
