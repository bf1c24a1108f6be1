package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.FilterInfoConfig
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A page's filter rail (its filter_info) as one list row: a chip per rail filter, named by its key.
 * A page without rail filters gives no row.
 */
class SnippetCurationBlock private constructor(val filters: List<FilterRVData>) : ListItem {

    override fun getStableId(): String = "filter_rail:" + filters.joinToString(",") { it.getStableId() }

    companion object {
        operator fun invoke(filterInfo: FilterInfoConfig?, snippetCurator: SnippetCurator): SnippetCurationBlock? {
            val filters = filterInfo?.railFilters.orEmpty().filterNotNull().map { rail ->
                FilterRVData(filterId = rail.key, title = rail.key, filterConfig = rail)
            }
            return if (filters.isEmpty()) null else SnippetCurationBlock(filters)
        }
    }
}
