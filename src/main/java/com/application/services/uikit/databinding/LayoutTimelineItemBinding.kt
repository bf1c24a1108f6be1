/*
 * Inflates one timeline step: a rail of top line, icon and bottom line beside the step's title,
 * subtitle and time, plus a bottom space. All seven child ids are required, and the first missing
 * one is named in a NullPointerException. Hiding a line or the space is left to the caller, for
 * example for a list's first or last step.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_timeline_item: the rail (line, icon, line) and the step's title, subtitle, time and the space after it. */
class LayoutTimelineItemBinding(
    val rootView: LinearLayout,
    val topLine: View,
    val icon: SushiIconTextView,
    val bottomLine: View,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val time: SushiTextView,
    val bottomSpace: View,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutTimelineItemBinding {
            // Attach false returns the step's own view rather than the parent; the parent still
            // supplies layout params.
            val view = inflater.inflate(R.layout.layout_timeline_item, parent, false)
            // A null parent with attachToParent true is skipped without error.
            if (attachToParent) parent?.addView(view)
            // T is taken from each constructor parameter, so a view of the wrong class throws
            // ClassCastException instead.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast is checked first, then top_line through bottom_space in order, so the
            // earliest missing id is the one reported.
            return LayoutTimelineItemBinding(
                view as LinearLayout, required(R.id.top_line), required(R.id.icon), required(R.id.bottom_line),
                required(R.id.title), required(R.id.subtitle), required(R.id.time), required(R.id.bottom_space)
            )
        }
    }
}
