package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A model that holds an action [button]. */
interface ActionButtonHolder {
    val button: ButtonData?
}
