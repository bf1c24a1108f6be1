/*
 * Shows one tab's list of snippets, fed by the view model's UI state flow, and turns taps into
 * click actions, filter reloads and analytics events. When the view is created it wires observers
 * and the RecyclerView, then either renders tab data handed over by a parent TabDataSource or asks
 * the view model to refresh. Filter chips and radio selections change the view model's query
 * params and reload. The click handler keeps the latest rows so that getItems and the header
 * lookups see the same list the adapter shows, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.databinding.GrowthCentreGovCmBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmViewModel
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.RailFilterConfig
import com.application.services.partner.ui.snippet.model.TabDataSource
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.zmfeatureepicentre.R as ZmR

import kotlinx.coroutines.launch

class GrowthCentreGovCmFragment : BaseFragment(),
    ListItemListener,
    ClickActionHandler.SnippetViewProvider,
    ValueSelectionView,
    FilterHeaderRenderer.HeaderActionListener,
    ClickActionHandler.ApiResultListener {

    companion object

    var binding: GrowthCentreGovCmBinding? = null
    /**
     * Empty when the argument is missing; it is used for the parent tab-data lookup and in every
     * analytics event.
     */
    private val tabId: String by lazy {
        arguments?.getString("tabId", "") ?: ""
    }

    /**
     * Created on first access through requireContext, so it must not be touched before the
     * fragment is attached; it is scoped to this fragment, not to the view.
     */
    val viewModel: GrowthCentreGovCmViewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext())
        )[GrowthCentreGovCmViewModel::class.java]
    }

    /**
     * The activity cast yields null if the host is not a ViewHost; this fragment serves both as
     * snippet provider and as API result listener.
     */
    private val clickHandler: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "growth_centre_homepage_tab",
            this
        )
    }

    /**
     * Lives as long as the fragment, not the view, so the same adapter is reattached each time the
     * view is recreated.
     */
    private val adapter by lazy {
        ListAdapter(viewModel.snippetCurator.createRenderers(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(ZmR.layout.growth_centre_gov_cm_fragment, container, false)
        val binding = GrowthCentreGovCmBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    /**
     * The adapter outlives the view, so it is detached from the old RecyclerView before the
     * binding reference is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvGrowthCentreGovCmDetails?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts, replaying the current state, each time
            // the view starts again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { resource ->
                    binding?.pbLoader?.isVisible = resource.status == Resource.ResourceStatus.LOADING
                    // Rows are stored in the click handler before submission so getItems matches
                    // the adapter; a resource with null data only toggles the loader and leaves
                    // the list as it was.
                    resource.data?.let { rows -> clickHandler.snippets = rows; adapter.submitList(rows) }
                }
            }
        }
        // Navigation events from the view model go through the same handler as user taps.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { action ->
            clickHandler.handleClickAction(action)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            context?.showToast(message)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            context?.showToast(message)
        }
        binding?.run {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            rvGrowthCentreGovCmDetails.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@GrowthCentreGovCmFragment.adapter
            }
            swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        }

        // Set before any load below so the first refresh or render uses these params.
        val getParams = arguments?.getString("get_params")
        viewModel.setGetParams(getParams)
        // Cached tab data from the parent is reused only when it carries uiData; otherwise a fresh
        // load is requested.
        val data = (parentFragment as? TabDataSource)?.getTabData(tabId)
        if (data?.uiData != null) {
            // Launched in the view model's scope, so rendering is not cancelled if the view is
            // destroyed meanwhile.
            viewModel.viewModelScope.launch {
                viewModel.renderTabData(data)
            }
        } else {
            viewModel.refresh()
        }
        // A missing get_params argument or tab data is sent as the text "null".
        AnalyticsEvent2(
            "screen_impression",
            arrayOf(
                AppPreferences.getUserId(),
                "growth_centre_homepage_tab",
                tabId,
                getParams.toString(),
                data?.getParams.toString()
            ),
            isImpression = true
        ).send()
    }

    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is FilterRVData -> {
                // The fallback filter logic runs only when the click handler reports the action as
                // not handled.
                if (!clickHandler.handleClickAction(item.clickAction)) {
                    val filterConfig = item.filterConfig as? RailFilterConfig
                    if (filterConfig != null) {
                        // Toggle: tapping a selected chip drops the "filters" param, tapping an
                        // unselected one sets it to the chip's key, so only one chip key is held
                        // at a time. Either way the list is reloaded.
                        if (item.isSelected) {
                            viewModel.queryParams.remove("filters")
                            viewModel.refresh()
                        } else {
                            val filters = StringUtils.safeString(filterConfig.key)
                            viewModel.queryParams["filters"] = filters
                            viewModel.refresh()
                        }
                    }

                    // Records the new selection state, the inverse of the state at tap time.
                    AnalyticsEvent2(
                        "click_action",
                        arrayOf(
                            "filter_tap",
                            AppPreferences.getUserId(),
                            "growth_centre_homepage_tab",
                            tabId,
                            (!item.isSelected).toString()
                        )
                    ).send()
                }
            }
            is TitleData -> clickHandler.handleClickAction(item.title?.clickAction)
            is ClickableItem -> clickHandler.handleClickAction(item.clickAction)
        }
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        // Radio items whose extra data is not an IdentityConfig are ignored, with no reload and no
        // analytics.
        val identityConfig = item.extraData as? IdentityConfig ?: return
        val selectedParams = mapOf(
            Pair(
                StringUtils.safeString(identityConfig.paramKey),
                StringUtils.safeString(identityConfig.paramValue)
            )
        )
        val removedParams = identityConfig.paramsToRemove ?: emptyList()
        // Works on a copy, so the view model's params are left untouched here. Removals run after
        // the put, so a key that is both selected and listed for removal ends up absent. Example:
        // {a=1} with b=2 selected and [a] removed gives {b=2}.
        val updatedParams = viewModel.queryParams.toMutableMap()
        updatedParams.putAll(selectedParams)
        for (key in removedParams) {
            updatedParams.remove(key)
        }
        // Only the latest filter selection may keep loading
        viewModel.filterJob?.cancel()
        // The job is kept so the next selection can cancel this one.
        viewModel.filterJob = viewModel.viewModelScope.launch {
            viewModel.loadWithParams(updatedParams)
        }
        AnalyticsEvent2(
            "click_action",
            arrayOf(
                "growth_centre_switch_view",
                AppPreferences.getUserId(),
                "growth_centre_homepage_tab",
                tabId,
                item.title.toString(),
                item.key.toString(),
                StringUtils.safeString(identityConfig.paramValue)
            )
        ).send()
    }

    fun onSearchTapped() {
        AnalyticsEvent2(
            "search_tap",
            arrayOf(
                AppPreferences.getUserId(),
                "growth_centre_homepage_tab",
                tabId
            )
        ).send()
    }

    override fun onSearchQueryChanged(query: String) {
        // Blank queries also clear focus from the root, so the keyboard focus leaves the search
        // field.
        viewModel.searchQuery.value = StringUtils.safeString(query)
        if (query.isNullOrBlank()) {
            binding?.root?.clearFocus()
        }
    }

    /**
     * The loader follows the action's status. Success with a response refreshes the list and
     * toasts its message, success without data does nothing more, and an error toasts the message
     * or a generic fallback.
     */
    override fun onApiResult(resource: Resource<GenericApiResponse>) {
        binding?.pbLoader?.isVisible = resource.status == Resource.ResourceStatus.LOADING
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS ->
                resource.data?.let { response ->
                    viewModel.refresh()
                    context?.showToast(response.message)
                }
            Resource.ResourceStatus.ERROR ->
                context?.showToast(
                    resource.message
                        ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                )
            else -> Unit
        }
    }

    /**
     * The selection callbacks below are deliberately empty.
     */
    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {}

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {}

    override fun showButton(data: ButtonData?) {}

    override fun dismiss() {}

    override fun getHeaderView(position: Int?): View? {
        // Returns null when the position is null or the item view is not currently laid out, for
        // example when it is scrolled off screen; otherwise it returns the child tagged
        // "popup_window_view".
        return position?.let {
            binding?.rvGrowthCentreGovCmDetails?.layoutManager?.findViewByPosition(it)
                ?.findViewWithTag<View>("popup_window_view")
        }
    }

    override fun getFooterView(position: Int?): View? {
        return position?.let {
            // Returns the root of the whole view hierarchy containing the item, not the item view
            // itself.
            binding?.rvGrowthCentreGovCmDetails?.layoutManager?.findViewByPosition(it)?.rootView
        }
    }

    override fun getItems(): List<ListItem> {
        // The rows last emitted by the UI state, or whatever the click handler held before the
        // first emission.
        return clickHandler.snippets
    }

}
