package com.zomato.chatsdk.chatuikit.data

/** The bubble owner a message meta names: its side (the user's own when unset), ids, picture and name. */
fun ChatMessageMeta.toOwnerInfo(): MessageOwnerInfo = MessageOwnerInfo(
    ownerType = owner ?: SenderType.SENDER,
    clientId = clientId,
    ownerId = userId,
    ownerImage = senderImage,
    ownerName = senderName,
)
