/*
 * Holds one JSON-backed item of an image-and-text snippet with a title, two subtitles, an image, a
 * button, a bottom container, a click action and a top tag, all exposed as public properties. Gson
 * fills each field from the key in its @SerializedName. equals, hashCode and toString cover the
 * same eight fields.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bottomContainer has no default, so there is no no-arg constructor and Gson skips all these
 * defaults. Keys missing from the JSON stay null.
 */
class ImageTextSnippetType3ItemConfig(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: ZMTextConfig? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: ZMTextConfig? = null,
    @SerializedName("image") @Expose val image: ZMImageConfig? = null,
    @SerializedName("button") @Expose val button: ZMButtonConfig? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData?,
    @SerializedName("click_action") @Expose val clickAction: ClickActionData? = null,
    @SerializedName("top_tag") @Expose val topTag: ZMTagConfig? = null
) : BaseSnippetConfig() {
    /**
     * Equality uses only these eight fields with ==, and ignores anything inherited from
     * BaseSnippetConfig.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType3ItemConfig) return false

        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (image != other.image) return false
        if (button != other.button) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false
        if (topTag != other.topTag) return false

        return true
    }

    /**
     * Uses the same order as equals, with 31 as the multiplier and null counted as 0. When every
     * field is null the result is 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (topTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints bottomContainer under the label bottomContainerData.
     */
    override fun toString(): String {
        return "ImageTextSnippetType3ItemConfig(title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, image=$image, button=$button, bottomContainerData=$bottomContainer, clickAction=$clickAction, topTag=$topTag)"
    }
}
