/*
 * Card data that carries only an optional NetworkVideoData. Every inherited content getter returns
 * null, so video cards have no title, texts, images, ratings, actions, toggle, visibility or offer
 * flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

class ZV2ResCardVideoData14(
    val videoData: NetworkVideoData? = null
) : ZV2ResCardData14(), Serializable {
    init {
        LayoutConfigData()
    }

    /**
     * bgColor and scrollState are mutable overrides that start as null and can be assigned after
     * construction.
     */
    override var bgColor: ColorData? = null
    override fun getToggleButton(): ToggleButtonData? = null
    override fun getIconData(): ImageData2? = null
    override fun getImageData(): ImageData2? = null
    override fun getSubtitle(): TextData2? = null
    override fun getDescription(): TextData2? = null
    override fun getSeparatorColor(): ColorData? = null
    override fun getTitle(): TextData2? = null
    override fun getVisibility(): Boolean? = null
    override fun getHasOffer(): Boolean? = null
    /**
     * The list getters return null rather than empty lists, so callers must handle null.
     */
    override fun getRatingItems(): MutableList<RatingSnippetItemData>? = null
    override fun getActionItems(): MutableList<ActionItemData>? = null
    override var scrollState: SpanLayoutConfig? = null
}
