/*
 * Renders the timeout screen's banner row. Each holder's view is inflated once from
 * item_timeout_banner, and every bind stores the model on the holder and writes its title and
 * subtitle into the row's two text views.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.order.models.TimeoutBanner
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** The timeout screen's banner row: what timed out and what it did to the outlet. */
class TimeoutBannerVR : ViewRenderer<TimeoutBanner, BindingViewHolder<TimeoutBanner>>(TimeoutBanner::class.java) {

    /**
     * Passing attachToRoot false lets the parent supply layout params while the RecyclerView
     * attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TimeoutBanner> =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeout_banner, parent, false))

    override fun bindViewHolder(model: TimeoutBanner, viewHolder: BindingViewHolder<TimeoutBanner>) {
        viewHolder.item = model
        // The text views are looked up on every bind rather than cached in the holder.
        viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = model.title
        viewHolder.itemView.findViewById<TextView>(R.id.tvSubtitle).text = model.subtitle
    }
}
