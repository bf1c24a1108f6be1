package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Ticker snippet type 2; a tap goes to [interaction] with the ticker's data. */
class TickerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TickerSnippetType2Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TickerSnippetType2ClickData> {

    var data: TickerSnippetType2ClickData? = null
        private set

    override fun setData(t: TickerSnippetType2ClickData?) {
        data = t
    }
}

/** What the screen hears from ticker snippet type 2. */
interface TickerSnippetType2Interaction {
    fun onZTickerSnippetType2Click(actionItemData: TickerSnippetType2ClickData?)
}
