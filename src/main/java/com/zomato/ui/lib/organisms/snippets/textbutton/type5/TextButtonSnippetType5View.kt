/*
 * Rebuilds a horizontal row of ZButtons on every setData. The old buttons are removed, one button
 * is made per item of the data's button layout, and each gets a zero-width, weighted slot. Each
 * tap goes through setTrackedClickListener, which receives the button's data for tracking, to the
 * interaction with that button's click action.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

/**
 * A row of buttons, each as wide as its weight (1 where the data gives none), on the snippet's
 * background colour. A tap tells the interaction the button's action.
 */
class TextButtonSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextButtonSnippetType5Data> {

    interface Interaction {
        fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?)
    }

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: TextButtonSnippetType5Data?) {
        // Clears the row first, so a rebind or null data never leaves the previous buttons behind.
        removeAllViews()
        // A missing or unresolved colour gives 0, a transparent background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data?.bgColor) ?: 0)
        val layoutData = data?.buttonLayoutData
        layoutData?.items?.forEachIndexed { index, buttonData ->
            val button = ZButton(context)
            button.setButtonData(buttonData)
            // buttonData is this iteration's own item, so each button reports its own action.
            button.setTrackedClickListener({ buttonData }) { interaction?.onTextButtonSnippetType5Clicked(buttonData.clickAction) }
            // Width 0 with a weight splits the row by weight: weights 1 and 2 give one third and
            // two thirds. An index past the end of the weights list takes 1.
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, layoutData.weights?.getOrNull(index) ?: 1f))
        }
    }
}
