/*
 * Holds six optional colours for filter items: text, background and border, each in a selected and
 * an unselected state. Gson fills them from the snake_case JSON keys in the @SerializedName
 * annotations, and Serializable lets the config travel inside its parent data. toString, hashCode
 * and equals all read the same six fields in the same order, so two configs that compare equal
 * also hash alike. A null colour equals only another null and adds 0 to the hash.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property is a val with a null default, so an instance does not change after construction,
 * and a key missing from the JSON leaves that colour null.
 */
class FilterItemsConfig(
    @SerializedName("selected_text_color") @Expose val selectedTextColor: ColorData? = null,
    @SerializedName("unselected_text_color") @Expose val unselectedTextColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("unselected_bg_color") @Expose val unselectedBgColor: ColorData? = null,
    @SerializedName("selected_border_color") @Expose val selectedBorderColor: ColorData? = null,
    @SerializedName("unselected_border_color") @Expose val unselectedBorderColor: ColorData? = null
) : Serializable {


    override fun toString(): String {
        return "FilterItemsConfig(selectedTextColor=" + this.selectedTextColor + ", unselectedTextColor=" + this.unselectedTextColor + ", selectedBgColor=" + this.selectedBgColor + ", unselectedBgColor=" + this.unselectedBgColor + ", selectedBorderColor=" + this.selectedBorderColor + ", unselectedBorderColor=" + this.unselectedBorderColor + ")"
    }


    /**
     * Folds the fields as running = (running + fieldHash) * 31 in declaration order, with a null
     * field counting as 0, and the last field is added without a final multiply. With only
     * selectedTextColor set, to a colour whose hash is h, the result is h * 31^5 = h * 28629151;
     * larger values wrap around on Int overflow. If everything is null, it returns 0.
     */
    override fun hashCode(): Int {
        val colorData: ColorData? = this.selectedTextColor
        val hashCode: Int = (colorData?.hashCode() ?: 0) * 31
        val colorData2: ColorData? = this.unselectedTextColor
        val hashCode2: Int = (hashCode + (colorData2?.hashCode() ?: 0)) * 31
        val colorData3: ColorData? = this.selectedBgColor
        val hashCode3: Int = (hashCode2 + (colorData3?.hashCode() ?: 0)) * 31
        val colorData4: ColorData? = this.unselectedBgColor
        val hashCode4: Int = (hashCode3 + (colorData4?.hashCode() ?: 0)) * 31
        val colorData5: ColorData? = this.selectedBorderColor
        val hashCode5: Int = (hashCode4 + (colorData5?.hashCode() ?: 0)) * 31
        val colorData6: ColorData? = this.unselectedBorderColor
        return hashCode5 + (colorData6?.hashCode() ?: 0)
    }


    /**
     * The identity check lets the method skip the field comparisons. After that, it compares the
     * ColorData values with their own equals in the same order as hashCode and stops with false at
     * the first field that differs.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is FilterItemsConfig) {
            return false
        }
        val filterItemsConfig: FilterItemsConfig = obj
        if (this.selectedTextColor != filterItemsConfig.selectedTextColor) {
            return false
        }
        if (this.unselectedTextColor != filterItemsConfig.unselectedTextColor) {
            return false
        }
        if (this.selectedBgColor != filterItemsConfig.selectedBgColor) {
            return false
        }
        if (this.unselectedBgColor != filterItemsConfig.unselectedBgColor) {
            return false
        }
        if (this.selectedBorderColor != filterItemsConfig.selectedBorderColor) {
            return false
        }
        return this.unselectedBorderColor == filterItemsConfig.unselectedBorderColor
    }
}
