package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A bot message whose options are answered together (steppers, radio choices), with the buttons that send them. */
interface ZiaInteractiveGroup {
    val interactiveData: ZiaInteractiveListData
    val buttons: List<ButtonData>?
}
