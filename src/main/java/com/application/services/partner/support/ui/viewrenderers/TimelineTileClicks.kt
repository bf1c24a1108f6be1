package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.databinding.ExpandableTimelineTileBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A timeline tile's tracking box tapped: its steps' list shows or hides. */
class ExpandTimelineClick(private val holder: BindingViewHolder<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        val timeline = (holder.binding as? ExpandableTimelineTileBinding)?.timelineRv ?: return
        timeline.visibility = if (timeline.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

/** A timeline tile's tracking link tapped: the page hears it as a tap on the tile. */
class TrackingLinkClick(
    private val renderer: ExpandableTimelineRenderer,
    private val holder: BindingViewHolder<*>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tile = holder.item as? ExpandableTimelineTileData ?: return
        renderer.listener.onItemClick(tile, holder.adapterPosition)
    }
}

/** A timeline tile's tracking link icon tapped: the same as its link text. */
class TrackingIconClick(
    private val renderer: ExpandableTimelineRenderer,
    private val holder: BindingViewHolder<*>,
) : (View) -> Unit {
    override fun invoke(view: View) = TrackingLinkClick(renderer, holder).invoke(view)
}
