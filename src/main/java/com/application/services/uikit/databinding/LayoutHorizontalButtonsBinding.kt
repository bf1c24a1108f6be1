/*
 * Inflates a row of two buttons and returns them with the LinearLayout root. Both button ids must
 * be in the layout, or inflate throws a NullPointerException naming the missing one.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Views of layout_horizontal_buttons: two buttons side by side. */
class LayoutHorizontalButtonsBinding(
    val rootView: LinearLayout,
    val button1: SushiButton,
    val button2: SushiButton,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout for callers.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutHorizontalButtonsBinding {
            // The parent is used only for layout params; attaching is done below, so the value
            // kept is the inflated row, not the parent.
            val view = inflater.inflate(R.layout.layout_horizontal_buttons, parent, false)
            // A null parent with attachToParent true is silently skipped.
            if (attachToParent) parent?.addView(view)
            // The exception names the id through getResourceName, so a missing button reads as its
            // resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // button1 is looked up before button2, so if both are missing only button1 is
            // reported.
            return LayoutHorizontalButtonsBinding(view as LinearLayout, required(R.id.button1), required(R.id.button2))
        }
    }
}
