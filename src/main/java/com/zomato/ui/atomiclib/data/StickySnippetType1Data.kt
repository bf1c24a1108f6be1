package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A sticky header band's data (a list item, the page keeps its position): its left and right blocks, each a title, subtitle and round image. */
data class StickySnippetType1Data(
    @Expose @SerializedName("left_container") val leftContainer: ContainerData? = null,
    @Expose @SerializedName("right_container") val rightContainer: ContainerData? = null,
) : RecyclerItemData, Serializable {

    /** One block of the band. */
    data class ContainerData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
    ) : Serializable
}
