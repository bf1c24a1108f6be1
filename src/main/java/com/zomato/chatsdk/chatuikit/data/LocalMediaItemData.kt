package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A picture or video on the device, as the chat's media picker lists it: where it is and what kind. */
class LocalMediaItemData(
    val uri: String?,
    val mediaType: MediaType?,
) : RecyclerItemData, Serializable
