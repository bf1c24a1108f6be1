/*
 * Draws the type-3 tab strip. The base strip's bindTabs makes one default ZTextView tab per item
 * and calls bindTab for each, which fills in the item's title and selection colour. setData
 * applies the tab config, setting the indicator colour and any tab mode, before bindTabs adds the
 * tabs.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem

/** Tab strip of type 3: each tab shows its item's title, coloured by selection. */
class TabSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabSnippet(context, attrs), DataBindable<TabSnippetType3Data> {

    /**
     * An item of another type is cast to null, so the tab still binds, with a null title and the
     * unselected colour.
     */
    override fun bindTab(view: View, item: TabItem) = bindTabView(view, item as? TabSnippetType3ItemData)

    fun bindTabView(view: View, item: TabSnippetType3ItemData?) {
        // Does nothing when the tab view is not a ZTextView, the type that createTabView gives by
        // default.
        val title = view as? ZTextView ?: return
        title.setTextData(ZTextData.create(22, item?.title))
        title.setTextColor(titleColor(item?.isSelected))
    }

    override fun setData(data: TabSnippetType3Data?) {
        // Runs on null data too. The indicator falls back to red, and bindTabs removes the tabs
        // and stops.
        applyTabConfig(data?.tabConfig)
        bindTabs(data)
    }
}
