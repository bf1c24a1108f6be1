package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Image-text v2 type 78's card model: an image and a title, the card's stepper listener told with it. */
class V2ImageTextSnippetDataType78(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseSnippetData(), RecyclerItemData, ImageDataProvider
