package com.elsavo.app.v2.searchsuggestions

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Interactor for the search suggestions screen.
 * Holds the suggestions, the queries and the app mode info.
 */
class SuggestionsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    /**
     * Every field starts null and is set from outside. This class holds state and has no logic of
     * its own.
     */
    var suggestions: Suggestions? = null

    /** The page's own widgets, shown while nothing is typed. */
    var bucketResponse: Suggestions? = null

    /** The widgets the page shows once the cart's summary changed. */
    var widgets: List<HPWidgetConfig>? = null

    var searchQuery: String? = null
    var previousQuery: String? = null
    var appModeInfo: AppModeInfo? = null
}
