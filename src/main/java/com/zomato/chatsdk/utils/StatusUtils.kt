/*
 * Turns a sent message's delivery status into the label shown under it, read from the
 * application's string resources.
 */
package com.zomato.chatsdk.utils

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.init.ChatSdkInitializer

/** The text under a sent message that says where it is. */
object StatusUtils {
    /**
     * The when has no else branch, so a new DeliveryStatus value stops compilation here until it
     * is given a label.
     */
    fun getStatusLabel(status: DeliveryStatus): String = ChatSdkInitializer.requireApplication().getString(
        when (status) {
            DeliveryStatus.FAILED -> R.string.chat_sdk_status_failed
            DeliveryStatus.SENDING -> R.string.chat_sdk_status_sending
            DeliveryStatus.SENT -> R.string.chat_sdk_status_sent
            DeliveryStatus.DELIVERED -> R.string.chat_sdk_status_delivered
            DeliveryStatus.READ -> R.string.chat_sdk_status_read
        }
    )
}
