/*
 * Binds the analytics page's inflated view. bind looks for its eight children in a fixed order and
 * builds the binding around the root ConstraintLayout once all of them are found. A missing child
 * ends the search early and becomes a single NullPointerException that names the resource of the
 * id that failed.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturestats.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the analytics page (layout_analytics_fragment), as the page looks its views up. */
class LayoutAnalyticsFragmentBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val bottomContainer: LinearLayout,
    @JvmField val bottomContainerLeftButton: SushiButton,
    @JvmField val bottomContainerRightButton: SushiButton,
    @JvmField val ncv: NoContentView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val rvAnalytics: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutAnalyticsFragmentBinding {
            // Always holds the id being looked up, so after an early exit it still names the view
            // that was not found.
            var id = R.id.bottom_container
            // A failed lookup returns from this block, not from bind, so control falls through to
            // the throw below.
            run {
                val bottomContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.bottom_container_left_button
                val left = ViewBindings.findChildViewById<SushiButton>(view, id) ?: return@run
                id = R.id.bottom_container_right_button
                val right = ViewBindings.findChildViewById<SushiButton>(view, id) ?: return@run
                id = R.id.ncv
                val ncv = ViewBindings.findChildViewById<NoContentView>(view, id) ?: return@run
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
                id = R.id.rv_analytics
                val rv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
                // Reached only when every lookup succeeds; the root must be a ConstraintLayout or
                // the cast throws.
                return LayoutAnalyticsFragmentBinding(
                    view as ConstraintLayout, bottomContainer, left, right, ncv, progressBar, rv, swipeRefresh, toolbar
                )
            }
            // Example: if only the toolbar is missing, id was last set to R.id.toolbar, so the
            // message names that resource.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
