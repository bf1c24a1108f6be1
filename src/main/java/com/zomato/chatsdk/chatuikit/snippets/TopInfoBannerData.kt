package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The info banner over the chat: its id, its message, an image or icon beside it and its background. */
data class TopInfoBannerData(
    val id: Int?,
    val message: TextData2,
    val image: ImageData?,
    val icon: IconData?,
    val backgroundColor: ColorData?,
) : Serializable
