package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The restaurant card's list holder; the callers name only its listener: the button of the card's error state. */
class ResCardViewHolder {
    interface Interaction {
        fun onErrorButtonClicked(data: ButtonData?)
    }
}
