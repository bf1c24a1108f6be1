package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A notification sent to the supplies user: its title and message, whether it was read and the outlets it is meant for ([outletData]). */
@Parcelize
data class UserNotification(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("IsRead") val isRead: Boolean? = null,
    @SerializedName("OutletData") val outletData: NotificationOutletData? = null,
) : Parcelable

/** The outlets a notification is meant for, by id; none given means every outlet. */
@Parcelize
data class NotificationOutletData(
    @SerializedName("OutletIds") val outletIds: List<String>? = null,
) : Parcelable
