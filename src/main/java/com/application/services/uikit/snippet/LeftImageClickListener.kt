/*
 * Click handler for the row view of a left-image item; it reports the tap to the renderer's
 * interaction.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class LeftImageClickListener(
    private val viewRenderer: LeftImageWithTitleAndIconVR,
    private val holder: BindingViewHolder<LeftImageWithTitleAndIconData>
):Function1<View,Unit>{
    override fun invoke(p1: View) {
        // holder.item goes through even when it is null, and nothing happens when interaction is
        // null.
        viewRenderer.interaction?.onItemClick(
            holder.item,
            holder.bindingAdapterPosition
        )
    }
}
