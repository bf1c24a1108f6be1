/*
 * Defines a Parcelable click contract that bundles what a click carries for tracking, display and
 * navigation through a deeplink.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.TrackingTable

interface ClickAction : Parcelable {
    val data: Any?
    val table: TrackingTable?
    val trackingData: TrackingData2?
    val value: String?
    val title: String?
    val deeplink: DeeplinkAction?
}
