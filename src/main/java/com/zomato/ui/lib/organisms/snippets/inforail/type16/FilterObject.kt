/*
 * Describes one tappable filter chip: its title, its selected flag, a type string, a click action
 * exposed through ClickActionProvider, and an optional radio dropdown. It also carries tracking
 * state from BaseTrackingData. Gson reads the fields from the annotated JSON keys. equals and
 * hashCode cover all five declared fields, including the mutable selection flag.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isSelected is the only var here. Flipping it changes both equals and hashCode, so an object must
 * not be mutated while it serves as a key in a hash-based set or map.
 */
class FilterObject(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("type") @Expose val filterType: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("dropdown") @Expose val radioDropdownObject: RadioDropdownObject? = null
) : BaseTrackingData(), Serializable, ClickActionProvider {


    override fun toString(): String {
        return "FilterObject(title=" + this.title + ", isSelected=" + this.isSelected + ", filterType=" + this.filterType + ", clickAction=" + this.clickAction + ", radioDropdownObject=" + this.radioDropdownObject + ")"
    }


    /**
     * A Boolean hashes to 1231 for true and to 1237 for false. With only isSelected set, the
     * result is 1231 * 31^3 = 36672721 when selected and 1237 * 29791 = 36851467 when unselected.
     * Fields inherited from BaseTrackingData do not take part.
     */
    override fun hashCode(): Int {
        val textData2: TextData2? = this.title
        val hashCode: Int = (textData2?.hashCode() ?: 0) * 31
        val bool: Boolean? = this.isSelected
        val hashCode2: Int = (hashCode + (bool?.hashCode() ?: 0)) * 31
        val str: String? = this.filterType
        val hashCode3: Int = (hashCode2 + (str?.hashCode() ?: 0)) * 31
        val actionItemData: ActionItemData? = this.clickAction
        val hashCode4: Int = (hashCode3 + (actionItemData?.hashCode() ?: 0)) * 31
        val radioDropdownObject2: RadioDropdownObject? = this.radioDropdownObject
        return hashCode4 + (radioDropdownObject2?.hashCode() ?: 0)
    }


    /**
     * Compares the fields in hashCode order and returns false at the first mismatch. A null
     * isSelected is not equal to false, so a chip parsed without is_selected differs from one that
     * is explicitly unselected.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is FilterObject) {
            return false
        }
        val filterObject: FilterObject = obj
        if (this.title != filterObject.title) {
            return false
        }
        if (this.isSelected != filterObject.isSelected) {
            return false
        }
        if (this.filterType != filterObject.filterType) {
            return false
        }
        if (this.clickAction != filterObject.clickAction) {
            return false
        }
        return this.radioDropdownObject == filterObject.radioDropdownObject
    }
}
