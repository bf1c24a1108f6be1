/*
 * Models one radio option that Gson fills from the JSON keys identifier, title, is_selected and
 * click_action, with tracking data coming from BaseTrackingData and the click action exposed
 * through ClickActionProvider. Equality, hashing and the string form are all built from those same
 * four properties only.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

class RadioItem(
    @Expose
    @SerializedName("identifier")
    val id: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, ClickActionProvider {

    /**
     * Fields inherited from BaseTrackingData are not compared. Two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Null fields add 0. For example, with only isSelected = true, the steps give 0, 0, 1231 and
     * then 31 * 1231 = 38161. Because isSelected is a var and feeds the hash, don't change it
     * while the item is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("RadioItem(id=")
            append(id)
            append(", title=")
            append(title)
            append(", isSelected=")
            append(isSelected)
            append(", clickAction=")
            append(clickAction)
            append(")")
        }
    }
}
