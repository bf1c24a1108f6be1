/*
 * Describes one image-and-title snippet for a recycler list, parsed by Gson from JSON and exposed
 * to shared UI code through many provider interfaces. Image, title, click action, background
 * color, id and secondary actions override interface members, while overlay icon, overlay data and
 * the custom-view flag are plain fields. Selection state can only be reached through isSelected
 * and setSelected.
 */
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
 * spacingConfiguration and spanLayoutConfig carry no JSON annotations, unlike the other
 * constructor parameters.
 */
data class V2ImageTextSnippetDataType38(
    @SerializedName("image") @Expose override var imageData: ImageData? = null,
    @SerializedName("post_body") @Expose private val postBody: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("overlay_icon") @Expose val imageBottomRightIcon: IconData? = null,
    @SerializedName("overlay_data") @Expose val selectedOverLayConfig: SelectedOverlayData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("is_selected") @Expose private var isSelected: Boolean? = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("show_custom_view") @Expose val showCustomView: Boolean? = false,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), BgColorProvider, RecyclerItemData, SpanLayoutHolder, SpacingProvider,
    LeftAlignSpanCountProvider, TitleDataProvider, ImageDataProvider, IconTagProvider ,ClickActionProvider{
    /**
     * Returns the same value as spacingConfiguration, under a getter-style name.
     */
    fun getSpacingConfig(): SpacingConfiguration? {
        return spacingConfiguration
    }

    /**
     * May return null, either from JSON or from setSelected(null), so a plain boolean test needs a
     * fallback.
     */
    fun isSelected(): Boolean? {
        return isSelected
    }

    /**
     * Changes this instance in place, and because isSelected is a data class constructor property,
     * equals and hashCode change with it.
     */
    fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }

    /**
     * Supplies the secondary_click_actions list, not clickAction, as this snippet's action items.
     */
    override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }

}
