/*
 * Holds the data for one horizontal overlay card row and exposes it through the
 * HorizontalOverlayRvData getters. Every value comes from the constructor, and only the gradient
 * can be changed later, through setBgGradientData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * topRadius, bottomRadius and border carry no default and must always be passed, while the other
 * arguments fall back to null.
 */
class HorizontalOverlayCardRvData(override val id: String? = null, private val items: List<RecyclerItemData>? = null, override var bgColor: ColorData? = null, private val topLayout: BGLayoutModel? = null, private val bottomLayout: BGLayoutModel? = null, private var gradient: GradientColorData? = null, override var visibleCards: Float? = null, count: Int? = null, str: Boolean? = null, override val titleData: TextData2? = null, override val subtitleData: TextData2? = null, override val imageData: ImageData2? = null, override var topRadius: Float?, override var bottomRadius: Float?, override var border: Border?, private val removeOffset: Boolean? = null) : HorizontalOverlayRvData() {

    /**
     * The top layout is reported as the primary layout and the bottom layout as the secondary one,
     * and both are nullable.
     */
    override fun getPrimaryLayoutData() = topLayout

    override fun getSecondaryLayoutData() = bottomLayout

    override fun getRemoveOffset() = removeOffset

    override fun getBgGradientData() = gradient

    /**
     * Hands back the item list from the constructor unchanged, so it may be null.
     */
    override fun getRecyclerItems() = items

    override fun setShouldRemoveOffset(shouldRemoveOffset: Boolean?) {

    }

    override fun setBgGradientData(data: GradientColorData?) {
        // Overwrites the stored gradient, including with null, and getBgGradientData reads this
        // same field.
        this.gradient = data
    }
}
