/*
 * Holds the JSON-parsed content of a ticket-style snippet: Gson fills each annotated constructor
 * field from its key, and views read the private ones through the getters below. Because every
 * parameter has a default, absent keys leave their defaults. snippetHeight has no serialization
 * annotation and is changed only through setSnippetHeight. bgColor and gradientColorData are var,
 * so they can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.GradientColorProvider

/**
 * Every constructor parameter has a default, so Kotlin callers may omit bgColor.
 */
data class TicketSnippetType8Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("top_container") @Expose private val topContainer: TopContainer? = null,
    @SerializedName("title") @Expose private val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose private val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData? = null,
    @SerializedName("border_width") @Expose private val borderWidth: Int? = null,
    @SerializedName("bg_image") @Expose private val bgImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose private val cornerRadius: Int? = null,
    @SerializedName(value = "should_hide_ticket_cutout") @Expose private val shouldHideTicketCutOut: Boolean? = false,
    private var snippetHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, IconTagProvider, BgColorProvider,
    GradientColorProvider {
    fun getTitleData() = titleData

    fun getSubtitleData() = subtitleData

    fun getCornerRadius() = cornerRadius

    fun getSubtitle2Data() = subtitle2Data

    fun getSubtitle3Data() = subtitle3Data

    fun getBorderWidth() = borderWidth

    fun getBgImage() = bgImage

    fun getTopContainer() = topContainer

    fun getBorderColor() = borderColor

    // The field is a nullable Boolean defaulting to false, so an explicit JSON null can make this
    // return null rather than false.
    fun getShouldHideTicketCutout() = shouldHideTicketCutOut

    // Returns Int.MIN_VALUE until setSnippetHeight has been called.
    fun getSnippetHeight(): Int = snippetHeight

    // snippetHeight is a primary-constructor property of a data class, so it counts in equals,
    // hashCode and copy; setting it makes this instance unequal to an otherwise identical one.
    fun setSnippetHeight(height: Int) {
        this.snippetHeight = height
    }
}
