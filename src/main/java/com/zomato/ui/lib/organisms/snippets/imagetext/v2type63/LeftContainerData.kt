/*
 * Holds the optional background and overlay images for the left side of a type-63 image-text
 * snippet, read by Gson from bg_image and overlay_image, and compares instances by the value of
 * both images.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class LeftContainerData(
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImageData: ImageData? = null,
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeftContainerData) return false

        if (bgImageData != other.bgImageData) return false
        if (overlayImageData != other.overlayImageData) return false

        return true
    }

    /**
     * A null image hashes to 0 through Kotlin's nullable hashCode extension, so two null images
     * give 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = bgImageData.hashCode()
        result = 31 * result + overlayImageData.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeftContainerData(bgImageData=$bgImageData, overlayImageData=$overlayImageData)"
    }
}
