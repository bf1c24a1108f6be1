package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData

/**
 * One attachment icon of the chat input: which picker it opens, its icon and the server's id for it, if any.
 */
data class AttachmentOptionData(
    val type: ChatMoleculeType,
    val iconData: IconData?,
    val id: String?,
)
