package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** Reports a tap on a TextSnippetType1VR row's right icon as its "right_icon_tap_action". */
class TimeProvider(
    private val holder: BindingViewHolder<TextSnippetType1RvData>,
    private val renderer: TextSnippetType1VR
) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = holder.item ?: return
        renderer.interactionListener?.onItemAction(item, holder.adapterPosition, "right_icon_tap_action")
    }
}
