package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Restaurant card v2 type 8; a tap on the card, or on its story, goes to [interaction]. */
class V2RestaurantCardType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2RestaurantCardType8Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2RestaurantCardDataType8> {

    var cardData: V2RestaurantCardDataType8? = null
        private set

    override fun setData(t: V2RestaurantCardDataType8?) {
        cardData = t
    }
}

/** What the screen hears from restaurant card v2 type 8. */
interface V2RestaurantCardType8Interaction {
    fun onV2ResCardType8Clicked(action: ActionItemData?)
    fun onV2ResCardType8StoryOpenClicked(action: ActionItemData?)
}
