package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Tabular snippet type 2; a tap on a cell's image goes to [listener] with the image's action. */
class TabularSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TabularSnippetType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabularSnippetType2Data> {

    var data: TabularSnippetType2Data? = null
        private set

    override fun setData(t: TabularSnippetType2Data?) {
        data = t
    }
}

/** What the screen hears from tabular snippet type 2. */
interface TabularSnippetType2Listener {
    fun onSingleImageClicked(data: ActionItemData?)
}
