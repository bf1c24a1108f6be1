package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A bot message whose options are answered together (steppers, radio choices), with the buttons that send them. */
interface ZiaInteractiveGroup {
    val interactiveData: ZiaInteractiveListData
    val buttons: List<ButtonData>?

    /** Who sent the message. */
    fun getOwnerInfo(): MessageOwnerInfo?

    /** Sent by the agent or other party. */
    fun getIsReceiver(): Boolean

    /** Sent by the bot. */
    fun getIsBotMessage(): Boolean

    /** The message's heading line. */
    fun getTitle(): TextData?
}
