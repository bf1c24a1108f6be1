/*
 * Describes a snippet's left block: a main image, a background image or colour, a top-left image,
 * a nested BottomContainerData and a corner radius. All six fields are optional and Gson reads
 * them from the JSON keys shown. Equality, hashing and the text form cover all six fields. The
 * nested container takes part through its own equals and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class LeftContainerData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeftContainerData) return false

        if (imageData != other.imageData) return false
        if (bgImageData != other.bgImageData) return false
        if (bgColorData != other.bgColorData) return false
        if (topLeftImageData != other.topLeftImageData) return false
        // Delegates to BottomContainerData.equals, which compares only its colour and title.
        if (bottomContainerData != other.bottomContainerData) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        result = 31 * result + (topLeftImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        // A null radius adds 0 here, the same as a radius of 0f because 0f also hashes to 0.
        // equals still tells the two apart.
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeftContainerData(imageData=$imageData, bgImageData=$bgImageData, bgColorData=$bgColorData, " +
                "topLeftImageData=$topLeftImageData, bottomContainerData=$bottomContainerData, " +
                "cornerRadius=$cornerRadius)"
    }
}
