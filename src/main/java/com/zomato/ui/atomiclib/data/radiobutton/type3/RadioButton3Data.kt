/*
 * Holds one radio-button snippet as parsed from JSON by Gson. Each property maps a JSON key
 * through SerializedName, and Expose makes it count when Gson is built to keep only exposed
 * fields. Every property defaults to null, so a key missing from the payload stays null rather
 * than failing the parse. RadioButton3ViewData.fromData reads this object to build the render
 * form. isDefaultSelected, selectedBorderColor, bgColor and elevation are var, so they can be
 * changed after parsing, while the rest stay fixed.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The overriding properties fill in the provider interfaces, so code that sees this item only
 * through one of those interfaces can still read its id, texts, image, tag, colors and actions. As
 * a data class, its equals, hashCode and copy cover only these constructor properties. State
 * inherited from InteractiveBaseSnippetData is left out, so a copy does not carry it.
 */
data class RadioButton3Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,

    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null,

    @SerializedName("selected_border_color")
    @Expose
    var selectedBorderColor: ColorData? = null,

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData2? = null,

    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bottom_right_title")
    @Expose
    val bottomRightTitle: TextData2? = null,

    @SerializedName("elevation")
    @Expose
    var elevation: Float? = null

) : InteractiveBaseSnippetData(),
    IconTagProvider,
    BgColorProvider,
    BgColorProvider2,
    SpanLayoutHolder,
    RecyclerItemData,
    ClickActionProvider ,SecondaryClickActionsProvider
