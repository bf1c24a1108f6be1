package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A shown toast, handing its button's click action to the screen. */
interface ToastActionHost {
    val interaction: ToastActionListener?

    interface ToastActionListener {
        fun handleButtonClickInteraction(actionItemData: ActionItemData?)
    }
}
