/*
 * Describes one image-text snippet read from JSON. It carries title and subtitle texts, left and
 * right buttons, media, images, colours, a gradient, click actions and a border colour. It also
 * carries some client-side layout and animation state. Its many interfaces let shared list, click,
 * toggle, gradient, animation and span-layout code read this one object without knowing its
 * concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.GradientDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ToggleButtonProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.AnimationStateHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.RescardsSnippetProvider

data class V3ImageTextSnippetDataType24(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("snippet_gradient")
    @Expose
    val snippetGradient: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var currentAnimationState: Int = 0,
    override var gradientColorData: GradientColorData? = null
) : BaseSnippetData(),
    ClickActionProvider,
    RecyclerItemData,
    ToggleButtonProvider,
    GradientDataProvider,
    AnimationStateHolder,
    RescardsSnippetProvider,
    CardBookmarkState,
    SpanLayoutHolder,
    SpanCountProvider
