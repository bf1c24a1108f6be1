/*
 * Draws the type-5 tab strip. Each tab is a TabSnippetType5ItemView whose title colour comes from
 * this strip's titleColor, so it follows the bound data's tab config. setData fills in the
 * constructor's config when the data has none, applies it, and rebuilds the tabs.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/**
 * Tab strip of type 5: scrolling image-over-title tabs. The tab config given here (the strip's
 * sub-tab config) applies until data brings its own.
 */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    interaction: TabSnippetInteraction? = null,
    private val tabConfig: TabConfig? = null
) : BaseTabSnippet(context, attrs), DataBindable<TabSnippetType5Data> {

    init {
        // Sets the base strip's open property, so tab picks and unselections reach the
        // constructor's listener.
        this.interaction = interaction
    }

    /**
     * Passes titleColor as a function reference, so the colour is read from currentData at each
     * bind, not when the view is created.
     */
    override fun createTabView(): View = TabSnippetType5ItemView(context, titleColor = ::titleColor)

    override fun bindTab(view: View, item: TabItem) {
        (view as? TabSnippetType5ItemView)?.let { it.bindItem(it, item as? TabSnippetItemDataType5) }
    }

    override fun setData(data: TabSnippetType5Data?) {
        // Writes the fallback into the data itself, where titleColor finds it through currentData.
        if (data != null && data.tabConfig == null) data.tabConfig = tabConfig
        applyTabConfig(data?.tabConfig)
        bindTabs(data)
    }
}
