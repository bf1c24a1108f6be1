/*
 * Turns an inflated owner-hub home view into typed references. bind looks up every child by id,
 * builds the nested toolbar binding first, and then wraps it with the refresh layout, the list and
 * the empty view. Any absent id stops binding with a NullPointerException that names that id's
 * resource, so a caller gets either a whole binding or none. Fields are JVM fields for Java
 * callers.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.PulsingLogoContainer
import com.application.services.partner.ui.customviews.WobblingBellIcon
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturestats.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** Views of fragment_owner_hub_home (the owner hub's home): its toolbar, the pull-to-refresh list and its empty state. */
class FragmentLorvaBexHomeBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val lorvaBexTb: LorvaBexToolbarBinding,
    @JvmField val swipeRefreshLorvaBexHome: SwipeRefreshLayout,
    @JvmField val rvLorvaBex: RecyclerView,
    @JvmField val ncv: NoContentView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The home's toolbar: the outlet's logo (ringed while stories wait), name and address, the bell and the menu. */
    class LorvaBexToolbarBinding(
        @JvmField val rootView: LinearLayout,
        @JvmField val logoContainer: PulsingLogoContainer,
        @JvmField val ivLocation: ZRoundedImageView,
        @JvmField val tbTitle: TextView,
        @JvmField val tbSubtitle: TextView,
        @JvmField val notificationIcon: WobblingBellIcon,
        @JvmField val ivMore: ImageView,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        /**
         * The view passed in must itself be the LinearLayout root, or the cast throws. Each child,
         * the toolbar's own views included, is searched for from that root rather than from the
         * toolbar.
         */
        fun bind(view: View): FragmentLorvaBexHomeBinding {
            // Looks one id up under the root and casts it to the type its constructor slot
            // expects. Because the arguments are evaluated in order, the first missing id in that
            // order is the one reported.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentLorvaBexHomeBinding(
                view as LinearLayout,
                LorvaBexToolbarBinding(
                    required(R.id.lorvaBexTb), required(R.id.logoContainer), required(R.id.ivLocation),
                    required(R.id.tbTitle), required(R.id.tbSubtitle), required(R.id.notificationIcon), required(R.id.ivMore),
                ),
                required(R.id.swipeRefreshLorvaBexHome), required(R.id.rvLorvaBex), required(R.id.ncv),
            )
        }
    }
}
