/*
 * Holds the data for one snippet made of a top container, a bottom container, a background image
 * and a tap action, each read from JSON under its Gson key. It extends InteractiveBaseSnippetData
 * and turns the properties of the provider interfaces into constructor parameters. That lets list
 * and layout code read click, colour, span and loading state straight from the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.LoaderStateProvider

data class V3ImageTextSnippetDataType77 (

    @SerializedName("top_container")
    @Expose
    val topContainer : V3Type77TopContainerData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer : V3Type77BottomContainerData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction : ActionItemData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImageData : ImageData2? = null,

    override val id : String? = null,

    override val secondaryClickActions : List<ActionItemData>? = null,

    override var bgColor : ColorData? = null,

    override var spanLayoutConfig : SpanLayoutConfig? = null,

    override var gradientColorData : GradientColorData? = null,

    override val loaderSourceId : String? = null,

    override var isLoading : Boolean = false

): InteractiveBaseSnippetData(),RecyclerItemData, IconTagProvider,SpanLayoutHolder,ClickActionProvider, BgColorProvider,SpanCountProvider,LoaderStateProvider
