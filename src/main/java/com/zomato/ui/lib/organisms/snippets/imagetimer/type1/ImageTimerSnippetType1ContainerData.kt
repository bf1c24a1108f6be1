package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.PositionData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image timer type 1's card: its image (the gallery sizes its page from it) and its action button. */
class ImageTimerSnippetType1ContainerData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, PositionData, Serializable
