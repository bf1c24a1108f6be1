package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Draws an alert's buttons; a tapped button goes to [actionHandler]. */
class AlertActionsRenderer(val actionHandler: AlertActionHandler) {

    interface AlertActionHandler {
        fun handleAction(action: ButtonData?)
    }
}
