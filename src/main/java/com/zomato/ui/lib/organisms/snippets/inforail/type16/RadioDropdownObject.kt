/*
 * Describes the dropdown attached to a filter chip: left and right icons, a title, background and
 * border colours, and the list of radio options. Gson reads each field from the annotated JSON
 * key. equals and hashCode both read all six fields in the same order, so equal dropdowns hash
 * alike.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every field is a nullable val with a null default. A dropdown without options therefore has
 * options as null, not an empty list, and callers have to handle both cases.
 */
class RadioDropdownObject(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("options") @Expose val options: List<RadioItem>? = null
) : Serializable {


    override fun toString(): String {
        return "RadioDropdownObject(leftIcon=" + this.leftIcon + ", rightIcon=" + this.rightIcon + ", title=" + this.title + ", bgColor=" + this.bgColor + ", borderColor=" + this.borderColor + ", options=" + this.options + ")"
    }


    /**
     * Folds the six fields as (running + fieldHash) * 31, with null counting as 0. Because options
     * comes last, it is added without a multiply, and a list hash depends on the order of its
     * elements, so the same RadioItem values in another order give a different result.
     */
    override fun hashCode(): Int {
        val iconData: IconData? = this.leftIcon
        val hashCode: Int = (iconData?.hashCode() ?: 0) * 31
        val iconData2: IconData? = this.rightIcon
        val hashCode2: Int = (hashCode + (iconData2?.hashCode() ?: 0)) * 31
        val textData2: TextData2? = this.title
        val hashCode3: Int = (hashCode2 + (textData2?.hashCode() ?: 0)) * 31
        val colorData: ColorData? = this.bgColor
        val hashCode4: Int = (hashCode3 + (colorData?.hashCode() ?: 0)) * 31
        val colorData2: ColorData? = this.borderColor
        val hashCode5: Int = (hashCode4 + (colorData2?.hashCode() ?: 0)) * 31
        val list: List<RadioItem>? = this.options
        return hashCode5 + (list?.hashCode() ?: 0)
    }


    /**
     * Checks the fields in hashCode order and returns false at the first mismatch. options
     * equality uses List equals, which compares size and then each RadioItem in order.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is RadioDropdownObject) {
            return false
        }
        val radioDropdownObject: RadioDropdownObject = obj
        if (this.leftIcon != radioDropdownObject.leftIcon) {
            return false
        }
        if (this.rightIcon != radioDropdownObject.rightIcon) {
            return false
        }
        if (this.title != radioDropdownObject.title) {
            return false
        }
        if (this.bgColor != radioDropdownObject.bgColor) {
            return false
        }
        if (this.borderColor != radioDropdownObject.borderColor) {
            return false
        }
        return this.options == radioDropdownObject.options
    }
}
