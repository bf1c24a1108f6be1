/*
 * Holds the parsed payload for one image-text snippet. Gson fills each annotated property from the
 * JSON key named in its @SerializedName, and any key missing from the payload leaves that property
 * at its default (mostly null, with false for showToolTipOnTag and isCollapsed). Several provider
 * interfaces are satisfied by overriding their properties straight in the constructor. Rendering
 * code can therefore read background colour, gradient, click actions, id and span layout through
 * those interfaces without knowing this type. Nested data such as the expand/collapse config,
 * bottom tooltip, bottom container items, checkbox and switch all hang off this one object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.snippets.ZIconWithTextData

data class V3ImageTextSnippetType34Data(
    @SerializedName("expand_collapse_config")
    @Expose
    val expandCollapseConfig: V3ImageTextSnippetType34ExpandCollapseConfig? = null,

    @SerializedName("title") @Expose
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("subtitle1") @Expose
    val subtitleData: TextData2? = null,

    @SerializedName("subtitle2") @Expose
    val subtitle2Data: TextData2? = null,

    @SerializedName("left_image") @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("show_tooltip_on_tag")
    @Expose
    val showToolTipOnTag: Boolean? = false,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("button2")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("subtitle3_list")
    @Expose
    val subtitleItemsData: List<ZIconWithTextData>? = null,

    @Expose
    @SerializedName("gradient_data")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_tooltip_data") val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,

    @Expose
    @SerializedName("bottom_container_items")
    val bottomContainerItems: List<V3Type34BottomContainerItemData>? = null,

    @Expose
    @SerializedName("checkbox")
    val checkBoxData: CheckBoxData? = null,

    @Expose
    @SerializedName("switch")
    val switchData: SwitchRadioSnippetData? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val cornerRadius: Float? = null,

    val layoutConfigData: LayoutConfigData? = null,

    var isCollapsed: Boolean? = false
) : InteractiveBaseSnippetData(),
    BgColorProvider,
    RecyclerItemData,
    IconTagProvider,
    SpanLayoutHolder,
    ClickActionProvider,
    SpanCountProvider,
    com.zomato.ui.lib.data.GradientProvider {

    // Returns secondaryClickActions as the action list, not clickAction, so a payload with only
    // "click_action" yields null here while clickAction still holds the primary action.
    override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }
}
