package com.application.services.uikit.utils.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Tracking data of a partner list item: the analytics table and the payload sent to it. */
@Parcelize
data class TrackingData2(
    val tableName: String? = null,
    val payload: String? = null
) : Parcelable
