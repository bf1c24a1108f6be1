package com.elsavo.app.v2.searchsuggestions

class SuggestionsListUpdater(private val activity: HPSearchSuggestionsActivityV2) :
    (List<UniversalRvData>?) -> Unit {

    override fun invoke(it: List<UniversalRvData>?) {
        // Defer the update while item animations are running.
        if (activity.binding.recyclerView.itemAnimator?.isRunning == true) {
            activity.binding.recyclerView.post {
                activity.widgetAdapter?.submitList(it)
            }
        } else {
            activity.widgetAdapter?.submitList(it)
        }
    }
}
