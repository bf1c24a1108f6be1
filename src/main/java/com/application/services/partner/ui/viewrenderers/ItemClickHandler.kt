package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** Reports a tap on a TwoTextIconVR row with the item and position the holder shows at click time. */
class ItemClickHandler(
    private val renderer: TwoTextIconVR,
    private val holder: BindingViewHolder<ActionItem>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = holder.item ?: return
        renderer.universalInteractionListener?.onItemClick(item, holder.adapterPosition)
    }
}
