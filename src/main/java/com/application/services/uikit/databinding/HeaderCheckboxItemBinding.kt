/*
 * bind finds each of the row's views by id under the given root and builds the binding from them.
 * getRoot then returns that same root.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of header_checkbox_item: a tick box, its title and a tag at the row's end. */
class HeaderCheckboxItemBinding(
    private val rootView: LinearLayout,
    val headerCheckbox: CheckBox,
    val headerTitle: SushiTextView,
    val headerTag: SushiTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): HeaderCheckboxItemBinding {
            // A missing id throws with the id's resource name, so a layout lacking any of the
            // three views fails at bind time rather than at first use.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The view passed in must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return HeaderCheckboxItemBinding(
                view as LinearLayout,
                required(R.id.headerCheckbox),
                required(R.id.headerTitle),
                required(R.id.headerTag),
            )
        }
    }
}
