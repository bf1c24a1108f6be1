package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One text line of a bot card or option: an optional subtitle over its title. */
data class ZiaTextItem(
    val subtitle: TextData?,
    val title: TextData,
) : Serializable
