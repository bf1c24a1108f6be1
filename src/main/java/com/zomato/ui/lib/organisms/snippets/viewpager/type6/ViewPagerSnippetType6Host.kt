/*
 * Holds view-pager snippet type 6's server data as bound and declares the listener through which
 * the tap on its bottom container's button reaches the screen. That call carries the button's
 * click action together with the whole snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** View-pager snippet type 6; its bottom container's button goes to [listener]. */
class ViewPagerSnippetType6Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ViewPagerSnippetType6Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType6Data> {

    /**
     * Replaced wholesale on each setData call, and null until the first bind.
     */
    var data: ViewPagerSnippetType6Data? = null
        private set

    override fun setData(t: ViewPagerSnippetType6Data?) {
        data = t
    }
}

/** What the screen hears from view-pager snippet type 6. */
interface ViewPagerSnippetType6Listener {
    fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?)
}
