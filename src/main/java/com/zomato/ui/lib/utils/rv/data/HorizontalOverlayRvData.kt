package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * A horizontal rail of cards laid over a background of a primary (top) and a secondary (bottom)
 * layout, with a title, subtitle and image; its colours, radii, border and visible-card count can
 * change after it is built.
 */
abstract class HorizontalOverlayRvData : RecyclerItemData, IdProvider, TitleDataProvider, ImageDataProvider,
    BgColorProvider, BorderProvider, CornerRadiusProvider {

    abstract val subtitleData: TextData2?

    abstract var visibleCards: Float?

    abstract fun getRecyclerItems(): List<RecyclerItemData>?

    abstract fun getPrimaryLayoutData(): BGLayoutModel?

    abstract fun getSecondaryLayoutData(): BGLayoutModel?

    abstract fun getBgGradientData(): GradientColorData?

    abstract fun setBgGradientData(data: GradientColorData?)

    abstract fun getRemoveOffset(): Boolean?

    abstract fun setShouldRemoveOffset(shouldRemoveOffset: Boolean?)
}
