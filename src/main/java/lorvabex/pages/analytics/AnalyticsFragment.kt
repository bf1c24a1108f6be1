/*
 * Shows an analytics page as a list of snippets and turns filter, radio and date-range picks into
 * key-to-value maps that it passes to AnalyticsViewModel.applyFilters. When the view stub
 * inflates, it binds the layout, wires the buttons, refresh and navigation, and collects the view
 * model's state flow to toggle the list, ncv and progress bar and to submit rows. The page type
 * and the first filters come from the "bundle" argument, and those filters go into both
 * pendingFilters and launchFilters before the first loadData call. binding is set only between
 * onViewStubInflated and onDestroyView, so every view access uses safe calls.
 */
package lorvabex.pages.analytics

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.LayoutAnalyticsFragmentBinding
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.listeners.DateRangeSelectionListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.SnippetListener
import com.application.services.partner.utils.toStringMap
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnClick
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.application.services.partner.statistics.view.DeferredActionRunnable
import lorvabex.ReportingViewModelFactory
import androidx.core.util.Pair as RangePair

class AnalyticsFragment : TabsBaseFragment(), FilterBottomSheetFragment.OnFilterApplyListener,
    ValueSelectionView, DateRangeSelectionListener, SnippetListener {
    private val viewModel by lazy {
        // Created on first access with requireContext(), so it must not be touched before the
        // fragment is attached.
        ViewModelProvider(this, ReportingViewModelFactory(requireContext()))[AnalyticsViewModel::class.java]
    }
    /**
     * The renderers are built from viewModel, so the first access to the adapter also creates the
     * view model.
     */
    private val adapter: ListAdapter by lazy { ListAdapter(viewModel.rendererFactory.createRenderers(viewModel)) }

    private var binding: LayoutAnalyticsFragmentBinding? = null

    override fun getItems(): List<ListItem> = viewInteractionHelper.snippets

    private val viewInteractionHelper by lazy {
        // The third argument is built from getPageType(), so with no page_type it is just
        // "analytics_screen_".
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "analytics_screen_${getPageType()}"
        )
    }

    private val bundleString by lazy {
        // Null when there is no "bundle" argument; it is sent as the last value of the impression
        // event.
        arguments?.getBundle("bundle")?.let { it.toStringMap().toString() }
    }

    /**
     * The JvmName keeps this property's getter from clashing with the getPageType() override on
     * the JVM.
     */
    @get:JvmName("pageTypeArgument")
    private val pageType: String? by lazy { arguments?.getBundle("bundle")?.getString("page_type") }

    override fun getLayoutResId(): Int = R.layout.layout_analytics_fragment

    override fun showButton(data: ButtonData?) {

    }

    override fun showSelectedValues(filters: Map<String, Set<String>>) {

    }

    override fun getApiCallData(url: String?): ApiCallActionData? {
        return null
    }

    override fun dismiss() {

    }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {

    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        // Acts only when extraData is an IdentityConfig; a null key or value becomes an empty
        // string before it reaches applyFilters.
        val extraData = item.extraData as? IdentityConfig
        extraData?.let {
            viewModel.applyFilters(
                it.identifiers.orEmpty(),
                mapOf(it.key.orEmpty() to it.value.orEmpty())
            )
        }
    }

    override fun onFiltersApplied(
        filterKey: String,
        title: String?,
        isLikeFilterApplied: Boolean,
        selectedFilters: List<FilterTypeItem>,
        appliedChips: List<FilterTypeItem>
    ) {

        // associate keeps the last pair for a repeated key, so two items with key "status" and
        // values "a" then "b" give status=b; items without an IdentityConfig all fall under the
        // empty key.
        val map = selectedFilters.associate {
            val extraData = it.extraData as? IdentityConfig
            extraData?.key.orEmpty() to extraData?.value.orEmpty()
        }
        viewModel.applyFilters(emptyList(), map)
        // After applying, the categories are replaced with an empty map, so getCategories returns
        // nothing until the view model fills them again.
        viewModel.categoryFilters = mutableMapOf()

    }

    override fun onDateRangeSelected(
        dateRange: RangePair<Long, Long>,
        action: SelectDateRangeAction?
    ) {
        // LinkedHashMap keeps the start entry before the end entry; if both keys are equal, the
        // end value overwrites the start value.
        val map = LinkedHashMap<String, String>()
        dateRange?.first?.let { startTime ->
            val formattedStart = viewModel.dateFormat.format(Date(startTime))
            if (formattedStart != null && action != null) {
                // The start date is skipped when there is no action or its key is blank.
                action.startDate?.key?.takeUnless { it.isBlank() }?.let { map[it] = formattedStart }
            }
        }
        dateRange?.second?.let { endTime ->
            val formattedEnd = viewModel.dateFormat.format(Date(endTime))
            if (formattedEnd != null && action != null) {
                action.endDate?.key?.takeUnless { it.isBlank() }?.let { map[it] = formattedEnd }
            }
        }
        // Called even when both dates were skipped and the map is empty.
        viewModel.applyFilters(emptyList(), map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets late callbacks, such as the delayed scroll, find null instead
        // of a dead view.
        binding = null
    }

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        binding = LayoutAnalyticsFragmentBinding.bind(view)
        binding?.rvAnalytics?.layoutManager = LinearLayoutManager(binding?.rvAnalytics?.context)
        binding?.rvAnalytics?.adapter = adapter
        binding?.rvAnalytics?.setHasFixedSize(true)
        binding?.swipeRefresh?.setOnRefreshListener {
            refreshPage()
        }
        binding?.bottomContainerLeftButton?.setOnClick { viewModel.onSecondaryButtonClick() }
        binding?.bottomContainerRightButton?.setOnClick { viewModel.onPrimaryButtonClick() }
        // A tap on the whole bottom container does the same thing as the left button.
        binding?.bottomContainer?.setOnClick { viewModel.onSecondaryButtonClick() }
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // String templates turn a missing pageType into "analytics_null".
        binding?.ncv?.setPageName("analytics_$pageType")
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on its return,
            // so every restart receives the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    with(state) {
                        binding?.rvAnalytics?.isVisible = showRecyclerView
                        binding?.ncv?.isVisible = showNcv
                        binding?.progressBar?.isVisible = showProgressBar
                        // The pull-to-refresh spinner is cleared on every emitted state, whatever
                        // it contains.
                        binding?.swipeRefresh?.isRefreshing = false
                    }
                    // The rows go to the list, and once they are shown the list scrolls to the row the page asked for.
                    adapter.submitList(state.items, DeferredActionRunnable(this@AnalyticsFragment, state, 1))
                }
            }
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            refreshPage()
        }
        viewModel.currentTab.observe(viewLifecycleOwner) { position ->
            scrollToPosition(position)
        }
        viewModel.singleEvent.observe(viewLifecycleOwner) { clickAction ->
            viewInteractionHelper.handleClickAction(clickAction)
        }
        // This runs on each view inflation, so a recreated view writes the same arguments into
        // both maps again and reloads.
        val args = arguments?.getBundle("bundle")?.toStringMap().orEmpty()
        viewModel.pendingFilters.putAll(args)
        viewModel.launchFilters.putAll(args)
        viewModel.loadData(viewModel.pendingFilters)
        // An impression is tracked every time the view is inflated, not once per fragment.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("analytics_screen", MerchantPrefs.getResId(), bundleString),
            isImpression = true
        ).track()
    }

    // Reloads the page for the id of the header currently shown.
    private fun refreshPage() {
        // It reads the current value of the state flow without collecting it; a missing header
        // passes a null id.
        viewModel.loadWithoutFilters(viewModel.stateFlow.value.headerData?.id)
    }

    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel.categoryFilters
    }

    override fun getCategories(): List<FilterCategory> =
        viewModel.categoryFilters.keys.filter { it.isSelected }


    private fun scrollToPosition(index: Int) {
        // This uses the fragment's scope, not the view's, so the job can outlive the view; after
        // 500 ms a null binding turns the scroll into a no-op.
        lifecycleScope.launch {
            delay(500)
            binding?.rvAnalytics?.scrollToPosition(index)
        }
    }

    override fun getPageType(): String {
        // An empty string stands for a missing page_type argument.
        return pageType.orEmpty()
    }

    companion object
}
