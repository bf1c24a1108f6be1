package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * A banner's or card's call to action: its button and what a tap runs, with the two lines of text a banner shows
 * beside it.
 */
class ChatCardActionData(
    val buttonData: ButtonData? = null,
    val clickAction: ActionItemData? = null,
    val primaryText: TextData2? = null,
    val secondaryText: TextData2? = null,
) : Serializable {
    /** What a tap runs: the click action's payload. */
    val actionData: Any?
        get() = clickAction?.actionData
}
