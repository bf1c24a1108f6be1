/*
 * Models one row of a type-33 image-text snippet. Gson fills its texts, images, icons, click
 * action, background, config and sticky flag from JSON keys, and Parcelize lets the row be
 * parcelled. It extends BaseSnippetConfig and exposes its click action through ClickableItem,
 * while the private sticky flag is read only through getSticky. Equality, hashing and toString
 * cover all twelve properties.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.utils.ClickableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageTextSnippetType33Item(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName(value = "left_image", alternate = ["image"]) @Expose val leftImage: ZMImageConfig? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconConfig? = null,
    @SerializedName("start_text") @Expose val startText: ZMTextConfig? = null,
    @SerializedName("end_text") @Expose val endText: ZMTextConfig? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: ZMTextConfig? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: ZMTextConfig? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconConfig? = null,
    @SerializedName("click_action") @Expose override val clickAction: ClickActionData? = null,
    @SerializedName("background") @Expose val background: ZMBgConfig? = null,
    @SerializedName("config") @Expose val config: SnippetItemConfig? = null,
    @SerializedName("is_sticky") @Expose private val isSticky: Boolean? = false
) : BaseSnippetConfig(), ClickableItem, Parcelable {

    /**
     * The stored ClickActionData with its concrete type; clickAction hands out the same object.
     */
    fun getClickActionData(): ClickActionData? {
        return clickAction
    }

    fun getSticky(): Boolean? {
        return isSticky
    }

    /**
     * Compares every property, including the private isSticky, so two rows that differ only in
     * stickiness are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType33Item) return false

        if (title != other.title) return false
        if (leftImage != other.leftImage) return false
        if (leftIcon != other.leftIcon) return false
        if (startText != other.startText) return false
        if (endText != other.endText) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (background != other.background) return false
        if (config != other.config) return false
        if (isSticky != other.isSticky) return false

        return true
    }

    /**
     * Folds the twelve hashes with factor 31 in declaration order, and a null counts as 0. When
     * every property has its default, only isSticky's false adds Boolean's hash of 1237, so the
     * result is 1237.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (startText?.hashCode() ?: 0)
        result = 31 * result + (endText?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (isSticky?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetType33Item(title=$title, leftImage=$leftImage, leftIcon=$leftIcon, startText=$startText, endText=$endText, subtitle1=$subtitle1, subtitle2=$subtitle2, rightIcon=$rightIcon, clickAction=$clickAction, background=$background, config=$config, isSticky=$isSticky)"
    }

}
