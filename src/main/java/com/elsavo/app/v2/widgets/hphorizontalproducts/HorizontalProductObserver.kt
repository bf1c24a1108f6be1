package com.elsavo.app.v2.widgets.hphorizontalproducts

import java.util.Observable

/**
 * Where a screen's product rails hear of cart changes: a rail's cards register with it (the screen hands it out
 * on "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE") and the screen tells them which rail's cards changed.
 */
class HorizontalProductObserver : Observable() {

    /** Tells the registered rails that the cards of the rail [widgetId] changed. */
    fun notifyUpdate(widgetId: Any?) {
        setChanged()
        notifyObservers(widgetId)
    }
}
