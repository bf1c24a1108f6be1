package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.data.model.common.SearchBarRVData
import com.google.android.play.core.appupdate.c_2

class SearchBarDataContinuation(
    private val searchText: String?,
    private val title: String?
) {

    /**
     * Null text or title is passed through unchanged.
     */
    suspend operator fun invoke(): SearchBarRVData {
        // Base margins around the search bar, micro margin on top
        val layoutConfig = c_2.Z {
            marginTop = R.dimen.sushi_spacing_micro
            marginBottom = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
        // The id is fixed, so every search bar built here shares it. The title becomes the hint.
        return SearchBarRVData(
            text = searchText,
            layoutConfig = layoutConfig,
            hint = title,
            id = "search_rv_data",
        )
    }
}
