/*
 * Binds the new-orders screen's coordinator root to its sheet, toolbar and list, checking each
 * child id in bind. A layout missing any of the three fails as soon as it is bound.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R

/** Views of fragment_new_orders_list: the sheet, its toolbar and the list of new orders. */
class NewOrdersListBinding(
    val rootView: CoordinatorLayout,
    val sheet: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): NewOrdersListBinding {
            // Throws NullPointerException naming the resource when the id is not found among the
            // root's children.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root must be a CoordinatorLayout or the cast throws ClassCastException; the
            // three children are resolved before the constructor is called.
            return NewOrdersListBinding(view as CoordinatorLayout, required(R.id.sheet), required(R.id.toolbar), required(R.id.recyclerView))
        }
    }
}
