package com.elsavo.app.v2.searchsuggestions

/** The keyboard's search key on the search page's field: the typed text (trimmed) is searched at once. */
class SearchActionCallback(private val activity: HPSearchSuggestionsActivityV2) : () -> Unit {
    override fun invoke() {
        activity.viewModel.query = activity.binding.searchBar.searchInput.text.toString().trim()
        activity.viewModel.fetchSuggestions()
    }
}
