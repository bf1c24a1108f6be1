package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A card's highlight image: the image, the two colours of the ring drawn round it and whether the
 * user has opened it (the ring then turns grey).
 */
class ProgressiveImageData(
    gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("is_clicked") var isClicked: Boolean? = null
) : ImageData() {
    init {
        // The ring's gradient is the image's own "gradient".
        this.gradientColorData = gradientColorData
    }
}
