/*
 * Dismiss handler for an aerobar row: on each click it passes the row's current item, possibly
 * null, to the holder's dismiss callback.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class SelectClickLambda(val holder: ItemHolder,
                        val viewHolder: BindingViewHolder<AerobarItem>) : (View) -> Unit {

    override fun invoke(it: View) {
        val aerobarItem = viewHolder.item
        viewHolder.adapterPosition
        holder.callClickListener.onAerobarDismiss(aerobarItem)
    }
}
