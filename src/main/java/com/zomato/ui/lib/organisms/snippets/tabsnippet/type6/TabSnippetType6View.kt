/*
 * Draws the type-6 tab strip of text tabs, each showing a TabSnippetItemData title in the base
 * strip's selection colour. setData applies the tab config and can then force fixed tabs before
 * bindTabs builds them.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem

/** Tab strip of type 6: text tabs, fitted to the width when the config says full width. */
class TabSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabSnippet(context, attrs), DataBindable<TabSnippetType6Data> {

    override fun bindTab(view: View, item: TabItem) {
        (view as? ZTextView)?.let { bindTabView(it, item as? TabSnippetItemData) }
    }

    fun bindTabView(view: ZTextView, item: TabSnippetItemData?) {
        // An item of another type arrives here as null through bindTab's safe cast, so it shows a
        // null title in the unselected colour.
        view.setTextData(ZTextData.create(22, item?.getTitleData()))
        view.setTextColor(titleColor(item?.isSelected))
    }

    override fun setData(data: TabSnippetType6Data?) {
        applyTabConfig(data?.tabConfig)
        // Set after applyTabConfig, so full width overrides the config's tab mode. Without full
        // width, the mode stays as the config or earlier binds left it.
        if (data?.tabConfig?.isFullWidth == true) tabMode = MODE_FIXED
        bindTabs(data)
    }
}
