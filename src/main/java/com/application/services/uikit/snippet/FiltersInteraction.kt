package com.application.services.uikit.snippet

/** What a list's screen does when its filter chips or filter menu are used. */
interface FiltersInteraction {
    fun onFilterApplied(data: FilterRVData, isSelected: Boolean)

    fun onFilterReset()

    fun onFilterCleared()
}
