package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A bot message's options and whether they are shown. */
data class ZiaInteractiveListData(
    val showOptions: Boolean,
    val items: List<ZiaInteractiveItem>,
) : Serializable {
    /** False once the user has answered: the options stay shown but take no more taps. */
    var userCanAct: Boolean = true
}
