/*
 * Holds the content of one text snippet for a recycler list, filled by Gson from JSON where each
 * field's @SerializedName key differs from its Kotlin name, such as "title" to titleData. It
 * carries texts, buttons, a left image, a background color, a click action and a bottom tooltip.
 * Every field is nullable with a default, so any JSON key may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundCornersProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34BottomToolTipData

class TextSnippetType15Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("is_sticky")
    private val isSticky: Boolean? = false,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,

    override var bottomRadius: Float? = null,

    override var topRadius: Float? = null,

    @Expose
    @SerializedName("bottom_tooltip_data")
    val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null

) : BaseSnippetData(), RecyclerItemData, SpanLayoutHolder, BackgroundCornersProvider, ClickActionProvider
