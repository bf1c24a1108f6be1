package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Scratch card snippet type 1. A tap on the card goes to [interaction] with the card's data, or,
 * when the card has no click action, as a tap on its image-text card.
 */
class ScratchCardSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ScratchCardSnippetType1Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ScratchCardSnippetDataType1> {

    var snippetData: ScratchCardSnippetDataType1? = null
        private set

    /** The image-text card's own click action. */
    val clickAction: ActionItemData?
        get() = snippetData?.imageTextSnippetData?.clickAction

    override fun setData(t: ScratchCardSnippetDataType1?) {
        snippetData = t
    }
}

/** What the screen hears from scratch card snippet type 1. */
interface ScratchCardSnippetType1Interaction {
    fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    fun onZV2ImageTextSnippetType40Clicked(clickAction: ActionItemData?, snippetData: V2ImageTextSnippetDataType40?)
}
