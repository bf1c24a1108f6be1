/*
 * Each edit of the search field goes through search, which waits out a 300 ms pause, asks the
 * repository for places matching the text and the purpose, and passes the answer to showResults,
 * which rebuilds the rows. Tapping a row posts that place to the parent fragment manager and
 * closes the sheet. The pending lookup is kept in searchJob. The views are kept in binding, which
 * is null whenever the view does not exist.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.support.databinding.BottomSheetSearchLocationBinding
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.timings.edittime.DelayedFragmentAction
import com.application.services.partner.zmfeaturesupport.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Looks a place up by name (the "location_purpose" argument says what for) and hands the one tapped back to its
 * host under "location_search", as "location_details".
 */
class SearchLocationBottomSheet : BottomSheetDialogFragment() {

    var binding: BottomSheetSearchLocationBinding? = null
    /**
     * Cancelled on every edit, so a lookup still in its delay never sends its query, and only the
     * text left after the pause is searched.
     */
    private var searchJob: Job? = null
    private val repository by lazy {
        SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_search_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomSheetSearchLocationBinding.bind(view).also { this.binding = it }
        binding.searchEditText.doAfterTextChanged { text -> search(text?.toString().orEmpty().trim()) }
        // The keyboard opens for the search field once the sheet is up
        view.postDelayed(DelayedFragmentAction(this), 300)
    }

    /** Searches after a short pause in typing; fewer than three letters clear the results. */
    private fun search(query: String) {
        searchJob?.cancel()
        // Returning here after the cancel also stops a longer query's pending lookup: typing "abc"
        // and then deleting back to "ab" leaves the rows empty with no message.
        if (query.length < 3) return showResults(emptyList(), null)
        // Scoped to the view's lifecycle, so a lookup still running when the view is destroyed is
        // cancelled with it.
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            // Without a "location_purpose" argument, the lookup is made for "outlet_location".
            repository.getLocationDataFromQuery(query, arguments?.getString("location_purpose") ?: "outlet_location")
                .onSuccess { showResults(it.results.orEmpty(), getString(R.string.ks_no_places_found)) }
                .onFailure { showResults(emptyList(), it.message ?: getString(R.string.ks_no_places_found)) }
        }
    }

    private fun showResults(results: List<LocationSuggestion>, emptyMessage: String?) {
        // Binding is null once onDestroyView has run, so results that arrive after that are
        // dropped.
        val binding = binding ?: return
        binding.resultsContainer.removeAllViews()
        results.forEach { suggestion ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_2, binding.resultsContainer, false)
            row.findViewById<TextView>(android.R.id.text1).text = suggestion.title
            row.findViewById<TextView>(android.R.id.text2).text = suggestion.description
            row.setOnClickListener {
                parentFragmentManager.setFragmentResult("location_search", bundleOf("location_details" to suggestion))
                dismiss()
            }
            binding.resultsContainer.addView(row)
        }
        binding.emptyText.text = emptyMessage
        // The message shows only when there are no rows and a message was given. A short query
        // passes null and shows nothing. A search that finds nothing shows the no-places text or
        // the failure's message.
        binding.emptyText.visibility = if (results.isEmpty() && emptyMessage != null) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
