/*
 * Renders a SegmentedBarView, built in code rather than inflated, that spans the row width and
 * wraps its height. Each bind copies the data's segments onto the view. A click listener attached
 * at creation reports the holder's current item and adapter position to the listener.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import com.application.services.uikit.customviews.SegmentedBarView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * View renderer for [SegmentedBarView]
 */
class SegmentedBarVR(private val interactionListener: ListItemListener?) :
    ViewRenderer<SegmentedBarData, BindingViewHolder<*>>(SegmentedBarData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*> {
        val context = parent.context
        val segmentedBarView = SegmentedBarView(context)

        val viewHolder = BindingViewHolder<SegmentedBarData>(segmentedBarView)

        // A view built in code has no layout params, so they are set here to make the bar fill the
        // row width and size its height to content.
        segmentedBarView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ViewUtils2.setClickListener(segmentedBarView) {
            // The item is read at tap time because the holder is rebound, and a tap before any
            // bind does nothing.
            viewHolder.item?.let { interactionListener?.onItemClick(it, viewHolder.bindingAdapterPosition) }
        }
        return viewHolder
    }

    override fun bindViewHolder(data: SegmentedBarData, holder: BindingViewHolder<*>) {
        val itemView = holder.itemView
        // The type check lets a holder whose view is not a SegmentedBarView pass through without a
        // cast failure.
        if (itemView is SegmentedBarView) {
            itemView.segments = data.segments
        }
    }
}
