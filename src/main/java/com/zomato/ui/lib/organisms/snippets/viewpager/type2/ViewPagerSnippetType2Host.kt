package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * One page of view-pager snippet type 2. A tap on a page other than the chosen one ([selectedId])
 * goes to [listener]; [pageView] is the page's card, scaled up while it is the chosen one.
 */
class ViewPagerSnippetType2Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ViewPagerSnippetType2Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType2Item> {

    var item: ViewPagerSnippetType2Item? = null
        private set

    /** The id of the page chosen in the pager. */
    var selectedId: String? = null

    val pageView: View? = FrameLayout(context).also { addView(it) }

    override fun setData(t: ViewPagerSnippetType2Item?) {
        item = t
    }
}

/** What the snippet hears from its pages. */
interface ViewPagerSnippetType2Listener {
    fun onItemSelected(item: ViewPagerSnippetType2Item)
}
