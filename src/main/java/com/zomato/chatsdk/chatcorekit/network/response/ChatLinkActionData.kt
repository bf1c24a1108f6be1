package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** An action that sets the chat's top info banner: its id, title, image or icon and background; status "hidden" takes it down. */
data class ChatLinkActionData(
    @SerializedName("banner_id") val bannerId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: TextData2? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("icon") val icon: IconData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
