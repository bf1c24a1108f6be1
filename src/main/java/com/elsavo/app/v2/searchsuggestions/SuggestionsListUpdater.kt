/*
 * Submits a widget list, null included, to the activity's adapter; nothing happens while the
 * adapter is null.
 */
package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.widgets.HPWidgetConfig

class SuggestionsListUpdater(private val activity: HPSearchSuggestionsActivityV2) :
    (List<HPWidgetConfig>?) -> Unit {

    override fun invoke(it: List<HPWidgetConfig>?) {
        // Defer the update while item animations are running.
        if (activity.binding.recyclerView.itemAnimator?.isRunning == true) {
            // While an item animator runs, the submit is deferred to a runnable posted on the
            // RecyclerView.
            activity.binding.recyclerView.post {
                activity.widgetAdapter?.submitList(it)
            }
        } else {
            activity.widgetAdapter?.submitList(it)
        }
    }
}
