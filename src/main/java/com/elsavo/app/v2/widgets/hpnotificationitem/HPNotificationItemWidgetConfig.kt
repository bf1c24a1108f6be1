package com.elsavo.app.v2.widgets.hpnotificationitem

import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** One row of the notifications page: the [notification] and whether it was read. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPNotificationItemWidgetConfig(
    val notification: UserNotification? = null,
    val isRead: Boolean = false,
    override val type: String = "HP_NOTIFICATION_ITEM_WIDGET",
    override val typeInt: Int = 425,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(notification = notification?.copy()).also { it.copyFrom(this) }
}
