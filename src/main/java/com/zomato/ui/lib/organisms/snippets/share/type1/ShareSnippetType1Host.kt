package com.zomato.ui.lib.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Share snippet type 1: a text to copy; a tap on it goes to [listener] with the copy snippet's data. */
class ShareSnippetType1Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ShareSnippetType1Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ShareSnippetType1Data> {

    /** The copy snippet's data as last bound. */
    var copyText: ShareSnippetType1Data? = null
        private set

    override fun setData(t: ShareSnippetType1Data?) {
        copyText = t
    }
}

/** What the screen hears from share snippet type 1. */
interface ShareSnippetType1Listener {
    fun onCopyTapped(copySnippetType1Data: ShareSnippetType1Data?)
}
