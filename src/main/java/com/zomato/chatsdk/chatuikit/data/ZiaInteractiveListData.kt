package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A bot message's options and whether they are shown. */
data class ZiaInteractiveListData(
    val showOptions: Boolean,
    val items: List<ZiaInteractiveItem>,
) : Serializable
