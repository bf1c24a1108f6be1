/*
 * Shows ApprovalTrackingItem rows in a recycler list. createViewHolder inflates the row layout and
 * attaches a click listener once for each holder, then bindViewHolder fills that layout from the
 * item's config and text data each time the holder is shown for an item. The listener passed in is
 * kept as a public property, and the click listener is built from this delegate and the holder.
 */
package com.application.services.partner.base.approval.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.LayoutApprovalTrackingVrBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class ApprovalTrackingAdapterDelegate(
    val listener: ListItemListener
) : ViewRenderer<ApprovalTrackingItem, BindingViewHolder<ApprovalTrackingItem>>(
    ApprovalTrackingItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ApprovalTrackingItem> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = LayoutApprovalTrackingVrBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewHolder = BindingViewHolder<ApprovalTrackingItem>(binding)
        // The click listener is set at creation rather than in bindViewHolder, so each holder gets
        // it once however often it is rebound.
        ViewUtils2.setClickListener(binding.root, ApprovalTrackingClickListener(this, viewHolder))

        return viewHolder
    }

    override fun bindViewHolder(
        item: ApprovalTrackingItem,
        holder: BindingViewHolder<ApprovalTrackingItem>
    ) {
        (holder.binding as? LayoutApprovalTrackingVrBinding)?.run {
            // Runs only when the holder's binding is this layout's binding; otherwise nothing is
            // bound. Background and border come from layoutConfigData, while corner radius comes
            // from cardConfigData.
            ViewUtils2.bindBackgroundColor(root, item.layoutConfigData)
            ViewUtils2.bindBorderWidth(container, item.layoutConfigData)
            ViewUtils2.bindCornerRadius(root, item.cardConfigData)

            // Each text view is filled from its matching item field.
            ViewUtils2.setTextData(tvTag, item.tagData)
            ViewUtils2.setTextData(tvTitle, item.titleData)
            ViewUtils2.setTextData(tvSubtitle1, item.subtitle1Data)
            ViewUtils2.setTextData(tvSubtitle2, item.subtitle2Data)
            ViewUtils2.setTextData(tvInfo, item.infoData)
            ViewUtils2.setTextData(tvDetailTitle1, item.detailTitle1Data)
            ViewUtils2.setTextData(tvDetailValue1, item.detailValue1Data)
            ViewUtils2.setTextData(tvDetailTitle2, item.detailTitle2Data)
            ViewUtils2.setTextData(tvDetailValue2, item.detailValue2Data)
        }
    }
}
