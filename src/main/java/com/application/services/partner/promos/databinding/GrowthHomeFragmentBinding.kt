/*
 * Binds the growth tab layout: the side-menu image, the toolbar, the pull-to-refresh container and
 * the card list inside it. Bind finds the four views by id and throws if any is absent. The root
 * must be a ConstraintLayout.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R

/** Views of growth_home_fragment: the growth tab's bar, its card list under pull-to-refresh. */
class GrowthHomeFragmentBinding(
    private val rootView: ConstraintLayout,
    val imgNavDrawer: ImageView,
    val toolbar: Toolbar,
    val swipeRefresh: SwipeRefreshLayout,
    val rvCampaigns: RecyclerView,
) : ViewBinding {
    /**
     * Narrows the root to ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): GrowthHomeFragmentBinding {
            // Finds a child by id or throws NullPointerException with the id's resource name, so a
            // layout missing one of these views fails at bind.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run left to right: the root cast, then the image, toolbar, refresh
            // container and list. The first missing one is the one reported.
            return GrowthHomeFragmentBinding(
                view as ConstraintLayout,
                required(R.id.imgNavDrawer),
                required(R.id.toolbar),
                required(R.id.swipeRefresh),
                required(R.id.rvCampaigns),
            )
        }
    }
}
