package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Crystal (order tracking) snippet type 1; a tap on its left image goes to [listener]. */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType1> {

    var currentData: CrystalSnippetDataType1? = null
        private set

    override fun setData(t: CrystalSnippetDataType1?) {
        currentData = t
    }

    /** What the screen hears from crystal snippet type 1. */
    interface Listener {
        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }
}
