package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A text card (the chat's header card): title, subtitle, image, label-value lines, corner radii and tag. */
data class CardData(
    val title: TextData?,
    val subtitle: TextData?,
    val image: ImageData?,
    val items: List<ChatItemData>,
    val bottomRadius: Float?,
    val topRadius: Float?,
    val tagData: TagData?,
) : RecyclerItemData, Serializable

/** One line of a text card: a label and its value. */
data class ChatItemData(
    val label: TextData?,
    val value: TextData?,
) : Serializable
