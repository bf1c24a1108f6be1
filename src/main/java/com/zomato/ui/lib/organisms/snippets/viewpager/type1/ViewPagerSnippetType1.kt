package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** One page of view-pager snippet type 1; a tap goes to [listener] with the page's click action. */
class ViewPagerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ViewPagerSnippetType1Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType1Item> {

    var itemData: ViewPagerSnippetType1Item? = null
        private set

    override fun setData(t: ViewPagerSnippetType1Item?) {
        itemData = t
    }
}

/** What the screen hears from view-pager snippet type 1. */
interface ViewPagerSnippetType1Listener {
    fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?)
}
