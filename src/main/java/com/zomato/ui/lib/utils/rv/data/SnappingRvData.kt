/*
 * Declares what a snappable RecyclerView item must provide by combining the click, tracking,
 * spacing, border, snap-helper, icon-tag, identity and auto-scroll provider interfaces with its
 * own accessors. Implementers keep mutable tracked, snappable, scrolling and offset-removal state
 * behind paired getters and setters, and report scroll position, corner radius, layout data and
 * the carousel and auto-scroll flags.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.TrackableRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnapHelperProvider
import com.zomato.ui.lib.data.IdentifiableProvider
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollProvider

interface SnappingRvData : RecyclerItemData, ClickActionProvider, TrackableRvData, SpacingProvider, BorderProvider, SnapHelperProvider, IconTagProvider, IdentifiableProvider, AutoScrollProvider {


    /**
     * Declared again without a body, so each implementer must supply the title itself.
     */
    override fun getTitleData(): TextData2?
     fun isTracked(): Boolean
     fun setTracked(tracked: Boolean)
     fun getTracked() : Boolean?
     fun isSnappable() : Boolean
     fun setSnappable(snappable : Boolean)
     fun isScrolling() : Boolean
     fun setScrolling(scrolling : Boolean)
     fun isScrollEnabled() : Boolean
     fun getScrollPosition() : Int
     fun getRemoveOffset() : Boolean?
     fun setRemoveOffset(isOffsetRemovalRequired : Boolean?)
     fun getCornerRadius() : Float?
     fun getSnapHelper(): SnapHelper
     fun isEnabledForSnap(): Boolean?
     fun isSnapSupported(): Boolean
     fun getLayoutData() : LayoutData?
     fun isCarousel() : Boolean
     fun getAutoScrollFlag() : Boolean?
}
