/*
 * Click handler that sends the bound item's rightActionButton, not the item itself, and the
 * holder's current adapter position to the renderer's interaction listener, if there is one.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class LeftImageWithTitleAndIconClickListener(
    private val renderer: LeftImageWithTitleAndIconVR,
    private val viewHolder: BindingViewHolder<LeftImageWithTitleAndIconData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        renderer.interaction?.onItemClick(
            viewHolder.item?.rightActionButton, viewHolder.bindingAdapterPosition
        )
    }
}
