/*
 * Ignores its argument, including null, and asks the activity's view model to refresh.
 */
package com.elsavo.app.v2.searchsuggestions

class RefreshTrigger(private val activity: HPSearchSuggestionsActivityV2) :
    (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        activity.viewModel.refresh()
    }


}
