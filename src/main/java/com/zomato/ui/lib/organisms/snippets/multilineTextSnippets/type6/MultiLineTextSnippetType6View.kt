package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 6; a tap on its middle row toggles it and draws the snippet again. */
class MultiLineTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultiLineTextSnippetDataType6> {

    var currentData: MultiLineTextSnippetDataType6? = null
        private set

    override fun setData(t: MultiLineTextSnippetDataType6?) = updateData(t, false)

    /** Binds [data]; [fromToggle] tells a redraw after the middle row's toggle from a new binding. */
    fun updateData(data: MultiLineTextSnippetDataType6?, fromToggle: Boolean) {
        currentData = data
    }
}
