package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Tips snippet type 1; its reset button goes to [interaction]. */
class TipsSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TipsSnippetType1Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TipsSnippetDataType1> {

    var tipsData: TipsSnippetDataType1? = null
        private set

    override fun setData(t: TipsSnippetDataType1?) {
        tipsData = t
    }
}

/** What the screen hears from tips snippet type 1. */
interface TipsSnippetType1Interaction {
    fun onTipsSnippetType1ResetClick(action: ButtonData?)
}
