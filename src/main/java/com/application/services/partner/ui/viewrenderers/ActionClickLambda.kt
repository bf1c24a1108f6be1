/*
 * Click handler for an aerobar row: sends the bound item and its adapter position to the holder's
 * click listener, or does nothing when no item is bound.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class ActionClickLambda(val holder: ItemHolder,
                        val viewHolder: BindingViewHolder<AerobarItem>) : (View) -> Unit {

    override fun invoke(it: View) {
        viewHolder.item?.let { holder.callClickListener.onAerobarClick(it, viewHolder.adapterPosition) }
    }
}
