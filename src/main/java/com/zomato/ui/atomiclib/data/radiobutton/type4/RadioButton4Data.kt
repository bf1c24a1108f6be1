package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

// Primary class representing the data model for a RadioButton4
class RadioButton4Data(
    // Unique identifier for the RadioButton4
    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    // Data for the title
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    // Data for the subtitle
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    // Data for the image shown to the left of the RadioButton4
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData2? = null,

    // Boolean indicating whether the RadioButton4 is selected by default
    @Expose
    @SerializedName("default_selected")
    private var isDefaultSelected: Boolean? = null,

    // Actions to be performed when the RadioButton4 is clicked
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null
) : BaseTrackingData(), IconTagProvider, BgColorProvider, BgColorProvider2, SpanLayoutHolder, RecyclerItemData {

    // Method to compare two RadioButton4Data objects
    override fun equals(other: Any?): Boolean {
        // Check if both objects are the same
        if (this === other) return true
        // Check if the other object is an instance of RadioButton4Data
        if (other !is RadioButton4Data) return false

        // Compare each field of the two objects
        if (id != other.id) return false
        // Fields are compared with ==, which is null-safe: two null fields count as equal, and a
        // null against a non-null value does not.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        // isDefaultSelected is a var and takes part in both equals and hashCode, so changing it on
        // an instance already held as a hash key would leave that entry unreachable.
        if (isDefaultSelected != other.isDefaultSelected) return false
        if (clickAction != other.clickAction) return false

        // If all fields are the same, return true
        return true
    }

    // Method to generate a hash code for the RadioButton4Data object
    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31, so field order affects the result.
        // With only id set, the result is id.hashCode() * 31^5 = id.hashCode() * 28629151,
        // wrapping on Int overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (isDefaultSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    // Method to generate a string representation of the RadioButton4Data object
    override fun toString(): String {
        // Includes the private fields isDefaultSelected and clickAction, which can be read from
        // outside only through this string.
        return "RadioButton4Data(id=$id, titleData=$titleData, subtitleData=$subtitleData, " +
                "imageData=$imageData, isDefaultSelected=$isDefaultSelected, clickAction=$clickAction)"
    }

}
