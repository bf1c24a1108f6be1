package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatuikit.data.SenderType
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

    /** The bubble of a message from [owner]: the user's own bubble, or a plain one for the other side and the bot. */
    fun getBubbleColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) getBubbleColor() else ColorData("grey", "050")

    fun getMessageTextColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) getMessageTextColor() else ColorData("grey", "900")

    fun getBorderColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) getBubbleStrokeColor() else ColorData("grey", "200")

    /** The mark of a highlighted (searched or jumped-to) message from [owner]. */
    fun getHighlightColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) ColorData("red", "200") else ColorData("grey", "300")

    fun getAudioWaveColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) getSenderAudioWaveColor() else ColorData("grey", "500")

    /** The text of a message the app can't show. */
    fun getUnsupportedTextColor(owner: SenderType): ColorData =
        if (owner == SenderType.SENDER) ColorData("grey", "700") else ColorData("grey", "600")

    /** The wave of the user's own voice message. */
    fun getSenderAudioWaveColor(): ColorData = ColorData("red", "400")

    /** The tag (e.g. the outlet the user sends as) over the user's own messages. */
    fun getSenderTagColor(): ColorData = ColorData("red", "500")

    /** A quoted message inside a bubble: by the user ([isSender]) or not. */
    fun getReplyBackgroundColor(isSender: Boolean): ColorData =
        if (isSender) ColorData("red", "100") else ColorData("grey", "100")

    fun getReplyBorderColor(isSender: Boolean): ColorData =
        if (isSender) ColorData("red", "500") else ColorData("grey", "500")

    fun getReplyIconColor(isSender: Boolean): ColorData =
        if (isSender) ColorData("red", "500") else ColorData("grey", "600")

    fun getReplyTitleColor(isSender: Boolean): ColorData =
        if (isSender) getQuoteColor() else ColorData("grey", "800")

    /** The session notes in the list (chat started, agent joined). */
    fun getSessionTextColor(): ColorData = ColorData("grey", "600")
}
