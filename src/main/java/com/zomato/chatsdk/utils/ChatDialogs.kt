package com.zomato.chatsdk.utils

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The dialogs the chat SDK shows. */
object ChatDialogs {
    /** A dialog asking for a permission: its icon, its title and its two buttons. */
    data class PermissionDialogData(
        val iconButtonData: IconData?,
        val textData: ZTextData?,
        val primaryButton: ButtonData?,
        val secondaryButton: ButtonData?,
    )
}
