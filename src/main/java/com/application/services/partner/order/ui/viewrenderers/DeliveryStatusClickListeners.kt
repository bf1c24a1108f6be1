package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** The delivery status row's positive button: the row's go-online call with the item bound at the tap. */
class DeliveryStatusPositiveClickListener(
    private val renderer: DeliveryStatusViewRenderer,
    private val holder: BindingViewHolder<DeliveryStatusRVData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.item?.let(renderer.goOnlineClickListener)
    }
}

/** The delivery status row's negative button: the row's go-offline call with the item bound at the tap. */
class DeliveryStatusNegativeClickListener(
    private val renderer: DeliveryStatusViewRenderer,
    private val holder: BindingViewHolder<DeliveryStatusRVData>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.item?.let(renderer.goOfflineClickListener)
    }
}
