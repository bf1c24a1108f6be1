package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem

/**
 * A restaurant card of v2 type 14: its texts, images, toggle, ratings and offer flag, and the list state it
 * scrolled to; the video and carousel cards fill it in. A tap hands it on as the restaurant card, with its first
 * secondary action.
 */
abstract class ZV2ResCardData14 : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider, CardItem {
    abstract override var bgColor: ColorData?
    abstract var scrollState: SpanLayoutConfig?
    abstract fun getToggleButton(): ToggleButtonData?
    abstract fun getIconData(): ImageData2?
    abstract fun getImageData(): ImageData2?
    abstract fun getTitle(): TextData2?
    abstract fun getSubtitle(): TextData2?
    abstract fun getDescription(): TextData2?
    abstract fun getSeparatorColor(): ColorData?
    abstract fun getVisibility(): Boolean?
    abstract fun getHasOffer(): Boolean?
    abstract fun getRatingItems(): List<RatingSnippetItemData>?
    override fun getBorderColor(): ColorData? = null
    override fun getSubtitle1(): TextData2? = getSubtitle()
    override fun getRightButton(): ToggleButtonData? = getToggleButton()
    fun getSecondaryClickAction(): ActionItemData? = secondaryClickActions?.firstOrNull()
}
