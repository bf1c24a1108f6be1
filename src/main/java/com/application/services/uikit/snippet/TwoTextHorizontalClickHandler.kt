/*
 * Click callback for a TwoTextHorizontalVR row that reports the holder's current item and adapter
 * position to the renderer's interaction.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class TwoTextHorizontalClickHandler(
    val vr: TwoTextHorizontalVR,
    val holder: BindingViewHolder<TwoTextHorizontalData>
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Inside let, it is the bound item, so the item, not the View, is passed.
        holder.item?.let { vr.interaction?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
