package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.ColorData

/** The chat window's colours, as palette colours of the UI kit (name and tint). */
object ChatColors {
    fun accentColor(): ColorData = ColorData("red", "500")

    fun backgroundColor(): ColorData = ColorData("white")

    fun primaryTextColor(): ColorData = ColorData("grey", "900")

    /** The user's own bubble. */
    fun getBubbleColor(): ColorData = ColorData("red", "050")

    fun getMessageTextColor(): ColorData = ColorData("grey", "900")

    /** The edge of the user's own bubble. */
    fun getBubbleStrokeColor(): ColorData = ColorData("red", "100")

    /** Behind a photo's or video's caption. */
    fun getMediaCaptionBgColor(): ColorData = ColorData("grey", "050")

    fun getCaptionColor(): ColorData = ColorData("grey", "700")

    /** The sender's name over a quoted message. */
    fun getQuoteColor(): ColorData = ColorData("red", "500")

    fun getSenderNameColor(): ColorData = ColorData("grey", "800")

    fun getReactionColor(): ColorData = ColorData("grey", "100")

    /** Behind a photo or video while it loads. */
    fun getMediaBackgroundColor(): ColorData = ColorData("grey", "200")

    fun getTimestampRightColor(): ColorData = ColorData("grey", "500")

    /** A failed message's mark is red and a read one's blue; the others grey. */
    fun getDeliveryStatusColor(status: DeliveryStatus?): ColorData = when (status) {
        DeliveryStatus.FAILED -> ColorData("red", "500")
        DeliveryStatus.READ -> ColorData("blue", "500")
        else -> ColorData("grey", "500")
    }
}
