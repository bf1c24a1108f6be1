/*
 * Shows a swipe-refreshable list of snippets driven by MetricDetailViewModel: each uiState
 * emission is stored on the ClickActionHandler and submitted to the ListAdapter. Query parameters
 * from the "deeplink" argument are merged into the view model's params map and start a fetch.
 * Radio filter selections rewrite that map and fetch again. Taps and item actions go to the click
 * handler, except "replace_list" clicks, which go to the view model. View-model event streams
 * trigger click actions and open fragments, and API results toggle the progress bar and show error
 * toasts.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.SwipeProgressListBinding
import com.application.services.partner.epicentre.ui.viewmodels.MetricDetailViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.ClickActionListData
import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.StringUtils
import androidx.core.net.toUri
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch

class MetricDetailFragment : BaseFragment(R.layout.fragment_metric_detail),
    ListItemListener,
    ClickActionHandler.SnippetViewProvider,
    ValueSelectionView,
    FilterHeaderRenderer.HeaderActionListener,
    ClickActionHandler.ApiResultListener {

    /**
     * Built through EpicentreViewModelFactory with requireContext(), so the first access must
     * happen while the fragment is attached.
     */
    private val viewModel: MetricDetailViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(MetricDetailViewModel::class.java)
    }
    /**
     * Renderers come from the view model's snippet curator, with this fragment as their listener.
     */
    private val adapter by lazy { ListAdapter(viewModel.snippetCurator.createRenderers(this)) }
    private val helper by lazy {
        // The activity is passed only if it is a ViewHost, otherwise null; the fragment is passed
        // in two roles.
        ClickActionHandler(activity as? ViewHost, this, "epicentre_metric_info_screen", this)
    }
    /**
     * Non-null only between onViewCreated and onDestroyView; every access uses safe calls, so
     * calls outside that window do nothing.
     */
    private var binding: SwipeProgressListBinding? = null

    override fun onSearchQueryChanged(query: String) {
        viewModel.searchQuery.value = query.orEmpty()
        if (query.isNullOrBlank()) binding?.root?.clearFocus()
    }

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {}

    override fun dismiss() {}

    override fun showButton(data: ButtonData?) {}

    override fun showRadioItem(data: FilterTypeItem.FilterRadioItem) {
        // Example: params {a=1, b=2} with paramKey "a", paramValue "3" and paramsToRemove ["b"]
        // gives {a=3}. The removal runs after the put, so a key listed in both ends up removed.
        data.extraData?.let { extra ->
            (extra as? IdentityConfig)?.let { config ->
                val baseParams = viewModel.params.toMutableMap()
                    .apply { putAll(mapOf(config.paramKey.orEmpty() to config.paramValue.orEmpty())) }
                config.paramsToRemove?.forEach { baseParams.remove(it) }
                // Replaces the map object instead of mutating it, so a fetch already holding the
                // old map keeps its own copy.
                viewModel.params = baseParams
                // Only the latest request is kept running
                viewModel.fetchJob?.cancel(null)
                viewModel.fetchJob = viewModel.viewModelScope.launch { viewModel.fetchDetails(baseParams) }
            }
        }
    }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {}

    override fun onApiResult(resource: Resource<GenericApiResponse>) {
        // The spinner is visible only while the resource is loading and is hidden on success or
        // error.
        binding?.progressBar?.visibility = if (resource.isLoading()) View.VISIBLE else View.GONE
        if (resource.status == Resource.ResourceStatus.ERROR) {
            context?.let { ViewUtils.showToast(it, resource.message) }
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) {
            val data = item as? ClickableItem
            // A click action titled "replace_list" is handled in the view model, which swaps the
            // list for radio items; any other action goes to the click handler. Items that are not
            // ClickableItem are ignored.
            if (data?.clickAction?.title == "replace_list") {
                val listData = data?.clickAction?.data as? ClickActionListData
                viewModel.viewModelScope.launch { viewModel.replaceListWithRadioItems(listData) }
            } else {
                helper.handleClickAction(data?.clickAction)
            }
        }
    }

    override fun onItemAction(listMerchantItem: ListItem, index: Int, actionName: String?) {
        when (listMerchantItem) {
            is LeftImageWithTitleAndIconData -> {
                // Only the right icon's tap is handled for this snippet. The row index is written
                // into ShowMoreOptionsAction before dispatch so the handler knows which row to act
                // on.
                if ("right_icon_tap_action" == actionName) {
                    listMerchantItem.rightIcon?.clickAction?.let {
                        (it.data as? ShowMoreOptionsAction)?.selectedRowIndex = index
                        helper.handleClickAction(it)
                    }
                }
            }

            is ClickableItem -> helper.handleClickAction(listMerchantItem.clickAction)
        }
    }

    /**
     * The same list that the uiState collector submits to the adapter.
     */
    override fun getItems(): List<ListItem> = helper.snippets

    override fun getFooterView(position: Int?): View? {
        position?.let {
            // Returns null when the row at that position is not currently laid out.
            val viewHolder = binding?.recyclerView?.layoutManager?.findViewByPosition(it)
            return viewHolder
        }
        return null
    }

    override fun getHeaderView(position: Int?): View? {
        position?.let {
            val viewHolder = binding?.recyclerView?.layoutManager?.findViewByPosition(it)
            // The header is the tagged child inside the row, not the row itself.
            return viewHolder?.findViewWithTag("popup_window_view")
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the fragment-scoped lazy adapter stop referring to the
        // destroyed RecyclerView before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SwipeProgressListBinding.bind(view)
        viewModel.viewModelScope.launch { viewModel.init() }
        with(binding) {
            // Item changes are not animated when a new list is submitted.
            this?.recyclerView?.itemAnimator = null
            this?.recyclerView?.layoutManager = LinearLayoutManager(this?.recyclerView?.context)
            this?.recyclerView?.adapter = adapter
        }
        with(binding) {
            this?.swipeRefresh?.setOnRefreshListener {
                viewModel.refresh()
                // The swipe indicator is cleared as soon as the refresh is requested, not when it
                // completes.
                this?.swipeRefresh?.isRefreshing = false
            }
            this?.toolbar?.setNavigationOnClickListener { activity?.finish() }
        }
        // Every emission rebuilds the list from the handler's snippets; a failed fetch's message shows once.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            helper.snippets = it.items
            adapter.submitList(helper.snippets)
            it.error?.take()?.let { message -> context?.let { c -> ViewUtils.showToast(c, message) } }
        }
        // Click actions from the view model run through the same handler that list taps use.
        viewModel.events.observe(viewLifecycleOwner, ObserverAdapter<ClickAction?> { helper.handleClickAction(it) })
        viewModel.fragmentEvents.observe(viewLifecycleOwner, ObserverAdapter<Fragment> { openFragment(it) })

        // Starts the first fetch only after the collector and both observers are registered.
        fetchDetails()
    }

    private fun fetchDetails() {
        val uri = arguments?.getString("deeplink")
        // With no deeplink argument nothing is merged and the analytics payload is an empty JSON
        // object.
        val params = uri?.let { StringUtils.getQueryMap(it.toUri()) } ?: emptyMap()
        // Deeplink values overwrite any existing entries with the same keys in the view model's
        // map.
        viewModel.params.putAll(params)
        val currentParams = viewModel.params
        viewModel.fetchJob?.cancel(null)
        viewModel.fetchJob = viewModel.viewModelScope.launch { viewModel.fetchDetails(currentParams) }
        AnalyticsEvent(
            "screen_impression",
            arrayOf("epicentre_metric_info_screen", GsonProvider.getGson().toJson(params))
        ).send()
    }

    companion object
}
