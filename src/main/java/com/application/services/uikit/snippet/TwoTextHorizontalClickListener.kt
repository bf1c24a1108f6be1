/*
 * Click handler that sends the bound item's leftText and the holder's current adapter position to
 * the renderer's interaction listener; nothing happens when no listener is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class TwoTextHorizontalClickListener(
    private val renderer: TwoTextHorizontalVR,
    private val viewHolder: BindingViewHolder<TwoTextHorizontalData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        renderer.interaction?.onItemClick(viewHolder.item?.leftText, viewHolder.bindingAdapterPosition)
    }
}
