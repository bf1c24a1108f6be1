package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * Horizontal overlay card list data. The layouts, texts, image, items and removeOffset are fixed
 * at construction. The background, gradient, border, radii and visible-card count can be replaced
 * later through the setters. topRadius, bottomRadius and border have no default, so every caller
 * must pass them, even as null.
 */
class HorizontalOverlayCardRvData(private val id: String? = null, private val items: List<RecyclerItemData>? = null, private var bgColor: ColorData? = null, private val topLayout: BGLayoutModel? = null, private val bottomLayout: BGLayoutModel? = null, private var gradient: GradientColorData? = null, private var visibleCards: Float? = null, count: Int? = null, str: Boolean? = null, private val titleData: TextData2? = null, private val subtitleData: TextData2? = null, private val imageData: ImageData2? = null, private var topRadius: Float?, private var bottomRadius: Float?, private var border: Border?, private val removeOffset: Boolean? = null) : HorizontalOverlayRvData() {

    override fun getTopLayout() = topLayout

    override fun getBottomLayout() = bottomLayout

    override fun getBottomRadius() = bottomRadius

    override fun isHaveRemoveOffset() = removeOffset

    override fun getBgColor() = bgColor

    override fun getGradient() = gradient

    override fun getTopRadius() = topRadius

    override fun getBorder() = border

    override fun getImageData() = imageData

    override fun getSubtitleData() = subtitleData

    override fun getItems() = items

    override fun getVisibleCards() = visibleCards

    override fun getId() = id

    /**
     * A null count is stored as given, with no default or range check applied here.
     */
    override fun setVisibleCards(cards: Float?) {
        this.visibleCards = cards
    }

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun setBorder(border: Border?) {
        this.border = border
    }

    override fun getTitleData() = titleData

    override fun setBottomRadius(radius: Float?) {
        bottomRadius = radius
    }

    override fun setShouldRemoveOffset(removeOffset: Boolean?) {

    }

    override fun setTopRadius(radius: Float?) {
        topRadius = radius
    }

    override fun setGradient(gradient: GradientColorData?) {
        this.gradient = gradient
    }
}
