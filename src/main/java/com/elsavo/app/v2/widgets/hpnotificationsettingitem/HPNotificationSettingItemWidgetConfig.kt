package com.elsavo.app.v2.widgets.hpnotificationsettingitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A row of the notification settings page: whether its kind of notification is on ([notificationEnabled]); a toggle goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPNotificationSettingItemWidgetConfig(
    var notificationEnabled: Boolean? = null,
    override val type: String = "HP_NOTIFICATION_SETTING_ITEM_WIDGET",
    override val typeInt: Int = 444,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
