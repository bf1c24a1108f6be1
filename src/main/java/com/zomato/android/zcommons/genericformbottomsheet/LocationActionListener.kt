/*
 * Reacts to location events for the sheet. Only onActionReceived does anything; every other
 * callback is empty.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.location.LocationHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class LocationActionListener(private val sheet: GenericFormBottomSheet) : LocationHelper.LocationCallback {
    override fun onPermissionDenied() {}
    override fun onPermissionPermanentlyDenied() {}
    override fun onLocationFetchFailed() {}
    override fun onLocationFetched() {}
    override fun onPermissionGranted() {}
    override fun onGpsDisabled() {}
    override fun onLocationFetchStarted() {}
    override fun onGpsEnabled() {}
    override fun logAndPrintException(exception: Exception?) {}
    /**
     * Runs the action, records an impression of the current sticky snippet value, then animates
     * the sheet.
     */
    override fun onActionReceived(data: ActionItemData) {
        sheet.handleAction(data, true)
        AtomicInitHolder.provider?.getTracker()?.trackImpression(sheet.viewModel?.getStickySnippetLiveData()?.value, null)
        // The animation runs only while the fragment is added and its activity is neither
        // finishing nor destroyed.
        sheet.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
            sheet.animateSheet(6)
        }
    }
}
