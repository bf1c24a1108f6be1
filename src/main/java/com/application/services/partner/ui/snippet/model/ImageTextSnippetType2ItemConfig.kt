/*
 * Holds one JSON-backed item of an image-and-text snippet and turns it into
 * ImageTextSnippetType33Data. Gson fills the private fields from the keys in @SerializedName, then
 * buildSnippetData renders title and subtitle through the given MarkdownParser and converts the
 * image, icon and click action to their UI forms. buildSnippetData suspends, so it must run inside
 * a coroutine. equals, hashCode and toString all cover the same six constructor fields, so a new
 * field must be added to each.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.utils.BgConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * rightIcon is read from either right_icon or rightIcon, and Gson writes it as right_icon.
 * snippetItemConfig has no default, so the class has no no-arg constructor. Gson therefore skips
 * these defaults, and keys missing from the JSON leave the field null.
 */
class ImageTextSnippetType2ItemConfig(
        @SerializedName("title") @Expose private val title: ZMTextConfig? = null,
        @SerializedName("subtitle") @Expose private val subtitle: ZMTextConfig? = null,
        @SerializedName("left_image") @Expose private val leftImage: ZMImageConfig? = null,
        @SerializedName(value = "right_icon", alternate = ["rightIcon"]) @Expose private val rightIcon: IconConfig? = null,
        @SerializedName("click_action") @Expose private val clickAction: ClickActionData? = null,
        @SerializedName("config") @Expose val snippetItemConfig: SnippetItemConfig?
) : BaseSnippetConfig() {
    /**
     * Compares only the six constructor fields, each with ==, so fields inherited from
     * BaseSnippetConfig never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetType2ItemConfig) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (leftImage != other.leftImage) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (snippetItemConfig != other.snippetItemConfig) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, with 31 as the multiplier and a null counted
     * as 0. If only title is set, with hash h, the result is h times 31 to the fifth, wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetItemConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * The id is the title's value, so a missing title gives a null id. The bgConfigData argument
     * becomes the container background. The background always uses a fixed femto radius.
     */
    suspend fun buildSnippetData(parser: MarkdownParser, bgConfigData: BgConfigData?) =
            ImageTextSnippetType33Data(
                    id = title?.getValue(),
                    startImageData = leftImage?.toImageData(),
                    titleData = title?.getTextDataOrMarkdown(parser),
                    subtitle1Data = subtitle?.getTextDataOrMarkdown(parser),
                    endIconData = rightIcon?.toIconData(),
                    layoutConfigData = ZMInsetConfig.toLayoutConfigData(margin, padding),
                    bgConfigData = BgConfigData(
                            cornerRadius = R.dimen.sushi_spacing_femto
                    ),
                    deeplink = clickAction?.deeplink?.url,
                    clickAction = clickAction,
                    containerBgConfigData = bgConfigData,
                    trackingData = trackingData
            )

    override fun toString(): String {
        return "ImageTextSnippetType2ItemConfig(title=$title, subtitle=$subtitle, leftImage=$leftImage, rightIcon=$rightIcon, clickAction=$clickAction, snippetItemConfig=$snippetItemConfig)"
    }
}
