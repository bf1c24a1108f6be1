package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * One option of a bot message the user answers: how it is answered ([type]), its server id and entry key, the text
 * lines it shows, the content its answer carries back to the server, and its buttons.
 */
data class ZiaInteractiveItem(
    val type: InteractiveType,
    val id: Long,
    val key: String,
    val displayData: ZiaInteractiveDisplayData,
    var actionContent: Any?,
    val buttons: List<ButtonData>? = null,
) : Serializable

/** The text lines an option shows, and the extra items under them. */
data class ZiaInteractiveDisplayData(
    val items: List<ZiaTextItem> = emptyList(),
    val extraItems: List<Any>? = null,
) : Serializable
