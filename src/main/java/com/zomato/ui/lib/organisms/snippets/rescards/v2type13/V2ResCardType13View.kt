package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Restaurant card v2 type 13; its rating's right button goes to [interaction]. */
class V2ResCardType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ResCardType13Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCardData13> {

    var cardData: ZV2ResCardData13? = null
        private set

    override fun setData(t: ZV2ResCardData13?) {
        cardData = t
    }

    /** The card's animation, started once prepared; none is set for this card. */
    var animator: Animator? = null

    /** Readies the card for its animation: it is bound again from its current data. */
    fun prepareAnimation() = setData(cardData)
}

/** What the screen hears from restaurant card v2 type 13. */
interface V2ResCardType13Interaction {
    fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?)
}
