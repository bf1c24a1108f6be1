package com.zomato.chatsdk.chatuikit.helpers

/**
 * Where a sent message is on its way. The order is the order a message moves through (a failed one moves no
 * further): the window takes the status after the current one when the server confirms a step.
 */
enum class DeliveryStatus {
    FAILED,
    SENDING,
    SENT,
    DELIVERED,
    READ,
}
