/*
 * Runs pill-state syncing on the main dispatcher with no id list, so no pill changes and the
 * callback receives null if the sheet is still live.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleFutureDisabledFiltersCoroutine(
    private val sheet: FiltersBottomSheet,
    private val filters: List<FilterObject.FilterItem>,
    private val futureFilters: List<FilterObject.FilterItem>,
    private val callback: (List<String>?) -> Unit
) {
    suspend fun run() = withContext(Dispatchers.Main) {
        SyncPillStatesCoroutine(sheet, null, callback).run()
    }
}
