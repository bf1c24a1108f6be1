/*
 * Holds the parsed data for one image-and-text card: border, corner radius, stroke, background,
 * title, subtitles, top image and title, right icon, tooltip, click actions and selection state.
 * Gson fills the properties that carry @SerializedName keys. The properties without a key, such as
 * spanLayoutConfig, sectionId and postBody, get their values only from the constructor call or
 * their defaults. Several parsed fields are private and are read through getters. The selection
 * flag is the one private field that can change after creation, through setSelected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3

import java.io.Serializable

/**
 * Implementing the provider interfaces lets shared list code read the background, click actions,
 * span layout, id and selection without depending on this concrete type.
 */
data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("stroke_width")
    @Expose
    var strokeWidth: Int? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitleData: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("top_title")
    @Expose
    val topTitle: TextData? = null,
    @SerializedName("is_inactive")
    @Expose
    private val isInactive: Boolean? = false,
    @SerializedName("is_selected")
    @Expose
    private var isSelected: Boolean? = false,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    private val shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("size")
    @Expose
    val size: String? = null,
    @SerializedName("payload")
    @Expose
    private val payload: ActionItemData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldRemoveSubtitleMargin: Boolean? = null,
    @SerializedName("group_id")
    @Expose
    private val groupId: String? = null,
    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: TooltipActionData? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    @SerializedName("interactive_snippet_data")
    @Expose
    val interactiveSnippetData: InteractiveSnippetDataType3? = null
) : InteractiveBaseSnippetData(), SpanLayoutHolder, Serializable, RecyclerItemData, BgColorProvider,
    IconTagProvider, SelectableItem, ClickActionProvider, SpanCountProvider {

    /** Set while the card waits for its content: it shimmers and can't be tapped. */
    var startShimmer: Boolean? = null

    // The title is parsed from the "title" key into a private field and is exposed read-only here.
    fun getTitleData(): TextData? = titleData

    fun getSubtitleData(): TextData? = subtitleData

    // This returns null only when the JSON sets "is_inactive" to null. A missing key leaves the
    // default of false.
    fun getIsInactive(): Boolean? = isInactive

    // This can return null when "is_selected" is explicitly null, so callers need to treat null
    // apart from true and false.
    override fun isSelected(): Boolean? = isSelected

    // The value is stored unchanged, including null, and it replaces whatever the JSON supplied.
    override fun setSelected(selected: Boolean?) {
        this.isSelected = selected
    }

    // The backing field is a non-null Boolean defaulting to true, so this never actually returns
    // null.
    fun getShouldRemoveStateListAnimator(): Boolean? = shouldRemoveStateListAnimator

    // The ActionItemData is returned typed as Any?, so a caller must cast it before reading any
    // fields.
    fun getPayload(): Any? = payload
}
