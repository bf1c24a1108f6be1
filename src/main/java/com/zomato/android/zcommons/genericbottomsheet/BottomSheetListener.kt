/*
 * Callbacks to a sheet's host for tracking event maps and for dismissal.
 */
package com.zomato.android.zcommons.genericbottomsheet

import java.util.LinkedHashMap

interface BottomSheetListener {
    fun sendTrackingData(eventMap: LinkedHashMap<*, *>)

    fun onDismiss()
}
