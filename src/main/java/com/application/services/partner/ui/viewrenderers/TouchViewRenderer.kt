package com.application.services.partner.ui.viewrenderers

/** A renderer whose view reports each touch (`OnTouchDispatcher` case 1) to its [listener]. */
interface TouchViewRenderer {
    val listener: TouchListener?

    interface TouchListener {
        fun onTouched()
    }
}
