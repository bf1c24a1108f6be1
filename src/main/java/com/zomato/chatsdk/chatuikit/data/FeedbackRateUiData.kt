package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * One choice of the chat's rating row: the server's key and extra data for it, its value and text, its image when
 * not chosen and when chosen, whether it starts chosen, and whether it is chosen now.
 */
data class FeedbackRateUiData(
    val key: String?,
    val extraData: Any?,
    val id: Int,
    val text: String,
    val unselectedImage: ImageData?,
    val selectedImage: ImageData?,
    val isDefaultSelected: Boolean,
    var isSelected: Boolean,
)
