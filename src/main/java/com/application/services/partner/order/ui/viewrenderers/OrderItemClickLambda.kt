/*
 * One-argument view callback that passes the holder's current item and adapter position to the
 * item-action renderer's listener; nothing happens when that listener is null.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import kotlin.jvm.internal.Lambda

class OrderItemClickLambda(
    val renderer: ItemActionVR,
    val holder: BindingViewHolder<out OrderItemWithInstAndPrice>
) : Function1<View, Unit>, Lambda<Unit>(1) {

    override fun invoke(p1: View) {
        renderer.listener?.onItemChanged(holder.item, holder.adapterPosition)
    }
}
