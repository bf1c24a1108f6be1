/*
 * Inflates the cart item row and finds its title, subtitle, count stepper and cost views. If the
 * layout lacks any of them, it fails at once with a NullPointerException naming the missing view's
 * resource. The binding only passes the views along; setting text, counts and cost is left to the
 * caller.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.molecules.ZStepper

/** Views of layout_cart_item: title and subtitle, the count stepper and the cost. */
class LayoutCartItemBinding(
    val rootView: ConstraintLayout,
    val title: SushiTextView,
    val subtitle: SushiTextView,
    val stepper: ZStepper,
    val itemCost: SushiTextView,
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutCartItemBinding {
            // Inflating with attach false returns the row itself, where inflating with attach true
            // would return the parent, and the parent still supplies layout params.
            val view = inflater.inflate(R.layout.layout_cart_item, parent, false)
            // Attaches only when asked and a parent exists; with attachToParent true and a null
            // parent, the row is returned unattached.
            if (attachToParent) parent?.addView(view)
            // T is taken from the constructor parameter each call fills, so a view of the wrong
            // class fails with ClassCastException rather than this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run in argument order, so the first absent id among title, subtitle,
            // stepper and item_cost is the one reported.
            return LayoutCartItemBinding(
                view as ConstraintLayout, required(R.id.title), required(R.id.subtitle), required(R.id.stepper), required(R.id.item_cost)
            )
        }
    }
}
