/*
 * Runs the download-report screen: it checks the layout's views, shows a list from
 * `DownloadReportingViewModel` through a multi-renderer `ListAdapter`, and passes back presses,
 * bottom-button clicks, date ranges and child fragment results to the view model. The arguments
 * written by `newInstance` are read lazily and handed to `load` once the view exists. Screen data
 * is collected only while the view is started, and snackbar events come through LiveData. Clicks
 * on selector items are handled here by rebuilding the adapter's list so that a single item stays
 * selected.
 */
package lorvabex.pages.download.reporting

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.databinding.DownloadReportingBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.DateRangeSelectionListener
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.toMap
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.RadioSelectorVR
import com.application.services.uikit.snippet.SelectorItemData
import com.application.services.uikit.snippet.SelectorItemPayload
import com.application.services.uikit.snippet.SelectorItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setDebouncedClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lorvabex.ReportingViewModelFactory

class DownloadReportingFragment :
    BaseFragment(R.layout.fragment_download_reporting),
    ListItemListener,
    DateRangeSelectionListener {

    /**
     * Created on first use and scoped to this fragment, so it survives view recreation and
     * configuration changes. The factory needs a context, so first access must come after attach.
     */
    private val viewModel: DownloadReportingViewModel by lazy {
        ViewModelProvider(this, ReportingViewModelFactory(requireContext())).get(DownloadReportingViewModel::class.java)
    }

    /**
     * Held by the fragment rather than the view, so the same adapter and its current list are
     * reused when the view is recreated. Every renderer except `DummyViewVR` receives the view
     * model.
     */
    private val adapter by lazy {
        val selectorRenderer = SelectorItemVR(viewModel)
        val titleRenderer = TitleVR(viewModel)
        val radioRenderer = RadioSelectorVR(viewModel)
        val dummyRenderer = DummyViewVR()
        val buttonRenderer = ButtonVR(viewModel)
        ListAdapter(arrayListOf(selectorRenderer, titleRenderer, radioRenderer, dummyRenderer, buttonRenderer))
    }
    private val trackingHelper by lazy {
        ClickActionHandler(host = activity as? ViewHost, fragmentHost = this, pageType = PAGE_TYPE)
    }

    /**
     * Null when the fragment has no arguments or no deeplink bundle. Otherwise the bundle is
     * converted to a map for `load`.
     */
    private val deeplinkParams by lazy {
        arguments?.getBundle(DEEPLINK_PARAMS)?.toMap()
    }

    /**
     * `newInstance` always writes this list, possibly empty, so it is null only for fragments
     * created some other way.
     */
    private val selectedResIds by lazy {
        arguments?.getStringArrayList(SELECTED_RES_IDS)
    }

    private val selectedTabIds by lazy {
        arguments?.getStringArrayList(SELECTED_TAB_IDS)
    }

    /**
     * Cleared in `onDestroyView` so the fragment does not keep views past their lifetime. Code
     * that can run later checks it for null first.
     */
    private var binding: DownloadReportingBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if any required view is missing, so setup never runs against an incomplete
        // layout.
        val viewBinding = bindViews(view)
        binding = viewBinding

        // Init
        setupRecyclerView(rv = viewBinding.rv)
        setupToolbar(toolbar = binding?.toolbar)
        setupActionButton(button = binding?.actionButton)

        // Setup Observers
        setupObservers(viewModel)

        // Add listeners
        setupListeners(childFragmentManager)

        // Load
        val vm = viewModel
        // The lazy argument values are read here, on the main thread, so the coroutine only
        // carries plain values and never reads fragment state.
        val params = deeplinkParams
        val resIds = selectedResIds
        val tabIds = selectedTabIds
        // Runs in the view model's scope, so loading continues even if the view is destroyed
        // before it finishes.
        vm.viewModelScope.launch {
            vm.load(
                deeplinkParams = params,
                preSelectedResIds = resIds,
                preSelectedTabIds = tabIds,
            )
        }
        // Sent on every view creation, including when the fragment comes back from the back stack.
        trackScreenImpression()
    }

    // Looks up every view the layout requires and fails on the first one that is missing
    private fun bindViews(view: View): DownloadReportingBinding {
        // `missingId` always holds the ID currently being looked up. When a lookup returns null,
        // `return@run` leaves the block and the throw below reports that ID. Only four of the
        // views are kept in the binding; the rest are just checked.
        var missingId = R.id.action_button
        run {
            val actionButton = view.findViewById<SushiButton>(missingId) ?: return@run
            missingId = R.id.bottom_separator
            view.findViewById<LineSeparator>(missingId) ?: return@run
            missingId = R.id.button1
            view.findViewById<MaterialButton>(missingId) ?: return@run
            missingId = R.id.button2
            view.findViewById<MaterialButton>(missingId) ?: return@run
            missingId = R.id.button3
            view.findViewById<MaterialButton>(missingId) ?: return@run
            missingId = R.id.ncv
            view.findViewById<NoContentView>(missingId) ?: return@run
            missingId = R.id.progress_bar
            val progressBar = view.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.radio_selector_radio_group
            view.findViewById<RadioGroup>(missingId) ?: return@run
            missingId = R.id.radio_selector_title
            view.findViewById<SushiTextView>(missingId) ?: return@run
            missingId = R.id.rv
            val rv = view.findViewById<RecyclerView>(missingId) ?: return@run
            missingId = R.id.sticky_header
            view.findViewById<SushiTextView>(missingId) ?: return@run
            missingId = R.id.tab_selector_title
            view.findViewById<SushiTextView>(missingId) ?: return@run
            missingId = R.id.tab_selector_toggle_group
            view.findViewById<MaterialButtonToggleGroup>(missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(missingId) ?: return@run
            // The root view must be a `ConstraintLayout`, or this cast throws.
            return DownloadReportingBinding(view as ConstraintLayout, actionButton, progressBar, rv, toolbar)
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setupListeners(fragmentManager: FragmentManager) {
        // Results arrive through the child fragment manager under these two keys. The listeners
        // are tied to the view lifecycle, so they are registered again on each view creation.
        fragmentManager.setFragmentResultListener(RESULT_SELECTED_VALUES, viewLifecycleOwner) { _, result ->
            viewModel.onSubmitDownloadFilters(result)
        }
        fragmentManager.setFragmentResultListener(RESULT_SELECTED_DISPLAY_VALUES, viewLifecycleOwner) { _, result ->
            viewModel.onSubmitReportSelection(result)
        }
    }

    private fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // No item animator, so selection changes from `onItemClick` redraw in place without
        // animating.
        rv.itemAnimator = null
        rv.setHasFixedSize(true)
    }

    private fun setupToolbar(toolbar: Toolbar?) {
        toolbar ?: return
        // The navigation icon goes back through the activity.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setupActionButton(button: SushiButton?) {
        button ?: return
        // Debounced so rapid taps don't trigger the bottom-button action several times.
        button.setDebouncedClickListener { viewModel.onBottomButtonClicked() }
    }

    private fun setupObservers(vm: DownloadReportingViewModel) {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view reaches STARTED, is cancelled below it, and restarts
            // on return, so the current list is submitted again after the screen comes back.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.screenData.collect { setupContent(it) }
            }
        }
        // Snackbar events use LiveData tied to the view lifecycle, so they are not delivered once
        // the view is destroyed.
        vm.snackbarEvent.observe(viewLifecycleOwner, ::showSnackbar)
    }

    private fun setupContent(data: List<ListItem>?) {
        // Data checks
        binding ?: return

        // Set Content
        setContent(data = data)
    }

    /**
     * Also returns early when the binding is null, so a list that arrives after the view is gone
     * is dropped.
     */
    private fun setContent(data: List<ListItem>?) = with(binding) {
        this ?: return@with

        // Set Content
        adapter.submitList(data)
    }

    private fun trackScreenImpression() {
        AnalyticsEvent(
            "screen_impression",
            arrayOf(PAGE_TYPE, MerchantPrefs.getMerchantId()),
            isImpression = true,
        ).send()
    }

    /**
     * Handles clicks on selector items as a single choice. For example, with A selected and B, C
     * unselected, clicking C copies A with `isSelected = false` and C with `isSelected = true`,
     * and leaves B as the same object. Clicking A again changes nothing. Matching is by `id`, so
     * items that share an id are all selected together. Other item types pass through unchanged.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is SelectorItemData -> {
                // Select the clicked item and deselect the rest
                val currentItems = adapter.currentList
                // A new mutable copy is built because `currentList` is read-only and the adapter
                // needs a new list to diff against.
                val updatedItems = currentItems.toMutableList()
                updatedItems.indices.forEach { i ->
                    (updatedItems.getOrNull(i) as? SelectorItemData)?.let {
                        when {
                            it.id == item.id -> {
                                if (!it.isSelected) {
                                    // The `Selection` payload is attached along with the copied
                                    // flag.
                                    updatedItems[i] = it.copy(isSelected = true, payload = SelectorItemPayload.Selection(true))
                                }
                            }
                            it.isSelected -> updatedItems[i] = it.copy(isSelected = false, payload = SelectorItemPayload.Selection(false))
                        }
                    }
                }
                adapter.submitList(updatedItems)
            }
        }
    }


    override fun onDateRangeSelected(dateRange: Pair<Long, Long>, action: SelectDateRangeAction?) {
        val vm = viewModel
        // `applyDateRange` runs on `Dispatchers.Default` in the view model's scope, away from the
        // main thread.
        vm.viewModelScope.launch(Dispatchers.Default) {
            vm.applyDateRange(dateRange, action)
        }
    }

    override fun onItemAction(item: ListItem, position: Int, data: String?) {

    }

    companion object {
        private const val PAGE_TYPE = "download_report_screen"
        private const val DEEPLINK_PARAMS = "deeplink_params"
        /**
         * The same key names the argument and the list looked up inside the deeplink bundle in
         * `newInstance`; `SELECTED_TAB_IDS` works the same way.
         */
        private const val SELECTED_RES_IDS = "selected_res_ids"
        private const val SELECTED_TAB_IDS = "selected_tab_ids"
        /**
         * Child fragments must send their results under these keys for the listeners in
         * `setupListeners` to receive them.
         */
        private const val RESULT_SELECTED_VALUES = "result_selected_values"
        private const val RESULT_SELECTED_DISPLAY_VALUES = "result_selected_display_values"

        /**
         * A list found in the deeplink bundle takes priority over the explicit argument. For
         * example, a deeplink with `selected_tab_ids` `["a"]` and `preSelectedTabIds` `["b"]`
         * stores `["a"]`. With no deeplink list and a null argument, an empty list is stored.
         */
        fun newInstance(
            deeplinkParams: Bundle?,
            preSelectedResIds: List<String>?,
            preSelectedTabIds: List<String>?,
        ) = DownloadReportingFragment().apply {
            arguments = Bundle().apply {
                putBundle(
                        DEEPLINK_PARAMS,
                        deeplinkParams,
                )
                putStringArrayList(
                        SELECTED_RES_IDS,
                        deeplinkParams?.getStringArrayList(SELECTED_RES_IDS)
                                ?: ArrayList(preSelectedResIds.orEmpty()),
                )
                putStringArrayList(
                        SELECTED_TAB_IDS,
                        deeplinkParams?.getStringArrayList(SELECTED_TAB_IDS)
                                ?: ArrayList(preSelectedTabIds.orEmpty()),
                )
            }
        }
    }
}
