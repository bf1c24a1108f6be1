/*
 * Holds the settings and the changeable scroll state for a pager snippet: a list of recycler items
 * plus layout, corner, padding, background and auto-scroll options. Fields declared var (current
 * and next position, auto-scroll flag, scroll state, background colour, padding) can be changed
 * after construction. Page visibility sits in a private flag that only the two overrides below
 * read and write.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.video.HasPageVisibility
import com.zomato.ui.lib.data.HasBackgroundColor
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

data class ViewPagerV2Data(
    val items: List<RecyclerItemData>,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val cornerRadius: Int? = null,
    var currentPosition: Int = 0,
    var nextPosition: Int = 0,
    var enableAutoScroll: Boolean = true,
    val enableSmoothScroll: Boolean = false,
    val autoScrollCancellationViaTouchEnabled: Boolean = false,
    val autoScrollDuration: Double?,
    var pagerScrollState: Int? = null,
    private var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    val defaultBackgroundColorData: ColorData? = null,
    override val defaultGradientColorData: GradientColorData? = null,
    val shouldOverrideBackgroundColorData: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    var viewPagerPadding: Int? = null
) : BaseSnippetData(), ViewPagerV2Snippet, HasBackgroundColor, SecondaryClickActionsProvider, HasPageVisibility,
    ClickActionProvider, RvDataMarker, RecyclerItemData {

    /**
     * Stores the flag that isPageVisible() returns.
     */
    override fun setPageVisible(value: Boolean) {
        isPageVisible = value
    }

    override fun isPageVisible(): Boolean {
        return isPageVisible
    }
}
