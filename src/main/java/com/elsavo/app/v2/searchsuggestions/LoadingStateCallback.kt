/*
 * Forwards its Boolean argument unchanged to the activity's updateCartIcon method.
 */
package com.elsavo.app.v2.searchsuggestions

class LoadingStateCallback(private val activity: HPSearchSuggestionsActivityV2) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.updateCartIcon(p1)
    }
}
