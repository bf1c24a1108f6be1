package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Turns the server's option lists into what the window's pills show. */
object ChatCurator {
    /**
     * The options from [startIndex] on as pills; an option without a button or an action is left out. Buttons
     * without a type are drawn as [defaultType] ("outline" when null).
     */
    @JvmStatic
    fun curateOptions(startIndex: Int, options: List<ChatCardActionData>?, defaultType: String?): List<ChatSDKActionData>? =
        options?.drop(startIndex)?.mapNotNull { option ->
            val buttonData: ButtonData = option.buttonData ?: return@mapNotNull null
            val clickAction = option.clickAction ?: return@mapNotNull null
            buttonData.type = buttonData.type ?: defaultType ?: "outline"
            ChatSDKActionData(buttonData, clickAction)
        }
}
