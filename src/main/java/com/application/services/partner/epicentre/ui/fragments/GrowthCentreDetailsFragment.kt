/*
 * Shows a tabbed screen backed by GrowthCentreViewModel. Once the layout is inflated, it binds the
 * views and collects the view model's loading and tab flows to toggle the spinner, the empty view
 * and the tab strip, rebuilding the pager callback on each tab update. Tab clicks move the pager,
 * launch arguments are merged into the view model's tab parameters, a fresh tab fetch is started
 * and an impression is logged. getTabData answers TabDataSource lookups from the latest tab state,
 * and onDestroyView tears the binding down.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.GrowthCentreDetailsBinding
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.TabDataSource
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.androidx.viewpager2.ViewPagerCallback
import com.application.services.partner.utils.androidx.viewpager2.release
import com.application.services.partner.zmfeatureepicentre.R
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import kotlinx.coroutines.launch

class GrowthCentreDetailsFragment : TabsBaseFragment(), TabDataSource {

    /**
     * Non-null only from onViewStubInflated until onDestroyView, so every callback reads it with
     * safe calls.
     */
    var binding: GrowthCentreDetailsBinding? = null

    /**
     * Pager callback built for the current tab list. It is released before being replaced and
     * again when the view is destroyed.
     */
    private var viewPagerHelper: ViewPagerCallback? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_growth_centre_details_fragment
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...). requireContext means the first
     * access must happen while the fragment is attached.
     */
    val viewModel by lazy {
        val context = requireContext()
        ViewModelProvider(
            this, EpicentreViewModelFactory(context)
        ).get(GrowthCentreViewModel::class.java)
    }

    private val helper by lazy {
        // The `as?` cast passes null when the host activity is not a ViewHost.
        ClickActionHandler(activity as? ViewHost, this, "growth_centre_details")
    }

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        // Looks up the layout's views in order; the first missing one is reported
        var missingId = R.id.divider2
        var viewBinding: GrowthCentreDetailsBinding? = null
        if (ViewBindings.findChildViewById<View>(view, R.id.divider2) != null) {
            missingId = R.id.ncv
            val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            if (ncv != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.tabLayoutGrowthCentre
                    val tabLayout = ViewBindings.findChildViewById<SushiTabLayout>(view, R.id.tabLayoutGrowthCentre)
                    if (tabLayout != null) {
                        missingId = R.id.tabLayoutGrp
                        val tabLayoutGrp = ViewBindings.findChildViewById<Group>(view, R.id.tabLayoutGrp)
                        if (tabLayoutGrp != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.view_pager
                                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                if (pager != null) {
                                    viewBinding = GrowthCentreDetailsBinding(
                                        view as ConstraintLayout, ncv, progressBar, tabLayout, tabLayoutGrp, toolbar, pager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // Reached only when some lookup returned null; the message carries that view's
            // resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = viewBinding

        val loadingFlow = viewModel.loading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on each
            // start, so the latest loading value is reapplied.
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect { loading ->
                    binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }
        }
        val tabsFlow = viewModel.tabsState
        val tabsOwner = viewLifecycleOwner
        tabsOwner.lifecycleScope.launch {
            tabsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabsFlow.collect { tabsState ->
                    val tabs = tabsState.tabs
                    // The empty view shows when tabs is null or empty.
                    binding?.ncv?.visibility = if (tabs.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The tab strip shows only for two or more tabs; a single tab is still shown
                    // in the pager, but without the strip.
                    binding?.tabLayoutGrp?.visibility = if ((tabs?.size ?: 0) > 1) View.VISIBLE else View.GONE
                    // The old callback is released before a new one is attached to the same tab
                    // layout and pager.
                    binding?.let { b -> viewPagerHelper?.release(); viewPagerHelper = ViewPagerCallback(this@GrowthCentreDetailsFragment, b.tabLayout, b.pager, tabs) }
                }
            }
        }
        // Each emitted position moves the pager to that page.
        viewModel.events.observe(viewLifecycleOwner) { position ->
            binding?.pager?.currentItem = position
        }
        // The emitted value is ignored; any emission shows the empty view.
        viewModel.tabEvents.observe(viewLifecycleOwner) {
            binding?.ncv?.visibility = View.VISIBLE
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : SushiTabLayout.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // pos is null once the binding is gone, and the pager is only moved when the
                // clicked tab differs from the current page.
                val pos = binding?.pager?.currentItem
                if (pos != null) {
                    if (position != pos) {
                        binding?.pager?.currentItem = position
                    }
                }
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {}
        })
        val getParams = arguments?.getString("get_params")
        val deeplinkId = arguments?.getBundle("deeplink_params")?.getString("id")
        val paramsViewModel = viewModel
        val deeplinkParams = arguments?.getBundle("deeplink_params")
        // Non-blank query params are stored, blank ones remove the stored entry
        val tabParams = paramsViewModel.tabParams
        // For example, a pair with key "a" and value "1" is stored, while a pair whose value is
        // blank removes "a".
        for ((key, value) in UriUtils.parseQueryParams(getParams)) {
            if (!key.isBlank() && !value.isBlank()) {
                tabParams[key] = value
            } else {
                tabParams.remove(key)
            }
        }
        // Deeplink entries are merged after the query params, so they overwrite any keys the two
        // share.
        if (deeplinkParams != null) {
            tabParams.putAll(UriUtils.bundleToMap(deeplinkParams))
        }
        val stateViewModel = viewModel
        // Any earlier fetch is cancelled so that only one load runs. The job lives in
        // viewModelScope and so outlives this view.
        stateViewModel.loadJob?.cancel(null)
        stateViewModel.loadJob = stateViewModel.viewModelScope.launch {
            stateViewModel.fetchTabs()
        }
        AnalyticsEvent2(
            "screen_impression",
            MerchantPrefs.instance.resId,
            "growth_centre_details",
            getParams.toString(),
            deeplinkId.toString(),
        ).track()
    }

    override fun getTabData(tabId: String): GenericTabData? {
        // Reads the current tab state. It returns null when the list is null or no tab has this
        // id, and the first match wins if ids repeat.
        return viewModel.tabsState.value.tabs?.firstOrNull { tab ->
            tab?.tabId == tabId
        }
    }

    override fun onDestroyView() {
        binding?.let {
            // The adapter is detached from the pager while the binding is still reachable, before
            // the reference is dropped.
            it.pager.adapter = null
        }
        binding = null
        // Released after the binding is cleared and before the superclass teardown.
        viewPagerHelper?.release()
        super.onDestroyView()
    }

    companion object
}
