/*
 * Wraps the complaints page, whose root view is itself the pull-to-refresh layout. bind only casts
 * the root and looks up no children.
 */
package com.application.services.partner.order.databinding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** Binding of the complaints list's page: its pull-to-refresh root. */
class CustomerIssuesBinding(
    val swipeRefreshLayout: SwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): View = swipeRefreshLayout

    companion object {
        /**
         * Throws ClassCastException if the given view is not a SwipeRefreshLayout.
         */
        fun bind(view: View): CustomerIssuesBinding = CustomerIssuesBinding(view as SwipeRefreshLayout)
    }
}
