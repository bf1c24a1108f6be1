/*
 * Binds the timeline tile's views eagerly. inflate inflates expandable_timeline_tile and passes
 * the result to bind, which looks up each child by id and builds the binding, failing at once if
 * any view is absent.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Views of expandable_timeline_tile: image, title and subtitle, the tracking box (title, subtitle and its link text
 * and icon), and the steps' list under a tap-catching overlay.
 */
class ExpandableTimelineTileBinding(
    private val rootView: View,
    val image: ImageView,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val trackingLayout: View,
    val trackingTitle: SushiTextView,
    val trackingSubtitle: SushiTextView,
    val trackingLinkGroup: Group,
    val trackingLinkText: SushiTextView,
    val trackingLinkIcon: SushiTextView,
    val timelineRv: RecyclerView,
    val rvOverlay: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent false, the inflated tile root itself is what bind receives.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExpandableTimelineTileBinding =
            bind(inflater.inflate(R.layout.expandable_timeline_tile, parent, attachToParent))

        fun bind(view: View): ExpandableTimelineTileBinding {
            // Searches only the root's children through ViewBindings.findChildViewById, so an id
            // carried by the root itself is not matched. A miss throws NullPointerException naming
            // the resource; for example, a layout lacking rvOverlay fails with that id's resource
            // name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order. Swapping two of the same type, such as
            // trackingTitle and trackingSubtitle, still compiles but binds the wrong views.
            return ExpandableTimelineTileBinding(view, required(R.id.image), required(R.id.title), required(R.id.subtitle),
                required(R.id.trackingLayout), required(R.id.trackingTitle), required(R.id.trackingSubtitle),
                required(R.id.trackingLinkGroup), required(R.id.trackingLinkText), required(R.id.trackingLinkIcon),
                required(R.id.timelineRv), required(R.id.rvOverlay))
        }
    }
}
