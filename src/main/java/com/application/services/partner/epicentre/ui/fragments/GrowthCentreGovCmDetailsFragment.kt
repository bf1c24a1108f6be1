/*
 * Shows one growth centre tab as a scrollable list of snippets supplied by a view model, and
 * routes taps through a click-action handler. While the view is started, each non-empty list from
 * the view model's snippet flow goes both into the adapter and into the handler, so rendering,
 * clicks and getItems use the same items. View-model events append items, report API results or
 * trigger click actions. The first load uses the parent's tab data when it carries UI data,
 * otherwise a fresh load; swipe-to-refresh reloads. The binding exists only between onCreateView
 * and onDestroyView, so all view access is null-safe.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.GrowthCentreGovCmBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmDetailsViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.TabDataSource
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.isLoading
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch

class GrowthCentreGovCmDetailsFragment :
    BaseFragment(),
    ListItemListener,
    ValueSelectionView,
    ClickActionHandler.ApiResultListener {

    companion object

    /**
     * Null whenever no view exists; callbacks arriving after onDestroyView find null and skip
     * their UI updates.
     */
    private var binding: GrowthCentreGovCmBinding? = null

    /**
     * Created on first access, which needs an attached context because of requireContext.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext())
        )[GrowthCentreGovCmDetailsViewModel::class.java]
    }

    /**
     * Built once per fragment instance, so it outlives each view; that is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter by lazy { ListAdapter(viewModel.snippetCurator.createRenderers(this)) }

    private val interactionHelper by lazy {
        // The activity is passed as ViewHost only if it implements that interface, otherwise null;
        // the same screen name is used in the impression event.
        ClickActionHandler(activity as? ViewHost, this, "growth_centre_details_tab", this)
    }

    override fun showButton(components: ButtonData?) = Unit
    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) = Unit
    /**
     * The loader is visible only while the result is loading; an error additionally shows its
     * message as a toast when a context is present.
     */
    override fun onApiResult(resource: Resource<GenericApiResponse>) {
        binding?.pbLoader?.visibility = if (resource.isLoading()) View.VISIBLE else View.GONE
        if (resource.status == Resource.ResourceStatus.ERROR) {
            context?.let { showToast(it, resource.message) }
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        // Items that are not ClickableItem are ignored.
        if (item is ClickableItem) {
            interactionHelper.handleClickAction(item.clickAction)
        }
    }
    /**
     * The last non-empty list collected from the view model, or the handler's initial value before
     * any arrives.
     */
    override fun getItems(): List<ListItem> = interactionHelper.snippets
    override fun showClickAction(action: ClickAction?, identityRes: IdentityConfig?) = Unit
    override fun showSelectedValues(values: Map<String, Set<String>>) = Unit
    override fun dismiss() = Unit
    override fun onItemAction(item: ListItem, position: Int, action: String?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = GrowthCentreGovCmBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach first, while the binding still exists, so the long-lived adapter stops referring
        // to the destroyed RecyclerView.
        binding?.rvGrowthCentreGovCmDetails?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val snippetsFlow = viewModel.snippetsFlow
        val lifecycleOwner = viewLifecycleOwner
        // Collect the list only while the view is at least started
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from scratch on each return to STARTED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snippetsFlow.collect { list ->
                    binding?.run {
                        // Example: an empty list with no pull-to-refresh in progress shows the
                        // loader; an empty list during a refresh leaves it hidden. Either way the
                        // refresh spinner is then stopped.
                        pbLoader.visibility = if (list.isNullOrEmpty() && !swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
                        swipeRefresh.isRefreshing = false
                        // Null or empty emissions keep the previously shown items.
                        if (!list.isNullOrEmpty()) {
                            interactionHelper.snippets = list
                            adapter.setData(list)
                        }
                    }
                }
            }
        }
        viewModel.apiResponseEvent.observe(viewLifecycleOwner) { resource ->
            onApiResult(resource)
        }
        viewModel.addItemsEvent.observe(viewLifecycleOwner) { addItems ->
            binding?.pbLoader?.visibility = View.GONE
            // Appended items go straight to the adapter; the handler's snippets are not updated
            // here.
            adapter.addDataItems(addItems)
        }
        viewModel.clickActionEvent.observe(viewLifecycleOwner) { action ->
            interactionHelper.handleClickAction(action)
        }
        binding?.run {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            rvGrowthCentreGovCmDetails.layoutManager = LinearLayoutManager(rvGrowthCentreGovCmDetails.context)
            rvGrowthCentreGovCmDetails.adapter = adapter
            swipeRefresh.setOnRefreshListener { viewModel.loadData() }
        }
        val getParams = arguments?.getString("get_params")
        // Only used for the analytics event; the whole deeplink bundle goes to the view model.
        val missionId = arguments?.getBundle("deeplink_params")?.getString("id")
        viewModel.initParams(arguments?.getBundle("deeplink_params"), getParams)

        // Missing tabId becomes an empty string; tab data is looked up only when the parent
        // fragment implements TabDataSource.
        val tabId = arguments?.getString("tabId", "").orEmpty()
        val tabData = (parentFragment as? TabDataSource)?.getTabData(tabId)
        // Tab data without UI data falls back to a normal load.
        if (tabData?.uiData != null) {
            viewModel.loadTabData(tabData)
        } else {
            viewModel.loadData()
        }

        // Sent on every view creation; null parameters appear as the text "null" through the
        // string templates.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                AppPreferences.getResId(),
                "growth_centre_details_tab",
                tabId,
                "$getParams",
                "$missionId",
                "${tabData?.getParams}"
            )
        ).track()
    }
}
