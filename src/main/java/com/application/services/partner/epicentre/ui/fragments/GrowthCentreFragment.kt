/*
 * Shows a tabbed page whose loader, error view, tabs and selected tab follow a view model, and
 * starts that view model's tab fetch each time the view stub inflates. Setup binds the views,
 * collects page and tab state while the view is started, and forwards view model action and
 * tab-select events to a click handler and the pager. Deeplink arguments are merged into the view
 * model's params before the fetch, so the fetch can see them. Teardown clears the adapter, the
 * binding and the pager callback, so everything view-bound lives only between inflation and
 * onDestroyView.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.GrowthCentreBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.TabDataSource
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.androidx.viewpager2.ViewPagerCallback
import com.application.services.partner.zmfeatureepicentre.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class GrowthCentreFragment : TabsBaseFragment(), TabDataSource {
    /**
     * Lazy because the factory needs requireContext(), so the first access must come after the
     * fragment is attached.
     */
    val viewModel: GrowthCentreViewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext())


        ).get(GrowthCentreViewModel::class.java)
    }
    /**
     * Non-null only from onViewStubInflated until onDestroyView, which is why every use goes
     * through binding?.let.
     */
    private var binding: GrowthCentreBinding? = null
    /**
     * At most one callback is kept, and the old one is detached before a new one replaces it.
     */
    private var pagerManager: ViewPagerCallback? = null
    /**
     * The activity cast yields null when the host does not implement ViewHost.
     */
    private val interactions by lazy {
        ClickActionHandler(
            this.activity as? ViewHost,
            this,
            "growth_centre_homepage"
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_growth_centre_fragment
    }

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        binding = GrowthCentreBinding.bind(view);
        val pageOwner = viewLifecycleOwner
        pageOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the views are not touched
            // while stopped.
            pageOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loader, error view and tab group visibility
                viewModel.pageState.collect { state ->
                    binding?.let { binding ->
                        binding.progressBar.isVisible = state.isLoading
                        binding.ncv.isVisible = state.isError
                        // For example, while loading is true the progress bar shows and the tabs
                        // stay hidden; the tabs appear only once neither flag is set.
                        binding.tabLayoutGrp.isVisible = !state.isLoading && !state.isError
                    }
                }
            }
        }
        val tabsOwner = viewLifecycleOwner
        tabsOwner.lifecycleScope.launch {
            tabsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Rebuild the pager tabs whenever the tab list changes
                viewModel.tabState.collect { state ->
                    binding?.let { binding ->
                        pagerManager?.detach()
                        // Each tab-list emission builds a fresh callback over the same TabLayout
                        // and pager.
                        pagerManager = ViewPagerCallback(
                            this@GrowthCentreFragment,
                            binding.tabLayoutGrowthCentre,
                            binding.viewPager,
                            state.tabs
                        )
                    }
                }
            }
        }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed; null events
        // are ignored.
        viewModel.actionEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                interactions.handleClickAction(it);
            }
        };
        viewModel.selectTabEvent.observe(viewLifecycleOwner) {
            // Only Int payloads move the pager, with a smooth scroll.
            if (it is Int)
                binding?.let { binding ->
                    binding.viewPager.setCurrentItem(it.toInt(), true);
                }

        };
        binding?.let { binding ->
            binding.tabLayoutGrowthCentre.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onTabChanged(tab.position);
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        // A tab passes its link as a string under "deeplink"; a routed deeplink passes a bundle.
        val params = arguments?.getString("deeplink");
        // This id is used only in the impression event.
        val bundle = arguments?.getBundle("deeplink_params");
        val id = bundle?.getString("id");
        // Merge the deeplink query into the view model's params; a blank key or value clears the entry
        for ((key, value) in UriUtils.parseQueryParams(params)) {
            // For example, parsed pairs ("a", "1") and ("b", "") set a to "1" and remove b.
            if (!key.isBlank() && !value.isBlank()) {
                viewModel.deeplinkParams[key] = value
            } else {
                viewModel.deeplinkParams.remove(key)
            }
        }
        // Bundle entries are written after the query pairs, so they win for any shared key.
        if (bundle != null) {
            viewModel.deeplinkParams.putAll(UriUtils.bundleToMap(bundle))
        }
        // Restart the tab fetch, cancelling one still running
        viewModel.fetchJob?.cancel(null)
        // The job runs in viewModelScope, so it outlives this view; results reach the UI through
        // the state collectors above.
        viewModel.fetchJob = viewModel.viewModelScope.launch {
            viewModel.fetchTabs()
        }
        AnalyticsEvent(
            "screen_impression",
            arrayOf(AppPreferences.getResId(), "growth_centre_homepage", params.toString(), id.toString()),
            isImpression = true
        ).send();
    }

    /**
     * Reads the current tab-state snapshot; returns null when the list is null or no tab id
     * matches.
     */
    override fun getTabData(tabId: String): GenericTabData? {
        val tabs = viewModel.tabState.value.tabs
        return tabs?.firstOrNull { tabItem -> tabItem?.tabId.equals(tabId) }
    }

    override fun onDestroyView() {
        binding?.let {
            // The adapter is cleared before the binding is dropped, so the pager no longer holds
            // it.
            it.viewPager.adapter = null
        }
        binding = null
        pagerManager?.detach()
        super.onDestroyView()
    }

    companion object
}
