package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The window's loading screen: its image and the animation over it. */
data class ChatWindowPayload(
    val image: ImageData,
    val animation: AnimationData,
) : Serializable
