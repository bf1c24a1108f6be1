package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Who a bubble is from, as the window shows it: the side ([ownerType]), the sender's client kind and id,
 * role, picture, name and the line under the name.
 */
data class MessageOwnerInfo(
    val ownerType: SenderType,
    val clientId: Int? = null,
    val ownerId: String? = null,
    val ownerRole: String? = null,
    val ownerImage: ImageData? = null,
    val ownerName: TextData? = null,
    val ownerSubtitle: TextData? = null,
) : Serializable
