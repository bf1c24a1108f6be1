/*
 * Ignores its Boolean argument and always calls updateCartIcon(false) on the activity.
 */
package com.elsavo.app.v2.searchsuggestions

class LoadingHideAction(private val activity: HPSearchSuggestionsActivityV2) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.updateCartIcon(false)
    }
}
