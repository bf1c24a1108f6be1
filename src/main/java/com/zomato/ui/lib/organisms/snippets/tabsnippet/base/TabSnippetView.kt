/*
 * Hosts one tab strip, chosen by the concrete type of the data, plus an optional divider, in a
 * vertical LinearLayout. The fields listener, setListenerAfterSetData and viewPager are read only
 * when a strip is built, so they should be set before setData. setData stores the data in
 * currentData. It then either updates the first child in place, when that child's class matches
 * the data type, or removes every child and rebuilds through addDataView. An in-place update
 * rebinds each tab only when the item count equals the tab count; otherwise the strip's own
 * setData runs.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetType4View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5ItemView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

class TabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TabSnippetData> {

    /**
     * Handed to each strip when it is built; changing it later does not reach a strip that already
     * exists.
     */
    var viewPager: ViewPager? = null
    /**
     * Passed to a new strip at creation; for type 5, when it is attached depends on
     * setListenerAfterSetData.
     */
    var listener: TabSnippetInteraction? = null
    var previousHashCode = 0
    /**
     * Taken from the first type 5 data that arrives while this is null, and kept afterwards, so
     * later type 5 data with another config does not replace it. It also sets the height of the
     * type 5 strip.
     */
    var subTabConfig: TabConfig? = null
    /**
     * The last value given to setData, including null; type 4 strips read their tabConfig from it.
     */
    var currentData: TabSnippetData? = null
    /**
     * When true, the type 5 strip is built with no interaction and receives listener only after
     * its setData, so the listener is not attached while the strip binds its first data.
     */
    var setListenerAfterSetData: Boolean = false

    /**
     * Uses subTabConfig.tabHeight when it is present, otherwise the type 5 height dimension; the
     * width fills the parent and all margins are zero.
     */
    private fun setupTabSnippetType5LayoutParams(type: ZTabSnippetType5) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val tabHeight =
            subTabConfig?.tabHeight ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        params.height = tabHeight
        val defaultSpacing = 0
        params.setMargins(defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing)
        type.layoutParams = params
    }

    private fun setupType5View(data: TabSnippetType5Data) {
        if (subTabConfig == null) {
            subTabConfig = data.subTabConfig
        }
        // The order matters: when setListenerAfterSetData is set, the interaction stays null here
        // and is attached only after setData below.
        val tabSnippetType5View = ZTabSnippetType5(context,
                interaction = if (setListenerAfterSetData) null else listener,
                tabConfig = subTabConfig)
        setupTabSnippetType5LayoutParams(tabSnippetType5View)
        // The strip is linked to the ViewPager before its data is bound; the link is skipped when
        // no pager has been set.
        viewPager?.let { tabSnippetType5View.setupWithViewPager(it) }
        tabSnippetType5View.setData(data)
        if (setListenerAfterSetData) {
            tabSnippetType5View.interaction = listener
        }
        addView(tabSnippetType5View)
        // A type 5 strip is always followed by a divider, whereas for type 3 the divider depends
        // on the data.
        addDivider()
    }

    init {
        orientation = VERTICAL
        // This runs only when layoutParams already holds a LinearLayout.LayoutParams; it then
        // forces full width and wrapped height.
        if (layoutParams is LayoutParams) {
            val params = layoutParams

            params.height = LayoutParams.WRAP_CONTENT
            params.width = LayoutParams.MATCH_PARENT
            this.layoutParams = params
        }
    }

    /**
     * Appends a full-width line in grey 200 whose height is the pico spacing dimension.
     */
    fun addDivider() {
        val divider = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.height = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        val defaultSpacing = 0
        params.setMargins(defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing)
        divider.layoutParams = params
        divider.setBackgroundResource(R.color.sushi_grey_200)
        addView(divider)
    }

    /**
     * Builds the strip that matches the concrete type of data and appends it after any existing
     * children; data of any other type adds nothing. Most branches call setupWithViewPager before
     * setData. Types 4 and 7 add the view before binding, while types 3 and 6 bind first.
     */
    fun addDataView(data: TabSnippetData) {
        if (data is TabSnippetType3Data) {
            val tabSnippetType3View = TabSnippetType3View(context)
            tabSnippetType3View.setListener(listener)
            tabSnippetType3View.setupWithViewPager(viewPager)
            tabSnippetType3View.setData(data)
            addView(tabSnippetType3View)
            if (data.shouldShowBottomSeparator == true) {
                addDivider()
            }
        } else if (data is TabSnippetDataType4) {
            // Type 4 takes its tabConfig from currentData, not from data; when reached through
            // setData, both are the same object.
            val tabSnippetType4View =
                TabSnippetType4View(context = context, interaction = listener, tabConfig = currentData?.tabConfig)
            tabSnippetType4View.setupWithViewPager(viewPager)
            addView(tabSnippetType4View)
            tabSnippetType4View.setData(data)
            // Cleared once the type 4 strip has been bound; the in-place update path clears it
            // too.
            data.areChildViewsAlreadyCreated = false
        } else if (data is TabSnippetType5Data) {
            setupType5View(data)
            data.areChildViewsAlreadyCreated = false
        } else if (data is TabSnippetType6Data) {
            val tabSnippetType6View = TabSnippetType6View(context)
            // Full-width tabs get femto spacing below the strip, other tabs get nano spacing.
            val bottomMargin =
                if (data.tabConfig?.isFullWidth == true) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, bottomMargin)
            tabSnippetType6View.layoutParams = params
            tabSnippetType6View.interaction = listener
            tabSnippetType6View.setupWithViewPager(viewPager)
            tabSnippetType6View.setData(data)
            addView(tabSnippetType6View)
        } else if (data is TabSnippetType7Data) {
            // Type 7 gets zero margins and is added before its data is bound.
            val tabSnippetType7View = ZTabSnippetType7(context = context, interaction = listener)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, 0)
            tabSnippetType7View.layoutParams = params
            tabSnippetType7View.setupWithViewPager(viewPager)

            addView(tabSnippetType7View)
            tabSnippetType7View.setData(data)
        }
    }

    /**
     * Reads the selection only from the first child, and only when that child is a TabLayout; with
     * no children, or with another kind of view first, the result is 0.
     */
    fun getCurrentlySelectedTabPosition(): Int = if ((childCount > 0) && (getChildAt(0) is TabLayout)) {
        (getChildAt(0) as? TabLayout)?.selectedTabPosition ?: 0
    } else {
        0
    }

    /**
     * Only stores the pager; strips that already exist keep the pager they were built with.
     */
    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    override fun setData(data: TabSnippetData?) {
        // Assigned before anything else, including for null, so addDataView and the type 4 branch
        // see the new data.
        currentData = data

        if (data == null) {
            // Null clears the layout, strips and dividers alike.
            removeAllViews()
            return
        }

        val childCount = this.childCount
        if (childCount == 0) {
            // With no children there is nothing to reuse, so the strip is built from scratch.
            removeAllViews()
            addDataView(data)
            return
        }

        if (childCount > 0) {
            // Only the first child is examined, because dividers are always added after a strip.
            val child = getChildAt(0)
            if (child != null && child is TabLayout) {
                // Update the existing tab layout in place when it matches the data type, otherwise rebuild it
                if ((data is TabSnippetType3Data && child is TabSnippetType3View) ||
                    (data is TabSnippetDataType4 && child is TabSnippetType4View) ||
                    (data is TabSnippetType5Data && child is ZTabSnippetType5) ||
                    (data is TabSnippetType6Data && child is TabSnippetType6View)
                ) {
                    if (child is TabSnippetType3View) {
                        // When items is null, its size is null and never equals tabCount, so null
                        // items fall through to the strip's own setData. For example, 4 items
                        // against 4 tabs rebinds each tab in place, while 5 items against 4 tabs
                        // lets the strip rebuild its tabs.
                        if (data is TabSnippetType3Data && data.items?.size == child.tabCount) {
                            data.items?.forEachIndexed { index, item ->
                                child.setTabData(index, item)

                                // Tabs without a custom view get only setTabData; bindTabView runs
                                // only when a custom view exists.
                                val tab: TabLayout.Tab? = child.getTabAt(index)
                                (tab?.customView)?.let { customView ->
                                    child.bindTabView(customView, item)
                                }
                            }

                            child.currentData = data
                            child.notifyTabsChanged()
                        } else {
                            child.setData(data as? TabSnippetType3Data)
                        }
                        // Returning here keeps whatever divider followed the existing strip.
                        return
                    }

                    if (child is TabSnippetType4View) {
                        if (data is TabSnippetDataType4 && data.items?.size == child.tabCount) {
                            data.items?.forEachIndexed { index, item ->
                                child.setTabData(index, item)

                                val tab: TabLayout.Tab? = child.getTabAt(index)
                                (tab?.customView as? ConstraintLayout)?.let { customView ->
                                    child.bindTabView(customView, item)
                                }
                            }
                            child.currentData = data
                            child.notifyTabsChanged()
                        } else {
                            child.setData(data as? TabSnippetDataType4)
                        }
                        // The flag is cleared on both branches, matching the build path in
                        // addDataView.
                        if (data is TabSnippetDataType4) {
                            data.areChildViewsAlreadyCreated = false
                        }
                        return
                    }

                    if (child is ZTabSnippetType5) {
                       if (data is TabSnippetType5Data) {
                            // The scroll offset is restored from position through toInt before the
                            // tabs are touched; a null position leaves scrollX unchanged.
                            data.position?.let { child.scrollX = it.toInt() }
                        }
                        child.clearTabs()
                        // This branch also requires non-null items, so null items go to the
                        // strip's setData.
                        if (data is TabSnippetType5Data && data.items != null && data.items?.size == child.tabCount) {
                            data.items?.forEachIndexed { index, item ->
                                child.setTabData(index, item)

                                val tab: TabLayout.Tab? = child.getTabAt(index)
                                (tab?.customView as? TabSnippetType5ItemView)?.let { customView ->
                                    customView.bindItem(customView, item)
                                }
                            }
                            child.currentData = data
                            child.notifyTabsChanged()
                        } else {
                            child.setData(data as? TabSnippetType5Data)
                        }
                       if (data is TabSnippetType5Data) {
                            data.areChildViewsAlreadyCreated = false
                        }
                        return
                    }

                    if (child is TabSnippetType6View) {
                        if (data is TabSnippetType6Data && data.items?.size == child.tabCount) {
                            data.items?.forEachIndexed { index, item ->
                                child.setTabData(index, item)

                                // Type 6 custom views are rebound only when they are ZTextView.
                                val tab: TabLayout.Tab? = child.getTabAt(index)
                                (tab?.customView as? ZTextView)?.let { customView ->
                                    child.bindTabView(customView, item)
                                }
                            }

                            child.currentData = data
                            child.notifyTabsChanged()
                        } else {
                            child.setData(data as? TabSnippetType6Data)
                        }
                        return
                    }
                    return
                }
            }
            // Reached when the first child is not a TabLayout, or when its class does not match
            // the data type; every type 7 update lands here because type 7 is not in the match
            // above. All children are removed, dividers included, and one strip is rebuilt.
            removeAllViews()
            addDataView(data)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
