/*
 * Inflates a notification row with a start icon, a title, a subtitle, a click text, a media image
 * and a close icon, under a LinearLayout root. All six child ids are required, and the first
 * missing one is named in a NullPointerException. Click handling, including on the close icon, is
 * left to the caller.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of notification_item: start icon, title, subtitle and click text, media image and close icon. */
class NotificationItemBinding(
    val rootView: LinearLayout,
    val startIcon: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val clickText: TextView,
    val mediaImg: ImageView,
    val closeIcon: View,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationItemBinding {
            // Attach false returns the notification row itself; the parent only supplies layout
            // params.
            val view = inflater.inflate(R.layout.notification_item, parent, false)
            // With attachToParent true and a null parent, the row is returned unattached without
            // error.
            if (attachToParent) parent?.addView(view)
            // T is taken from each constructor parameter, so a view of the wrong class throws
            // ClassCastException instead of this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast comes first, then startIcon through closeIcon in order, so the
            // earliest absent id is the one reported.
            return NotificationItemBinding(
                view as LinearLayout,
                required(R.id.startIcon),
                required(R.id.titleText),
                required(R.id.subtitleText),
                required(R.id.clickText),
                required(R.id.mediaImg),
                required(R.id.closeIcon),
            )
        }
    }
}
