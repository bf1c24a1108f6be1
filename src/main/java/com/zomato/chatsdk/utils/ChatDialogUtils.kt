package com.zomato.chatsdk.utils

/** The chat's confirmation dialogs. */
object ChatDialogUtils {

    /** Told when the user confirms a dialog. */
    interface DialogInteraction {
        fun onConfirm()
    }
}
