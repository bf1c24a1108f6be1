/*
 * Gson-mapped model for the type 2 multiline text snippet, holding a title, DishItemViewData rows,
 * optional top and bottom containers, card colours, corner radius, separator and click actions. It
 * extends InteractiveBaseSnippetData and implements the spacing, title, recycler-item and
 * click-action interfaces, so its override properties are what that shared code reads.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * spacingConfiguration, cardUIData and layoutConfigData carry neither SerializedName nor Expose,
 * unlike every other property. layoutConfigData is the only non-nullable one and defaults to a new
 * LayoutConfigData. cardBgColor and bgColor come from the separate keys bg_color and
 * overlay_bg_color.
 */
data class MultilineTextSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("items")
    @Expose
    val items: List<DishItemViewData>? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: MultilineTextType2StickyContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: MultilineTextType2StickyContainer? = null,
    @SerializedName("bg_color")
    @Expose
    var cardBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val cardBorderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfig2? = null,
    private var cardUIData: CardUIData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparatorType? = null,
    @SerializedName("overlay_bg_color")
    @Expose
    var bgColor: ColorData? = null
): InteractiveBaseSnippetData(), SpacingProvider, TitleDataProvider, RecyclerItemData, SecondaryClickActionsProvider, ClickActionProvider {
}
