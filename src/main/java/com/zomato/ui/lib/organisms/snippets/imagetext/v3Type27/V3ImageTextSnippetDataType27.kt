package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 27 from the server: the animation a tap swaps its image for. */
data class V3ImageTextSnippetDataType27(
    @Expose @SerializedName("lottie") val lottieData: AnimationData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable {
    /** Set once a tap has swapped the image for the animation. */
    var lottieShown: Boolean = false

    /** Holds the tracking sent when the card is tapped: the card's own. */
    val trackingDataProvider: TrackingDataHolder
        get() = this
}
