/*
 * Binds the growth approval tracking page from an already inflated root. bind casts the root to
 * LinearLayout, then looks up six children by id and passes them to the constructor in its order.
 * The lookups run in argument order, so the first absent id is the one reported.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** Views of fragment_growth_approval_tracking: toolbar, info line, filter row, request list, loader, empty view. */
class FragmentGrowthApprovalTrackingBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val tvInfo: TextView,
    val rvFilters: RecyclerView,
    val rvApprovals: RecyclerView,
    val progress: ProgressBar,
    val ncv: NoContentView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentGrowthApprovalTrackingBinding {
            // The NullPointerException carries the full resource name of the missing id, so the
            // crash points to the gap in the layout.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast comes first, so a root of another type fails before any child lookup.
            return FragmentGrowthApprovalTrackingBinding(
                view as LinearLayout,
                required(R.id.toolbar),
                required(R.id.tvInfo),
                required(R.id.rvFilters),
                required(R.id.rvApprovals),
                required(R.id.progress),
                required(R.id.ncv),
            )
        }
    }
}
