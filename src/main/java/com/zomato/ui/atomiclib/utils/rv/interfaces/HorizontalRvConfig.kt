/*
 * Settings a horizontal list row reads from its data when bound. It can also write back the
 * background, corners, position and auto-scroll flag. getScrollData never returns null, so the row
 * always has a RecyclerViewScrollData to store its scroll in across rebinds.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2

/** The settings of a horizontal list row: its items, background, corners, scrolling and auto-scroll. */
interface HorizontalRvConfig {
    fun getItems(): List<RecyclerItemData>?
    fun getListener(): RendererAdapter.Listener?
    fun getBgColor(): ColorData?
    fun setBgColor(bgColor: ColorData?)
    fun getGradient(): GradientColorData?
    fun setGradient(gradient: GradientColorData?)
    fun getTopRadius(): Float?
    fun setTopRadius(radius: Float?)
    fun getBottomRadius(): Float?
    fun setBottomRadius(radius: Float?)
    fun getCardFlag(): Boolean?
    fun getSpeedRatio(): Int?
    fun getScrollConfig(): SpacingConfig2?
    fun getScrollData(): RecyclerViewScrollData
    fun setPosition(position: Int)
    /**
     * The auto-scroll flag is kept on the data, not the view, so it stays the same when the row is
     * rebound.
     */
    fun isAutoScrollEnabled(): Boolean
    fun setAutoScrollEnabled(enabled: Boolean)
}
