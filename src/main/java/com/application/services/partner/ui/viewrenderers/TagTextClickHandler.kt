/*
 * Forwards a click to the renderer's left-text listener with the bound item's tag data and adapter
 * position; nothing happens when that listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class TagTextClickHandler(
    private val renderer: TagTextVR,
    private val holder: BindingViewHolder<OrderItemVRModel>
): (View) -> Unit{
    override fun invoke(view: View) {
        renderer.leftTextInteractionListener?.onTagClick(
            holder.item?.tagData,
            holder.getAdapterPosition()
        )
    }
}
