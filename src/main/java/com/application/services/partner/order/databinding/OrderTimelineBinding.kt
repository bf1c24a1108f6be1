/*
 * Binds the order timeline bottom sheet. inflate hands the inflated layout to bind, which checks
 * that each required child exists and casts the root to LinearLayout before building the binding.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R

/** Views of bottom_sheet_order_timeline: the title, the loader, the steps and why they could not be had. */
class OrderTimelineBinding(
    val rootView: LinearLayout,
    val title: TextView,
    val progressBar: ProgressBar,
    val llSteps: LinearLayout,
    val tvError: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderTimelineBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_order_timeline, parent, attachToParent))

        fun bind(view: View): OrderTimelineBinding {
            // findChildViewById searches only below the given view. A missing id fails at once,
            // with its resource name in the message, instead of leaving a null field.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast throws ClassCastException unless the view is a LinearLayout. When
            // attachToParent is true, inflate passes the parent here.
            return OrderTimelineBinding(
                view as LinearLayout, required(R.id.title), required(R.id.progressBar), required(R.id.llSteps), required(R.id.tvError),
            )
        }
    }
}
