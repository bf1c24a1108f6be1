/*
 * Holds the data for one image-text snippet. Most of it is read from JSON through the
 * @SerializedName keys, and it is exposed to shared snippet code through the interfaces it
 * implements: background color, click action, span layout and span count. Hand-written equals and
 * hashCode use the same 22 constructor properties in the same order, so two instances parsed from
 * identical JSON are equal. toString prints all of those properties. The nested ShimmerInfoData
 * holds the color and count read from the shimmer_info object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.interfaces.CardUIData

import java.io.Serializable

class ImageTextSnippetDataType33(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("should_show_cross")
    @Expose
    val shouldShowCross: Int? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    val isClosedByUser: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val elevation: Float? = null,
    val cornerRadius: Float? = null,
    val cardUIData: CardUIData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("top_right_icon")
    @Expose
    val topRightIcon: IconData? = null,
    @SerializedName("shimmer_info")
    @Expose
    val shimmerInfo: ShimmerInfoData? = null,
    @SerializedName("max_user_dismiss_count")
    @Expose
    private val maxUserDismissCount: Int? = null,
    @SerializedName("max_impression_count")
    @Expose
    private val maxImpressionCount: Int? = null,
    val tooltipPositionX: Int? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider2,
    BgColorProvider,
    ClickActionProvider,
    SpanLayoutHolder,
    SpanCountProvider {


    // Compares every constructor property with ==, including the private id, maxUserDismissCount
    // and maxImpressionCount. Nested objects therefore need their own value equality for two
    // separately parsed snippets to match. super.equals is never called, so state kept in
    // InteractiveBaseSnippetData plays no part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses !is rather than an exact class check, so an instance of a subclass can still pass
        // this test.
        if (other !is ImageTextSnippetDataType33) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (leftImageData != other.leftImageData) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (tag != other.tag) return false
        // other.id is readable although id is private, because Kotlin private visibility applies
        // per class, not per instance.
        if (id != other.id) return false
        if (shouldShowCross != other.shouldShowCross) return false
        if (rightIcon != other.rightIcon) return false
        if (isClosedByUser != other.isClosedByUser) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (elevation != other.elevation) return false
        if (cornerRadius != other.cornerRadius) return false
        if (cardUIData != other.cardUIData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (topRightIcon != other.topRightIcon) return false
        if (shimmerInfo != other.shimmerInfo) return false
        if (maxUserDismissCount != other.maxUserDismissCount) return false
        if (maxImpressionCount != other.maxImpressionCount) return false
        if (tooltipPositionX != other.tooltipPositionX) return false

        return true
    }

    // Mixes the same 22 properties in the same order as equals, so equal objects give equal
    // hashes. Each step computes 31 * result + the field's hash, counts null as 0 and wraps on Int
    // overflow. Example: when every nullable field is null, result stays 0 up to isClosedByUser.
    // On the JVM it then becomes 1237 for false or 1231 for true, and is multiplied by 31 for each
    // of the ten later fields.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldShowCross?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + isClosedByUser.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (cardUIData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (topRightIcon?.hashCode() ?: 0)
        result = 31 * result + (shimmerInfo?.hashCode() ?: 0)
        result = 31 * result + (maxUserDismissCount?.hashCode() ?: 0)
        result = 31 * result + (maxImpressionCount?.hashCode() ?: 0)
        result = 31 * result + (tooltipPositionX?.hashCode() ?: 0)
        return result
    }

    // As a data class, its equals and hashCode come from bgColor and count. The outer equals and
    // hashCode rely on that to compare shimmerInfo by value. bgColor is read from the JSON key
    // color.
    data class ShimmerInfoData(
        @SerializedName("color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("count")
        @Expose
        val count: Int? = null
    ) : Serializable {
        /**
         * Produces the same text that a data class would generate on its own.
         */
        override fun toString(): String {
            return "ShimmerInfoData(bgColor=$bgColor, count=$count)"
        }
    }

    // Lists every constructor property, private ones included, and prints nested objects through
    // their own toString.
    override fun toString(): String {
        return "ImageTextSnippetDataType33(titleData=$titleData, imageData=$imageData, leftImageData=$leftImageData, " +
                "clickAction=$clickAction, bgColor=$bgColor, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, tag=$tag, id=$id, shouldShowCross=$shouldShowCross, " +
                "rightIcon=$rightIcon, isClosedByUser=$isClosedByUser, spanLayoutConfig=$spanLayoutConfig, " +
                "elevation=$elevation, cornerRadius=$cornerRadius, cardUIData=$cardUIData, " +
                "secondaryClickActions=$secondaryClickActions, topRightIcon=$topRightIcon, " +
                "shimmerInfo=$shimmerInfo, maxUserDismissCount=$maxUserDismissCount, " +
                "maxImpressionCount=$maxImpressionCount, tooltipPositionX=$tooltipPositionX)"
    }
}
