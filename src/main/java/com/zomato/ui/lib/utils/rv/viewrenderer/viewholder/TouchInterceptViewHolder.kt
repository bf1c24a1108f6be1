package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

/** A row that tells its [touchCallback] of each touch on it (`OnTouchDispatcher`'s last case), the touch going on. */
interface TouchInterceptViewHolder {
    val touchCallback: TouchCallback

    interface TouchCallback {
        fun notifyTouched()
    }
}
