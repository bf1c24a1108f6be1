package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Crystal (order tracking) snippet type 3: a title row with left and right texts, a subtitle with a tag, and an image. */
data class CrystalSnippetDataType3(
    @Expose @SerializedName("left_title") val leftTitle: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null
) : BaseSnippetData(), RecyclerItemData {
    /** What a tap on the snippet tracks: the snippet's own tracking. */
    val trackingDataHolder: TrackingDataHolder
        get() = this
}
