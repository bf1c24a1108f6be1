package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A notification sent to the supplies user: whether it was read and the outlets it is meant for ([outletData]). */
data class UserNotification(
    @SerializedName("IsRead") val isRead: Boolean? = null,
    @SerializedName("OutletData") val outletData: NotificationOutletData? = null,
)

/** The outlets a notification is meant for, by id; none given means every outlet. */
data class NotificationOutletData(
    @SerializedName("OutletIds") val outletIds: List<String>? = null,
)
