package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A tab strip built from a TabSnippetData: one custom tab view per item, the item's isSelected
 * flag picking the starting tab. A tab the user picks is reported to interaction once; the tab
 * selected while binding is not.
 */
abstract class BaseTabSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    open var interaction: TabSnippetInteraction? = null
    var currentData: TabSnippetData? = null

    /** The position of the last selected tab; a selection of any other tab is a user pick. */
    var currentSelectedIdx: Int = 0

    init {
        configureTabLayout()
        // TabLayout calls the last added listener first: the tracker, added first, runs after this
        // strip, whose callbacks so still see the previous position.
        addOnTabSelectedListener(SelectedIndexTracker(this))
        addOnTabSelectedListener(this)
    }

    /** Scrolling tabs, unless a strip type or its tab config says otherwise. */
    open fun configureTabLayout() {
        tabMode = MODE_SCROLLABLE
    }

    /** The view a tab shows; a strip type binds its item into it (bindTab). */
    open fun createTabView(): View = ZTextView(context)

    open fun bindTab(view: View, item: TabItem) {}

    open fun addTabItem(index: Int, item: TabItem?, config: TabConfig?) {
        val view = createTabView()
        item?.let { bindTab(view, it) }
        addTabView(index, item, view)
    }

    /** Keeps the tab's item flag in step with the tab and redraws the tab from it. */
    open fun updateItemSelection(tab: Tab?, shouldSelect: Boolean) {
        val item = tab?.let { itemAt(it.position) } ?: return
        item.isSelected = shouldSelect
        tab.customView?.let { bindTab(it, item) }
    }

    fun setListener(listener: TabSnippetInteraction?) {
        interaction = listener
    }

    /** The item shown at position, from the bound data. */
    fun itemAt(position: Int): TabItem? = currentData?.items?.let { ListUtils2.getItemAt(position, it) }

    /** Keeps the item on its tab, so a rebind in place is read back from the tab. */
    fun setTabData(index: Int, item: TabItem?) {
        getTabAt(index)?.tag = item
    }

    fun updateItem(position: Int, item: TabItem?) = setTabData(position, item)

    /** Forgets the bound data; the tabs stay until the next bind replaces or updates them. */
    fun clearTabs() {
        currentData = null
    }

    /** Selects the tab whose item is flagged, as a bind does, without reporting a user pick. */
    fun notifyTabsChanged() {
        val selected = currentData?.items?.indexOfFirst { it?.isSelected == true } ?: -1
        if (selected < 0) return
        currentSelectedIdx = selected
        getTabAt(selected)?.takeIf { !it.isSelected }?.select()
    }

    fun refreshTabs() {
        for (i in 0 until tabCount) getTabAt(i)?.customView?.isSelected = getTabAt(i)?.isSelected == true
    }

    /** No tap ripple: the selected tab is marked by its own colours. */
    fun disableTabRipple(tabLayout: TabLayout) {
        tabLayout.tabRippleColor = null
    }

    /** Binds data: one tab per item, the flagged item selected. */
    fun bindTabs(data: TabSnippetData?) {
        currentData = data
        removeAllTabs()
        currentSelectedIdx = -1
        data ?: return
        data.items?.forEachIndexed { index, item ->
            if (item?.isSelected == true) currentSelectedIdx = index
        }
        data.items?.forEachIndexed { index, item -> addTabItem(index, item, data.tabConfig) }
    }

    /** Adds a tab showing view, selected when its item is. */
    fun addTabView(index: Int, item: TabItem?, view: View) {
        val tab = newTab().setCustomView(view)
        tab.tag = item
        addTab(tab, index, item?.isSelected == true)
        refreshTabs()
    }

    /** The tab config's text colour for a selected or unselected tab, else red or grey. */
    fun titleColor(isSelected: Boolean?): Int = if (isSelected == true) {
        ViewUtils2.resolveColor(context, currentData?.tabConfig?.selectedTextColor)
            ?: ContextCompat.getColor(context, R.color.sushi_red_500)
    } else {
        ViewUtils2.resolveColor(context, currentData?.tabConfig?.unselectedTextColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
    }

    /** Indicator in the tab config's colour, else red; the config's tab mode when it gives one. */
    fun applyTabConfig(config: TabConfig?) {
        setSelectedTabIndicatorColor(
            ViewUtils2.resolveColor(context, config?.indicatorColor) ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        )
        config?.tabMode?.let { tabMode = if (it == TabSnippetMode.SCROLLABLE) MODE_SCROLLABLE else MODE_FIXED }
    }

    override fun onTabSelected(tab: Tab?) {
        tab ?: return
        updateItemSelection(tab, true)
        refreshTabs()
        if (tab.position != currentSelectedIdx) {
            interaction?.onTabSnippetItemClicked(currentData, itemAt(tab.position), tab.position)
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        tab ?: return
        updateItemSelection(tab, false)
        refreshTabs()
        interaction?.onTabSnippetItemUnSelected(currentData, itemAt(tab.position))
    }

    override fun onTabReselected(tab: Tab?) {}

    private class SelectedIndexTracker(val strip: BaseTabSnippet) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { strip.currentSelectedIdx = it.position }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
