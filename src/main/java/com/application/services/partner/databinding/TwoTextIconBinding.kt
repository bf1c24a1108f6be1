/*
 * Inflates the two-text-icon row and binds its six children: start icon, progress, title,
 * subtitle, end title and end icon. The LinearLayout root is inflated detached and added to parent
 * only when attachToParent is true and parent is non-null. Every child is required, so a missing
 * id throws a NullPointerException naming it rather than leaving a null field.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of two_text_icon: start icon or progress, title over subtitle, end title and end icon. */
class TwoTextIconBinding(
    val rootView: LinearLayout,
    val tvStartIcon: TextView,
    val progress: ProgressBar,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val tvEndTitle: TextView,
    val tvEndIcon: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TwoTextIconBinding {
            // Passing false keeps the inflater from attaching; the addView below is the only
            // attach.
            val view = inflater.inflate(R.layout.two_text_icon, parent, false)
            if (attachToParent) parent?.addView(view)
            // A miss throws with the id's resource name, so the constructor never receives null.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Both the start icon and the progress bar are required, even though only one of them
            // may show at a time. Lookups run top to bottom, and the first missing id is the one
            // named.
            return TwoTextIconBinding(
                view as LinearLayout,
                required(R.id.tvStartIcon),
                required(R.id.progress),
                required(R.id.tvTitle),
                required(R.id.tvSubtitle),
                required(R.id.tvEndTitle),
                required(R.id.tvEndIcon),
            )
        }
    }
}
