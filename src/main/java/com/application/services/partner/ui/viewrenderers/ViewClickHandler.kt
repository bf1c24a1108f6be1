package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** Reports a tap on a TextSnippetType1VR row with the item and position the holder shows at click time. */
class ViewClickHandler(
    private val holder: BindingViewHolder<TextSnippetType1RvData>,
    private val renderer: TextSnippetType1VR
) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = holder.item ?: return
        renderer.interactionListener?.onItemClick(item, holder.adapterPosition)
    }
}
