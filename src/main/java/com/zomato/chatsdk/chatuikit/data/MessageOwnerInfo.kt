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
) : Serializable {
    /** The name and picture shown over the bubble in chat v2 (the sender's, set by the curator). */
    var displayName: TextData? = null
    var displayImage: ImageData? = null
}
