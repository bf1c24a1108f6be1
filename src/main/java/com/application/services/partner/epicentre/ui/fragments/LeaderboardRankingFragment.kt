/*
 * Shows a leaderboard ranking list in a fragment and turns filter choices into new data requests
 * for LeaderboardRankingViewModel. onCreateView finds every child view by hand and builds the
 * binding, which exists only until onDestroyView. onViewCreated first subscribes to the view
 * model's state flow and LiveData events, then wires the list, pull-to-refresh, toolbar and
 * bottom-bar clicks. After that it merges any deeplink query parameters into
 * viewModel.cachedParams and starts the first load. Filter bottom-sheet results and radio
 * selections become key/value request params passed to refreshExcluding.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.databinding.FragmentLeaderboardRankingBinding
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.decorator.StickyHeaderItemDecorator
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

class LeaderboardRankingFragment : BaseFragment(), FilterBottomSheetFragment.OnFilterApplyListener, ValueSelectionView, ListItemListener {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, and every use goes through ?. so callbacks
     * arriving without a view do nothing.
     */
    private var binding: FragmentLeaderboardRankingBinding? = null

    /**
     * Lazily built with requireContext(), so it must first be touched while the fragment is
     * attached; onViewCreated and the filter callbacks reach it only then.
     */
    val viewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(requireContext())).get(LeaderboardRankingViewModel::class.java)
    }

    private val stickyHeaderDecorator by lazy {
        StickyHeaderItemDecorator()

    }

    /**
     * Held by the fragment rather than the view, so the same adapter and its renderers are reused
     * when the view is recreated; the renderers receive this fragment as their listener.
     */
    private val adapter by lazy { ItemListAdapter(viewModel.snippetCurator.createRenderers(this)) }

    private val interactionHelper by lazy {
        // If the activity is not a ViewHost, the handler gets null for it.
        ClickActionHandler(activity as? ViewHost, this, "epicentre_leaderboard_screen")
    }
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel.selectedFilters
    }

    override fun getCategories(): List<FilterCategory> {
        // Keeps the key order of selectedFilters but drops categories that are not selectable.
        return viewModel.selectedFilters.keys.filter { it.isSelectable }
    }

    override fun onFiltersApplied(
        filterKey: String,
        title: String?,
        multiSelect: Boolean,
        selectedFilters: List<FilterTypeItem>,
        excluded: List<FilterTypeItem>
    ) {
        // Values picked under one key are sent comma-joined. Items whose extraData is not
        // an IdentityConfig still add a nullSafe key and value pair.
        val requestParams = selectedFilters.groupBy({
            // Worked example: items whose configs are (k, a), (k, b) and (m, c) give {k: "a,b", m:
            // "c"}.
            StringUtils.nullSafe((it.extraData as? IdentityConfig)?.key) }, {
                StringUtils.nullSafe((it.extraData as? IdentityConfig)?.value)
        }).mapValues { it.value.joinToString(",") }

        // The request is built and sent first, and only then is the filter map replaced with an
        // empty one.
        viewModel.refreshExcluding(emptyList(), requestParams)
        viewModel.selectedFilters = LinkedHashMap()
    }


    /**
     * Acts only when extraData is an IdentityConfig, sending a single key/value pair; a null
     * paramsToRemove becomes an empty list.
     */
    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        (item.extraData as? IdentityConfig)?.let {
            val requestParams = mapOf(StringUtils.nullSafe(it.key) to StringUtils.nullSafe(it.value))
            viewModel.refreshExcluding(it.paramsToRemove.orEmpty(), requestParams)
        }
    }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {
    }

    override fun showSelectedValues(requestParameters: Map<String, Set<String>>) {

    }

    override fun showButton(event: ButtonData?) {

    }

    /**
     * Items that are not ClickableItem are ignored.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) interactionHelper.handleClickAction(item.clickAction)
    }

    override fun dismiss() {

    }

    /**
     * Returns the click handler's snippets, not the list the adapter is showing.
     */
    override fun getItems(): List<ListItem> {
        return interactionHelper.snippets
    }

    override fun onItemAction(item: ListItem, position: Int, action: String?) {
    }

    override fun getApiCallData(value: String?): ApiCallActionData? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.leaderboard_ranking_fragment, container, false)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.bottom_container_right_button
        // missingId is updated before each lookup, so the thrown error names the first view that
        // is absent; the lookups go in a fixed order.
        val bottomContainerRightButton = ViewBindings.findChildViewById<SushiTextView>(view, missingId)
        if (bottomContainerRightButton != null) {
            missingId = R.id.bottom_container_subtitle
            val bottomContainerSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, missingId)
            if (bottomContainerSubtitle != null) {
                missingId = R.id.bottom_container_title
                val bottomContainerTitle = ViewBindings.findChildViewById<SushiTextView>(view, missingId)
                if (bottomContainerTitle != null) {
                    missingId = R.id.ncv
                    val ncv = ViewBindings.findChildViewById<NoContentView>(view, missingId)
                    if (ncv != null) {
                        missingId = R.id.progress_bar
                        // The progress bar must exist, but it is not passed into the binding.
                        if (ViewBindings.findChildViewById<ProgressBar>(view, missingId) != null) {
                            missingId = R.id.rvLeaderboardRanking
                            val rvLeaderboardRanking = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                            if (rvLeaderboardRanking != null) {
                                missingId = R.id.swipe_refresh
                                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                                if (swipeRefresh != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                                    if (toolbar != null) {
                                        missingId = R.id.toolbarContainer
                                        val toolbarContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                        if (toolbarContainer != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            val rootView = view as ConstraintLayout
                                            binding = FragmentLeaderboardRankingBinding(
                                                rootView,
                                                bottomContainerRightButton,
                                                bottomContainerSubtitle,
                                                bottomContainerTitle,
                                                ncv,
                                                rvLeaderboardRanking,
                                                swipeRefresh,
                                                toolbar,
                                                toolbarContainer
                                            )
                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here and the old RecyclerView is not
        // kept referenced through it.
        binding?.rvLeaderboardRanking?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiState = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner
        // Collection runs only while the view lifecycle is at least STARTED and begins again on
        // each restart; every emission stops the refresh spinner and submits the new items.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { items ->
                    binding?.swipeRefresh?.isRefreshing = false
                    adapter.submitList(items.items)
                }
            }
        }
        // Click actions pushed by the view model go through the same handler as clicks made by the
        // user.
        viewModel.uiEvent.observe(viewLifecycleOwner) { interactionHelper.handleClickAction(it) }
        // A null value counts as not loading.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            binding?.swipeRefresh?.isRefreshing = isLoading == true
        }
        // A true value shows the no-content view; false or null hides it with GONE.
        viewModel.singleEvent.observe(viewLifecycleOwner) { showNoContent ->
            binding?.ncv?.visibility = if (showNoContent == true) View.VISIBLE else View.GONE
        }
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }

            // set-up recyclerview
            rvLeaderboardRanking.apply {
                // The span lookup is a bound reference to a SpanLayoutConfig built around this
                // RecyclerView.
                layoutManager = SpanLayoutConfigGridLayoutManager(context, SpanLayoutConfig(this)::getItemAt)
                adapter = this@LeaderboardRankingFragment.adapter
                setHasFixedSize(true)
                // The sticky headers read from the same adapter the list displays.
                stickyHeaderDecorator.attachToRecyclerView(this, this@LeaderboardRankingFragment.adapter)
            }

            swipeRefresh.setOnRefreshListener {
                // A pull-to-refresh repeats the request with the parameters already gathered in
                // cachedParams.
                viewModel.getLeaderboardRankingData(viewModel.cachedParams)
            }

            // If buttonData is null, the handler receives a null action.
            ViewUtils2.setOnClick(bottomContainerTitle) { interactionHelper.handleClickAction(viewModel.buttonData?.titleRightClickAction) }
            ViewUtils2.setOnClick(bottomContainerSubtitle) { interactionHelper.handleClickAction(viewModel.buttonData?.subtitleRightClickAction) }
            ViewUtils2.setOnClick(bottomContainerRightButton) { interactionHelper.handleClickAction(viewModel.buttonData?.bottomContainerRightButtonClickAction) }
        }

        // The deeplink argument is optional; when it is absent, params is null and nothing is
        // merged.
        val deeplinkUrl = arguments?.getString("deeplink")
        val params = deeplinkUrl?.let { StringUtils.getQueryMap(StringUtils.parseUrl(it)) }

        // putAll overwrites matching keys and keeps the rest, so when the view is recreated the
        // deeplink values are applied again over whatever cachedParams already holds.
        viewModel.cachedParams.putAll(params ?: emptyMap())
        viewModel.getLeaderboardRankingData(viewModel.cachedParams)
        // Sent on every onViewCreated, so a recreated view logs another impression.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("epicentre_leaderboard_screen", MerchantPrefs.getResId()),
            isImpression = true
        ).send()
    }


}
