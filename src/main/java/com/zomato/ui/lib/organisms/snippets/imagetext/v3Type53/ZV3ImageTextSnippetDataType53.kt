package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text v3 type 53: a card over a background image (the gallery sizes its page from that image). */
class ZV3ImageTextSnippetDataType53(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable
