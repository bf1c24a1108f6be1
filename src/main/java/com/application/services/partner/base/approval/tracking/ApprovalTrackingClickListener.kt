package com.application.services.partner.base.approval.tracking

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A tap on a tracking row: the delegate's listener gets the row's item and position. */
class ApprovalTrackingClickListener(
    private val delegate: ApprovalTrackingAdapterDelegate,
    private val holder: BindingViewHolder<ApprovalTrackingItem>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.item?.let { delegate.listener.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
