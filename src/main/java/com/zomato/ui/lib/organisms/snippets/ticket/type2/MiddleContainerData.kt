/*
 * Describes the middle section of a type-2 ticket snippet: one image and six separately keyed
 * subtitle text slots, read from JSON through Gson annotations. All fields are read-only, and
 * equals, hashCode and toString each walk the same seven fields in declaration order.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Each subtitle slot maps to the JSON key of the same name, and a slot that is absent from the
 * payload stays null.
 */
class MiddleContainerData(
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData2? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData2? = null,
    @Expose
    @SerializedName("subtitle5")
    val subtitle5: TextData2? = null,
    @Expose
    @SerializedName("subtitle6")
    val subtitle6: TextData2? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleContainerData) return false
        // Slots are compared position by position, so moving the same text from subtitle2 to
        // subtitle3 makes two instances unequal.
        if (image != other.image) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (subtitle4 != other.subtitle4) return false
        if (subtitle5 != other.subtitle5) return false
        if (subtitle6 != other.subtitle6) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the image hash, or 0 when image is null, then folds in each later field as
        // 31 times the running result plus that field's hash. An instance with every field null
        // therefore hashes to 0.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (subtitle4?.hashCode() ?: 0)
        result = 31 * result + (subtitle5?.hashCode() ?: 0)
        result = 31 * result + (subtitle6?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiddleContainerData(image=$image, subtitle1=$subtitle1, subtitle2=$subtitle2, subtitle3=$subtitle3, subtitle4=$subtitle4, subtitle5=$subtitle5, subtitle6=$subtitle6)"
    }
}
