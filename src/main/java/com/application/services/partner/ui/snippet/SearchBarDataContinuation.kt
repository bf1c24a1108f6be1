/*
 * Builds the search bar row data: searchText becomes the query and title the hint, with fixed
 * margins.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.uikit.utils.LayoutConfigData

class SearchBarDataContinuation(
    private val searchText: String?,
    private val title: String?
) {

    /**
     * A null searchText or title is passed through as it is.
     */
    suspend operator fun invoke(): SearchBarRVData {
        // Base margins around the search bar, micro margin on top
        val layoutConfig = LayoutConfigData().apply {
            marginTop = R.dimen.sushi_spacing_micro
            marginBottom = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
        // The id is a fixed string, so every search bar built here has the same id.
        return SearchBarRVData(
            query = searchText,
            layoutConfigData = layoutConfig,
            hintText = title,
            id = "search_rv_data",
        )
    }
}
