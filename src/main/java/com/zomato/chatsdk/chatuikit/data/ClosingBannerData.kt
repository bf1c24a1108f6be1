package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The banner shown when the chat closes: its kind, title, cards (one button each), subtitle and id. */
data class ClosingBannerData(
    val type: String?,
    val title: TextData2?,
    val cards: List<ChatCardUiData>?,
    val subtitle: TextData2?,
    val id: String?,
) : Serializable
