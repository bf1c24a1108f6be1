/*
 * Renders a scrollable row of pill-shaped text tabs from TabSnippetType7Data on top of
 * BaseTabSnippet's tab layout. setData clears the tabs, paints the rounded container and the
 * selected-tab indicator from tabConfig, then calls addTabItem for each item, which inflates a
 * title view, colors it through bindTabView and adds it through the overridden addTab that trims
 * padding. Selection changes arrive in onTabSelected and onTabUnselected, which go through
 * updateItemSelection to flip the item's isSelected flag, store it with updateItem and recolor the
 * title. currentData and currentSelectedIdx are the shared state; onTabSelected does nothing when
 * the layout's selected position already equals currentSelectedIdx.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ActionInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * interaction overrides the base snippet's callback target, and layoutConfig is the fallback title
 * layout config, used only when the bound data carries no layoutConfigData.
 */
class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    override var interaction: TabSnippetInteraction? = null,
    var layoutConfig: LayoutConfigData? = null
) : BaseTabSnippet(context, attrs, defStyleAttr), ActionInteraction, DataBindable<TabSnippetType7Data> {

    /**
     * Pixel size of the size_4 dimension, read once at construction and reused by addTab for both
     * the vertical and the horizontal tab padding.
     */
    var size4: Int = context.resources.getDimensionPixelSize(R.dimen.size_4)

    override fun addTabItem(index: Int, item: TabItem?, config: TabConfig?) {
        // Inflated with a null root, so the root's layout_ attributes in the XML are ignored and
        // the tab layout decides the custom view's size.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tab_snippet_type_7, null, false)

        // Wrap the tab width and fix its height
        if (layoutParams != null) {
            // These are the snippet's own layout params, not the tab's, and they are rewritten on
            // every added item; the block is skipped until the view has been given layout params.
            val params = layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = context.resources.getDimensionPixelOffset(R.dimen.size_34)
            layoutParams = params
        }

        // Apply layout config (from data, falling back to this view's layoutConfig)
        val data = currentData as? TabSnippetType7Data
        (data?.layoutConfigData ?: this.layoutConfig)?.let { config ->
            view.findViewById<ZTextView>(R.id.title)?.let {
                it.setLayoutConfig(config)
            }
        }

        // ✅ Safe cast to TabSnippetItemDataType7
        val type7Item = item as? TabSnippetItemDataType7
        // A null or non-type7 item makes bindTabView return at once, leaving the inflated title
        // unbound.
        bindTabView(view, type7Item)

        val tab = newTab()
        tab.setCustomView(view)
        // The generated id gives the tooltip below an anchor id that is unique to this tab.
        tab.setId(ViewCompat.generateViewId())

        // A missing item or a null flag counts as unselected, so the tab is added without being
        // selected.
        val isSelected = item?.isSelected ?: false
        addTab(tab, index, isSelected)
        refreshTabs()

        // Show tooltip if configured
        type7Item?.tooltipData?.let { data ->
            interaction?.showTooltip(data, tab.id, null)
        }
    }

    override fun configureTabLayout() {
        // Scrollable tabs packed to the start instead of spread across the width.
        tabMode = TabLayout.MODE_SCROLLABLE
        tabGravity = TabLayout.GRAVITY_START
        disableTabRipple(this)
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
    }

    override fun updateItemSelection(tab: TabLayout.Tab?, shouldSelect: Boolean) {
        // A null tab, or a tab whose position is -1, returns before any data is touched.
        val tabPos = tab?.position ?: -1
        if (tabPos == -1) return

        tab?.customView?.let { customView ->
            currentData?.items?.let { items ->
                ListUtils2.getItemAt(tabPos, items)?.let { type7Item ->
                    type7Item.isSelected = shouldSelect
                    // The flag is written onto the item itself and then passed to updateItem with
                    // the same position, so currentData and the base snippet see the same
                    // selection state.
                    updateItem(tabPos, type7Item)

                    // ✅ Safe cast to TabSnippetItemDataType7
                    val specificType7Item = type7Item as? TabSnippetItemDataType7
                    bindTabView(customView, specificType7Item)
                }
            }
        }
    }

    /**
     * The title color follows item.isSelected, so the flag must be set before this call, as
     * updateItemSelection does.
     */
    fun bindTabView(view: View, item: TabSnippetItemDataType7?) {
        if (item == null) return

        val titleTextView = view.findViewById<ZTextView>(R.id.title)

        titleTextView?.let {
            ViewUtils.setTextData(it, TextDataFactory.create(22, item.titleData))
        }

        // Text color from the tab config, with defaults per selection state
        val textColor = if (item.isSelected == true) {
            // When resolveColor yields null, the fallback is sushi_white for the selected tab and
            // sushi_grey_900 for the others, so they stay readable over the indicator and the grey
            // container.
            ViewUtils.resolveColor(context, currentData?.tabConfig?.selectedTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        } else {
            ViewUtils.resolveColor(context, currentData?.tabConfig?.unselectedTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
        }

        titleTextView?.setTextColor(textColor)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return

        currentData?.let { currentData ->
            if (selectedTabPosition != currentSelectedIdx) {
                updateItemSelection(tab, shouldSelect = true)

                // Notify interaction
                interaction?.onTabSnippetItemClicked(
                    currentData,
                    this.currentData?.items?.let { ListUtils2.getItemAt(tab.position, it) },
                    tab.position
                )

                // Track analytics
                AtomicInitHolder.provider?.let {
                    // Tracking runs only when a provider is registered and the tapped item has a
                    // trackingDataList; the events are sent on Dispatchers.Default, off the main
                    // thread.
                    this.currentData?.items?.let { ListUtils2.getItemAt(tab.position, it) }
                        ?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Update the tab's visual state
        updateItemSelection(tab, shouldSelect = false)

        // Runs after the visual update above, and the callback still fires when the item lookup
        // finds nothing, passing a null item.
        currentData?.let { currentData ->
            // Notify interaction that the tab was unselected
            interaction?.onTabSnippetItemUnSelected(
                currentData,
                this.currentData?.items?.let { ListUtils2.getItemAt(tab!!.position, it) }
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun addTab(tab: TabLayout.Tab, index: Int, isSelected: Boolean) {
        // Tab.parent is the TabLayout itself, so this gives the whole strip size4 of top and
        // bottom padding, while the customView's parent is the tab's own view.
        super.addTab(tab, index, isSelected)

        // Set minimal padding to fit content
        tab.parent?.setPadding(0, size4, 0, size4)

        // Let the tab view shrink to its content
        (tab.customView?.parent as? LinearLayout)?.let { parent ->
            parent.minimumWidth = 0

            // Set minimal padding to fit content
            (parent.layoutParams as? LinearLayout.LayoutParams)?.let {
                // Horizontal padding is applied only when the tab view sits in LinearLayout
                // params; minimumWidth is cleared in either case.
                parent.setPadding(size4, 0, size4, 0)
            }
        }
    }

    /**
     * This view's own showTooltip does nothing; tooltips requested in addTabItem go to interaction
     * instead.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData?,
        tooltipAnchorId: Int,
        anchorView: View?
    ) {

    }

    override fun setData(data: TabSnippetType7Data?) {
        currentData = data
        // Tabs and the remembered index are reset before the null check, so passing null leaves an
        // empty strip with no selection.
        removeAllTabs()
        currentSelectedIdx = -1

        if (data == null) {
            return
        }

        setSelectedTabIndicatorColor(resources.getColor(R.color.color_transparent))

        // Tab container background
        ViewUtils.setRoundedBackground(
            this,
            ViewUtils.resolveColor(context, (currentData as? TabSnippetType7Data)?.tabConfig?.bgColor)
                ?: context.getResources().getColor(R.color.sushi_grey_100),
            currentData?.tabConfig?.cornerRadius
                ?.let { ViewUtils.dpToPx(it).toFloat() }
                ?: context.getResources().getDimension(R.dimen.size_40),
            ViewUtils.resolveColor(context, currentData?.tabConfig?.unselectedBorderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent),
            currentData?.tabConfig?.borderWidth
                ?.let { ViewUtils.dpToPx(it) }
                ?: context.getResources().getDimensionPixelOffset(R.dimen.dimen_0)
        )

        // Selected tab indicator with its border
        val indicatorDrawable = ViewUtils.createIndicator(
            ViewUtils.resolveColor(context, currentData?.tabConfig?.indicatorColor)
                ?: context.getResources().getColor(R.color.sushi_red_500),
            currentData?.tabConfig?.cornerRadius
                ?.let { ViewUtils.dpToPx(it).toFloat() }
                ?: context.getResources().getDimension(R.dimen.size_40),
            ViewUtils.resolveColor(context, currentData?.tabConfig?.selectedBorderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_red_500),
            currentData?.tabConfig?.selectedBorderWidth
                ?.let { ViewUtils.dpToPx(it) }
                ?: context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )

        setSelectedTabIndicator(indicatorDrawable)


        // If several items are flagged, the last one wins. If none are flagged, currentSelectedIdx
        // stays -1 and no tab is selected.
        data.items?.forEachIndexed { index, item ->
            if (item.isSelected == true) {
                currentSelectedIdx = index
            }
            addTabItem(index, item, null)
        }

        // For items where only index 1 is flagged, currentSelectedIdx is 1 and tab 1 is passed on;
        // with none flagged, getTabAt(-1) returns null and onTabSelected returns at its null
        // check.
        val selectedTab = getTabAt(currentSelectedIdx)
        onTabSelected(selectedTab)
    }
}
