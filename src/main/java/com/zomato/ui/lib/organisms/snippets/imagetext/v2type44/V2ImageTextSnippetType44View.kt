package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/**
 * Image-text v2 type 44's card: a tap goes through the merged v2 type 18 click group (case 8), which
 * makes the bound card's list position the selected one and tells [interaction].
 */
class V2ImageTextSnippetType44View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType44> {
    var currentData: V2ImageTextSnippetDataType44? = null
        private set
    var interaction: Interaction? = null
    var selectedPosition: Int = -1

    /** What the card's shake and bounce animate: the card itself. */
    val animationTarget: View
        get() = this

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 8))
    }

    override fun setData(t: V2ImageTextSnippetDataType44?) {
        currentData = t
    }

    companion object {
        /** The step posted after a bind: the card is bound again from its current data. */
        @JvmStatic
        fun runPostedUpdate(view: V2ImageTextSnippetType44View) = view.setData(view.currentData)
    }

    interface Interaction {
        fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?)
    }
}
