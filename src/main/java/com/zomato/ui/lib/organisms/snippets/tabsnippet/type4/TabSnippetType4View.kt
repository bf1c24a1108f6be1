/*
 * Draws the type-4 tab strip. Each tab is inflated from layout_tab_snippet_type_4 and filled by
 * bindTabView with a title, a subtitle and an icon from a TabSnippetItemDataType4. The constructor
 * supplies the listener and a fallback tab config. setData copies that config into data that lacks
 * one, applies it, and then lets bindTabs build the tabs, which calls bindTab once for each item.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/**
 * Tab strip of type 4: each tab a title, subtitle and prefix icon (the selected or unselected
 * one), coloured by selection; the tab config given here applies until data brings its own.
 */
class TabSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    interaction: TabSnippetInteraction? = null,
    private val tabConfig: TabConfig? = null
) : BaseTabSnippet(context, attrs), DataBindable<TabSnippetDataType4> {

    init {
        // Sets the base strip's open property, so picks and unselections reach the constructor's
        // listener. Passing null leaves the strip with no listener.
        this.interaction = interaction
    }

    /**
     * Inflated without attaching (false), because the base strip attaches the view to a new tab as
     * its custom view.
     */
    override fun createTabView(): View =
        LayoutInflater.from(context).inflate(R.layout.layout_tab_snippet_type_4, this, false)

    override fun bindTab(view: View, item: TabItem) {
        (view as? ConstraintLayout)?.let { bindTabView(it, item as? TabSnippetItemDataType4) }
    }

    fun bindTabView(view: ConstraintLayout, item: TabSnippetItemDataType4?) {
        // Title and subtitle share one colour, taken from the bound data's tab config or else the
        // red or grey fallback.
        val color = titleColor(item?.isSelected)
        view.findViewById<ZTextView>(R.id.title)?.apply {
            setTextData(ZTextData.create(22, item?.titleData))
            setTextColor(color)
        }
        view.findViewById<ZTextView>(R.id.subtitle)?.apply {
            setTextData(ZTextData.create(12, item?.subtitleData))
            setTextColor(color)
        }
        // The icon follows the item's flag, which updateItemSelection sets before rebinding, so
        // the selected icon appears only on the flagged tab.
        view.findViewById<ZIconFontTextView>(R.id.icon)?.setIconData(
            if (item?.isSelected == true) item.selectedIconData else item?.unSelectedIconData
        )
    }

    override fun setData(data: TabSnippetDataType4?) {
        // Writes the fallback into the data object itself. It then stays there for later binds and
        // for titleColor, which reads the config from currentData.
        if (data != null && data.tabConfig == null) data.tabConfig = tabConfig
        applyTabConfig(data?.tabConfig)
        bindTabs(data)
    }
}
