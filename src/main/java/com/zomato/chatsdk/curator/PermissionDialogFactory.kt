/*
 * Builds the data for the permission dialog, switching the title and the primary button text on
 * whether the permission was already denied. Texts come from ChatConstants and AtomicInitHolder,
 * and button colours come from ChatSDKInit's theme colour, so those must be ready before the call.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatDialogs
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicInitHolder

object PermissionDialogFactory {
    /**
     * When isDenied is false the first-request title and primary label are used; when true, the
     * denied variants are. The secondary button is the same in both cases.
     */
    fun createPermissionDialog(isDenied: Boolean) = ChatDialogs.PermissionDialogData(
        iconButtonData = IconData(
            _code = "E967",
        ),
        textData = TextDataFactory.create(
            type = 14,
            textData = TextData2(
                text = if (isDenied.not()) ChatConstants.PERMISSION_DIALOG_TITLE else ChatConstants.PERMISSION_DIALOG_TITLE_DENIED,
                color = ChatColors.primaryTextColor(),
            ),
            textColor = R.color.sushi_grey_900,
        ),
        primaryButton = ButtonData().apply {
            text = if (isDenied.not()) AtomicInitHolder.getString(R.string.chat_sdk_permission_dialog_primary_button)
                else AtomicInitHolder.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
            color = ChatSDKInit.themeColor()
        },
        secondaryButton = ButtonData().apply {
            text = AtomicInitHolder.getString(R.string.chat_sdk_permission_dialog_secondary_button)
            color = ChatSDKInit.themeColor()
        },
    )
}
