package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Tips snippet type 3: a tip line with a check box; its reset button goes to [listener]. */
class TipsSnippetType3Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TipsSnippetType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TipsSnippetDataType3> {

    var data: TipsSnippetDataType3? = null
        private set

    val checkBox: CheckBox = CheckBox(context).also { addView(it) }

    override fun setData(t: TipsSnippetDataType3?) {
        data = t
        checkBox.text = t?.titleData?.text
        checkBox.isChecked = t?.isChecked == true
    }
}

/** What the screen hears from tips snippet type 3. */
interface TipsSnippetType3Listener {
    fun onResetTipButtonClicked(type: TipsSnippetDataType3?)
}
