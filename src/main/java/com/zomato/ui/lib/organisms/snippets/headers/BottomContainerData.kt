/*
 * Serializable header data for a bottom container, mapped from the JSON keys title, right_button
 * and click_action. It exposes its title through HeaderDataProvider and defines equality, hash and
 * string form by hand over all three fields.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataProvider
import java.io.Serializable

class BottomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable, HeaderDataProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false
        val data: BottomContainerData = other
        // Each comparison uses that field type's own equals, so whether two containers match
        // depends on how TextData, ButtonData and ActionItemData define equality.
        if (titleData != data.titleData) return false
        if (rightButton != data.rightButton) return false
        if (clickAction != data.clickAction) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, and each step multiplies by 31, so the order of the fields
        // changes the result.
        var result: Int = titleData.hashCode()
        result = 31 * result + rightButton.hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }

    override fun toString(): String {
        return ("BottomContainerData(titleData=" + titleData
                + ", rightButton=" + rightButton
                + ", clickAction=" + clickAction
                + ")")
    }

}
