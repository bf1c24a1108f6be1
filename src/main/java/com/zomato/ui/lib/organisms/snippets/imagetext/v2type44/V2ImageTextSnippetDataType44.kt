/*
 * Holds the data behind one image-text card. Eight fields are filled from JSON keys through Gson
 * annotations; the others carry no @Expose, so they keep their defaults when Gson skips unexposed
 * fields and are otherwise set in code. The class overrides properties from its provider
 * interfaces, so code that takes any of those interfaces reads these same values; bgColor,
 * shownViewBgAnimation and position can change after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor fields, so
 * position, declared in the body, is ignored in comparisons and reset to null by copy.
 */
data class V2ImageTextSnippetDataType44(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData2? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    override val id: String? = null,
    val imageAlpha: Float = 1.0f,
    val imageAnimationMaxRepeatCount: Int? = null,
    val imageAnimationRepeatCount: Int = 0,
    val imageAnimationRepeatInterval: Long = 0L,
    val startImageAnimationOnBind: Boolean = true,
    val piggybackNetworkData: Any? = null,
    var shownViewBgAnimation: Boolean = false,
    val layoutConfig: LayoutConfigData? = null,
    val containerLayoutConfig: LayoutConfigData? = null
) : BaseSnippetData(), ClickActionProvider2, BgColorProvider2, IdProvider, RecyclerItemData, SpanLayoutHolder, ClickActionProvider, BgColorProvider, IconTagProvider {

    /** The card's position in its list, set by the list; the card view makes it the selected one on a tap. */
    var position: Int? = null

    /**
     * An empty companion object lets extension members be declared on the class name itself.
     */
    companion object
}
