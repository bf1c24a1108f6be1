package com.zomato.android.zcommons.popups

import android.view.View

/**
 * A shown popup: its view ([popupView]), the tag of the module whose handler resolves its actions ([handlerKey]) and
 * what hears it close ([callback]).
 */
class PopupHolder(val popupView: View, val handlerKey: String?, var callback: Callback? = null) {

    /** Told when the popup is closed. */
    interface Callback {
        fun onDismiss()
    }
}
