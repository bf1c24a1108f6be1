/*
 * Inflates the switch-with-tag row and binds its seven children under the inflated LinearLayout
 * root. Inflation is always detached, and the view is added to parent only when attachToParent is
 * true and parent is non-null. Each child is found by id, and a missing one throws a
 * NullPointerException naming it. A returned binding therefore never holds a null view.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

/** Views of switch_icon_with_tag: icon, title with tag over subtitle, right text, switch and separator. */
class SwitchIconWithTagBinding(
    val rootView: LinearLayout,
    val imgIcon: TextView,
    val tvTitle: TextView,
    val tagNew: TextView,
    val tvSubtitle: TextView,
    val rightText: TextView,
    val sdSwitch: SushiSwitch,
    val separator: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SwitchIconWithTagBinding {
            // Passing false keeps the inflater from attaching the view; a non-null parent still
            // supplies its layout params.
            val view = inflater.inflate(R.layout.switch_icon_with_tag, parent, false)
            if (attachToParent) parent?.addView(view)
            // Finds one child by id, taking the type the constructor parameter expects, and throws
            // with the id's resource name instead of returning null.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's root to be a LinearLayout. The arguments are
            // evaluated left to right, so the first missing id in this list is the one reported.
            return SwitchIconWithTagBinding(
                view as LinearLayout,
                required(R.id.imgIcon),
                required(R.id.tvTitle),
                required(R.id.tagNew),
                required(R.id.tvSubtitle),
                required(R.id.rightText),
                required(R.id.sdSwitch),
                required(R.id.separator),
            )
        }
    }
}
