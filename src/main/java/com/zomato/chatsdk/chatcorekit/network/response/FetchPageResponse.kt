/*
 * Describes a page of selectable options sent by the server: a title, a list of FetchPageOption, a
 * submit button and a background color, all nullable and filled by Gson from the keys shown.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class FetchPageResponse(@Expose @SerializedName("title") val title: TextData2?,
                        @Expose @SerializedName("options") val options: List<FetchPageOption>?,
                        @Expose @SerializedName("button") val button: SubmitButtonResponse?,
                        @Expose @SerializedName("bg_color") val bgColor: ColorData?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchPageResponse) return false
        if (title != other.title) return false
        // Options are compared element by element in order, and null differs from an empty list.
        if (options != other.options) return false
        if (button != other.button) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    /**
     * The four fields combine as ((t*31+o)*31+b)*31+c, with each null counting as 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the button property under the label submitButton.
        return "FetchPageResponse(title=$title, options=$options, submitButton=$button, bgColor=$bgColor)"
    }
}
