package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** The fields of the plain cards several snippet types are: an image, a title, a subtitle and the card's click action. */
open class ImageTitleCardData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
