package com.zomato.android.zcommons.popups

import android.view.View

/**
 * A shown popup: its [popupView], the key of the click-action handler its actions go through ([handlerKey]), and
 * who hears its button ([listener]) and its dismissal ([callback]).
 */
class PopupHolder(
    val popupView: View,
    val handlerKey: String?,
    val listener: Listener? = null,
    val callback: Callback? = null
) {

    interface Listener {
        fun onButtonClicked()
    }

    interface Callback {
        fun onDismiss()
    }
}
