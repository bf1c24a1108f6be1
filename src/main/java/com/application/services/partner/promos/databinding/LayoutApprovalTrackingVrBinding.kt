/*
 * Resolves the layout_approval_tracking_vr views using the partner module's R rather than the
 * promos feature's. inflate does everything in one call: it creates the view, optionally adds it
 * to the parent, then looks up all ten children and builds the binding.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of layout_approval_tracking_vr: a tracking row's card, its bordered container and texts. */
class LayoutApprovalTrackingVrBinding(
    private val rootView: FrameLayout,
    val container: LinearLayout,
    val tvTag: TextView,
    val tvTitle: TextView,
    val tvSubtitle1: TextView,
    val tvSubtitle2: TextView,
    val tvInfo: TextView,
    val tvDetailTitle1: TextView,
    val tvDetailValue1: TextView,
    val tvDetailTitle2: TextView,
    val tvDetailValue2: TextView,
) : ViewBinding {
    /**
     * The root is exposed only as View, so callers that need FrameLayout members must cast it.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutApprovalTrackingVrBinding {
            val view = inflater.inflate(R.layout.layout_approval_tracking_vr, parent, false)
            if (attachToParent) parent?.addView(view)
            // T is inferred from the constructor parameter each call fills, so every lookup is
            // typed by its slot; a null result throws with the id's resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated in order, so when several views are absent the error names
            // the earliest in this list.
            return LayoutApprovalTrackingVrBinding(
                view as FrameLayout,
                required(R.id.container),
                required(R.id.tvTag),
                required(R.id.tvTitle),
                required(R.id.tvSubtitle1),
                required(R.id.tvSubtitle2),
                required(R.id.tvInfo),
                required(R.id.tvDetailTitle1),
                required(R.id.tvDetailValue1),
                required(R.id.tvDetailTitle2),
                required(R.id.tvDetailValue2),
            )
        }
    }
}
