package com.elsavo.app.v2.notification

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.utilities.currentUserId
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Builds UI item configs for notification list & pagination.
 */
class NotificationItemBuilder(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var refreshing = false

    companion object {

        /**
         * Builds UI item configs for notification list & pagination.
         */
        fun buildItems(notifications: List<Any>, vm: HPNotificationVM): ArrayList<HPWidgetConfig> {
            val items = ArrayList<HPWidgetConfig>()

            // Every element must be a UserNotification or the cast throws. A null isRead counts as
            // unread.
            notifications.forEachIndexed { index, raw ->
                val notification = raw as UserNotification

                items += HPNotificationItemWidgetConfig(
                    notification,
                    notification.isRead ?: false
                ).apply {
                    // position is the notification's place in the input list.
                    position = index
                    viewModel = vm
                }
            }

            return items
        }

        /**
         * Builds filtered notification item configs.
         */
        fun buildFilteredItems(
            notifications: List<Any>,
            vm: HPNotificationVM
        ): ArrayList<HPWidgetConfig> {

            val items = ArrayList<HPWidgetConfig>()
            // Read once per call and compared against every notification's outletIds.
            val userId = currentUserId()

            notifications.forEachIndexed { index, raw ->
                val notification = raw as UserNotification

                val notificationOutletData =
                    notification.outletData

                /**
                 * Skip notification if:
                 * outlet data has an id list AND the current id is not in it
                 */
                if (notificationOutletData != null) {
                    val outletUserList = notificationOutletData.outletIds

                    if (outletUserList != null && !outletUserList.contains(userId)) {
                        return@forEachIndexed
                    }
                }

                items += HPNotificationItemWidgetConfig(
                    notification,
                    notification.isRead ?: false
                ).apply {
                    // position keeps the index from the unfiltered list, so skipped items leave gaps.
                    // Example: dropping item 1 of three gives positions 0 and 2.
                    position = index
                    viewModel = vm
                }
            }

            return items
        }
    }

}
