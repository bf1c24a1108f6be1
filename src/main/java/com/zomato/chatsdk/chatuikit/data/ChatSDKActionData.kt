package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A quick pill: its button and the action a tap runs; [width] (pixels, 0 for its own) and [lineCount] are fixed
 * when the pills are laid out together.
 */
data class ChatSDKActionData(
    val buttonData: ButtonData,
    val clickAction: ActionItemData,
) {
    var width: Int = 0
    var lineCount: Int = 1
}
