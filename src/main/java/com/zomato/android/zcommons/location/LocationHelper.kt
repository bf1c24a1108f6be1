package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The commons kit's location fetch; a screen hears of its permission, GPS and fetch steps through [LocationCallback]. */
class LocationHelper {

    /** The steps of a location fetch, and the action the fetched location leads to. */
    interface LocationCallback {
        fun onPermissionDenied()
        fun onPermissionPermanentlyDenied()
        fun onLocationFetchFailed()
        fun onLocationFetched()
        fun onPermissionGranted()
        fun onGpsDisabled()
        fun onLocationFetchStarted()
        fun onGpsEnabled()
        fun logAndPrintException(exception: Exception?)
        fun onActionReceived(data: ActionItemData)
    }
}
