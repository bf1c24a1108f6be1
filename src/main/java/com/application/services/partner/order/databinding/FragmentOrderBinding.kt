package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.WobblingBellIcon
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.SwitchButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

/**
 * Views of fragment_order (the orders tab): update bar, toolbar with bell and outlet toggle, status
 * line, status tabs, the pull-to-refresh order list with its state view and the delayed-orders pill.
 */
class FragmentOrderBinding(
    val rootView: LinearLayout,
    val appUpdateNotificationBar: LinearLayout,
    val orderToolbar: Toolbar,
    val rushMode: TextView,
    val notificationIcon: WobblingBellIcon,
    val resStatusToggle: SwitchButton,
    /** The info glyph beside the outlet toggle: shown while the outlet is off and the toggle feature is on. */
    val iconText: TextView,
    val statusInfoText: SushiTextView,
    val statusInfoButton: TextView,
    val resOfflineDetails: TextView,
    val allOrders: TextView,
    val tabs: SushiTabLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val rvOrdersList: RecyclerView,
    val ncv: NoContentView,
    val delayedOrderPill: PillBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The delayed-orders pill: its frame and its text. */
    class PillBinding(val rootView: LinearLayout, val txtTitle: SushiTextView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        fun bind(view: View): FragmentOrderBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val pill: LinearLayout = required(R.id.delayedOrderPill)
            return FragmentOrderBinding(
                view as LinearLayout, required(R.id.appUpdateNotificationBar), required(R.id.orderToolbar),
                required(R.id.rushMode), required(R.id.notificationIcon), required(R.id.resStatusToggle), required(R.id.iconText),
                required(R.id.statusInfoText), required(R.id.statusInfoButton), required(R.id.resOfflineDetails),
                required(R.id.allOrders), required(R.id.tabs), required(R.id.swipeRefresh), required(R.id.rvOrdersList),
                required(R.id.ncv), PillBinding(pill, required(R.id.txtTitle)),
            )
        }
    }
}
