/*
 * Binds the past-orders screen from a view that is already inflated. The private constructor
 * leaves bind as the only way to build one, so every field is checked to exist before the binding
 * is returned.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of fragment_past_orders (the order history): its title bar, date button, list, loader and empty page. */
class PastOrdersBinding private constructor(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
    val btnSelectDate: SushiButton,
    val swipeRefresh: SwipeRefreshLayout,
    val list: RecyclerView,
    val pbLoader: ProgressBar,
    val ncv: NoContentView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): PastOrdersBinding {
            // Looks up each id among the root's descendants and throws NullPointerException naming
            // the resource when it is absent. A layout without, say, btnSelectDate fails at bind
            // time rather than on first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            // The root must be a ConstraintLayout, or the cast throws.
            return PastOrdersBinding(
                view as ConstraintLayout, find(R.id.toolbar), find(R.id.btnSelectDate), find(R.id.swipeRefresh),
                find(R.id.list), find(R.id.pbLoader), find(R.id.ncv),
            )
        }
    }
}
