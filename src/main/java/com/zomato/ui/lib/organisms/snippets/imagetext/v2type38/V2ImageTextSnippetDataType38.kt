package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.LeftAlignSpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Mutable properties (imageData, isSelected, id, bgColor, spanLayoutConfig) are in the primary
 * constructor, so changing them through the setters changes equals and hashCode. Don't mutate an
 * instance while it is a key in a hash-based collection.
 */
data class V2ImageTextSnippetDataType38(
    @SerializedName("image") @Expose private var imageData: ImageData? = null,
    @SerializedName("post_body") @Expose private val postBody: String? = null,
    @SerializedName("title") @Expose private val titleData: TextData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("overlay_icon") @Expose val imageBottomRightIcon: IconData? = null,
    @SerializedName("overlay_data") @Expose val selectedOverLayConfig: SelectedOverlayData? = null,
    @JvmField val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("is_selected") @Expose private var isSelected: Boolean? = false,
    @JvmField var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("id") @Expose private var id: String? = null,
    @SerializedName("secondary_click_actions") @Expose private val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("show_custom_view") @Expose val showCustomView: Boolean? = false,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), BgColorProvider, RecyclerItemData, SpanLayoutHolder, SpacingProvider,
    LeftAlignSpanCountProvider, TitleDataProvider, ImageDataProvider, IconTagProvider ,ClickActionProvider{
    override fun getId(): String? {
        return id
    }

    override fun getTitleData(): TextData? {
        return titleData
    }

    override fun getImageData(): ImageData? {
        return imageData
    }

    override fun getClickAction(): ActionItemData? {
        return clickAction
    }

    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return spanLayoutConfig
    }

    /**
     * spanLayoutConfig has no JSON key and is assigned here after construction, which is why it is
     * a var.
     */
    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

    override fun getSpacingConfig(): SpacingConfiguration? {
        return spacingConfiguration
    }

    override fun getBgColor(): ColorData? {
        return bgColor
    }

    override fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    /**
     * Returns null, not false, when the JSON has an explicit null for is_selected. The false
     * default applies only when the key is absent.
     */
    override fun isSelected(): Boolean? {
        return isSelected
    }

    fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }

    /**
     * These come from secondary_click_actions, not the primary click_action returned by
     * getClickAction, and entries may be null.
     */
    override fun getActionItems(): List<ActionItemData?>? {
        return secondaryClickActions
    }

}
