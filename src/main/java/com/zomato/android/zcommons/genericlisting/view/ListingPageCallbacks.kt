package com.zomato.android.zcommons.genericlisting.view

import android.content.Intent
import android.view.View
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData

// What the listing page does with some of its view model's streams (GenericListingViewModel).

/** The page's back was tapped: the screen goes back. */
class BackCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        listingFragment.activity?.onBackPressed()
    }
}

/** The view model asked for another screen: the intent it posted is started. */
class NavigationCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Intent)?.let { listingFragment.launchIntent(it) }
    }
}

/** The page was asked to refresh: the view model loads it again. */
class RefreshCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        listingFragment.viewModel?.refresh()
    }
}

/** Shows the page's overlay as [type] (NitroOverlayData's), or hides it when [type] is null. */
private fun showOverlay(listingFragment: GenericListingFragment, type: Int?) {
    listingFragment.overlay?.apply {
        if (type != null) {
            setOverlayType(type)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}

/** The page's inline loader: the overlay shows a loader while the value is true. */
class ProgressCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = showOverlay(listingFragment, NitroOverlayData.OVERLAY_LOADER.takeIf { value == true })
}

/** The page's blocking loader: the overlay shows a loader while the value is true. */
class DialogCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = showOverlay(listingFragment, NitroOverlayData.OVERLAY_LOADER.takeIf { value == true })
}

/** The page's error stub: true shows the overlay's no-content state, false hides the overlay. */
class ErrorCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = showOverlay(listingFragment, NitroOverlayData.OVERLAY_NO_CONTENT.takeIf { value == true })
}

/** Runs the action the view model posted (when the value is one) through the page's click handler. */
private fun runPostedAction(listingFragment: GenericListingFragment, value: Any?) {
    (value as? ActionItemData)?.let {
        listingFragment.handleItemClick(it, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
    }
}

/** The view model asked for the price sheet: the action it posted runs through the page's click handler. */
class PriceCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = runPostedAction(listingFragment, value)
}

/** The view model asked for an intermediate sheet: the action it posted runs through the page's click handler. */
class PopupCallback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = runPostedAction(listingFragment, value)
}

/** The view model asked for a dialog: the action it posted runs through the page's click handler. */
class DialogV2Callback(private val listingFragment: GenericListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = runPostedAction(listingFragment, value)
}
