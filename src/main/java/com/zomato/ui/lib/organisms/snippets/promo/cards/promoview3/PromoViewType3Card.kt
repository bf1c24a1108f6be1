package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Promo card type 3; a tap goes to [interaction] with the card's click action. */
class PromoViewType3Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: PromoViewType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<PromoViewType3Data> {

    var data: PromoViewType3Data? = null
        private set

    override fun setData(t: PromoViewType3Data?) {
        data = t
    }

    /** The card tapped: hands its click action on. */
    fun handleClick() {
        interaction?.onPromoViewType3Clicked(data?.clickAction)
    }
}

/** What the screen hears from promo card type 3. */
interface PromoViewType3Interaction {
    fun onPromoViewType3Clicked(clickAction: ActionItemData?)
}
