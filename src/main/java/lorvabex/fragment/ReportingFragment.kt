/*
 * Shows a reporting tab as a list of cards and titles that can be refreshed by pulling, with an
 * optional sticky header, a filter card and a floating action button. Once the layout stub is
 * inflated, the fragment binds its views and gets a ReportingViewModel from a factory built on the
 * hosting activity. It also copies the selected tab and deep-link parameters from its arguments
 * into the model. Data comes either from a parcelled ReportingTabData argument or from a LiveData
 * fetch that loadReportingData rebuilds whenever a filter or time period changes. Filter choices
 * are written into the model's selectedFilterMap and selectedCategories before each reload. Clicks
 * go to deep links, to info bottom sheets or to a ClickActionHandler that is created on first use.
 */
package lorvabex.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.navigateToDeepLink
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.ReportingBinding
import com.application.services.partner.statistics.view.ReportingResultObserver
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.customviews.CustomTextSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.customviews.zmfab.ZMFloatingActionButton
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.ItemCallback
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickHandler
import com.application.services.uikit.utils.setTextData
import com.google.android.material.card.MaterialCardView
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.utils.toStringMap
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lorvabex.ReportingViewModelFactory
import lorvabex.data.ReportingTabData
import lorvabex.viewmodel.ReportingViewModel

class ReportingFragment :
    TabsBaseFragment(),
    ListItemListener,
    ItemCallback,
    FilterBottomSheetFragment.OnFilterApplyListener,
    ReportingFragmentCallbacks,
    ValueSelectionView {
    /**
     * Created on first use, so the tag suffix reads selectedTab after onViewStubInflated has set
     * it. If it is first used before then, the suffix is built from a null tab and the tag becomes
     * "reporting_tab_null".
     */
    val helperLazy =
        lazy {
                ClickActionHandler(
                    activity as? ViewHost,
                    this,
                    "reporting_tab_" + this.viewModel?.selectedTab?.uppercase(),
                )
            }

    /**
     * Set in onViewStubInflated and cleared in onDestroyView, so every use goes through a safe
     * call and does nothing while no view exists.
     */
    var _binding: ReportingBinding? = null

    /**
     * Stays null if the fragment has no activity when the view is inflated; every later call on it
     * is then skipped through safe calls.
     */
    var viewModel: ReportingViewModel? = null

    /**
     * Holds two renderers: CardContainerVR wraps the renderers built from viewModel.pages, and
     * TitleVR renders title rows. Both report clicks back to this fragment.
     */
    var adapter: ListAdapter? = null
    /**
     * One observer instance is shared by the LiveData that loadReportingData builds. Only the
     * most recently built one is observed, so earlier fetches no longer deliver here.
     */
    val resultObserver: Observer<Resource<List<ListItem>>> = ReportingResultObserver(this, 1)

    /**
     * The LiveData currently observed with resultObserver, kept so the next load can detach the
     * observer from it before observing a new one.
     */
    private var reportingLiveData: LiveData<Resource<List<ListItem>>>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_reporting

    /**
     * Runs after the stub layout is inflated and sets things up in this order: binding, view
     * model, adapter and refresh listener, the first data load, event and FAB observers, then the
     * FAB click. The view model must be assigned before the adapter is built, because the card
     * renderers come from viewModel.pages.
     */
    override fun onViewStubInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Looks up every view of the layout and fails with the id of the first one missing.
        var missingId = R.id.clGroup
        // missingId is updated before each lookup, so when the run block yields null it still
        // names the view that was not found.
        val binding =
            run bind@{
                val clGroup =
                    ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind null
                // The cast throws if the inflated root is not a ConstraintLayout. The root serves
                // both as the binding root and as its own layout field, so it appears twice in the
                // constructor call below.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.extended_fab
                val extendedFab =
                    ViewBindings.findChildViewById<ZMFloatingActionButton>(view, missingId) ?: return@bind null
                missingId = R.id.icFilter
                // icFilter is only checked for presence and is not passed to the binding.
                ViewBindings.findChildViewById<SushiIconTextView>(view, missingId) ?: return@bind null
                missingId = R.id.ncv
                val ncv = ViewBindings.findChildViewById<NoContentView>(view, missingId) ?: return@bind null
                missingId = R.id.pbReportingHome
                // pbReportingHome is likewise only required to exist; the binding does not keep
                // it.
                ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
                missingId = R.id.rvReporting
                val rvReporting =
                    ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
                missingId = R.id.swipeRefresh
                val swipeRefresh =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@bind null
                missingId = R.id.tvHeader
                val tvHeader = ViewBindings.findChildViewById<SushiTextView>(view, missingId) ?: return@bind null
                missingId = R.id.tvSubtitle2
                val tvSubtitle2 =
                    ViewBindings.findChildViewById<SushiTextView>(view, missingId) ?: return@bind null
                missingId = R.id.tvTitle2
                val tvTitle2 = ViewBindings.findChildViewById<SushiTextView>(view, missingId) ?: return@bind null
                missingId = R.id.tvTitle3
                val tvTitle3 = ViewBindings.findChildViewById<SushiTextView>(view, missingId) ?: return@bind null
                ReportingBinding(
                    rootLayout,
                    clGroup,
                    rootLayout,
                    extendedFab,
                    ncv,
                    rvReporting,
                    swipeRefresh,
                    tvHeader,
                    tvSubtitle2,
                    tvTitle2,
                    tvTitle3,
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        _binding = binding

        activity?.let {
            // The factory receives the activity, and the provider is scoped to this fragment, so
            // the model is looked up in this fragment's view model store.
            viewModel = ViewModelProvider(this, ReportingViewModelFactory(it))[ReportingViewModel::class.java]
        }
        // A missing selected_tab argument becomes an empty string rather than null.
        viewModel?.selectedTab = arguments?.getString("selected_tab") ?: ""
        // Starts from the deep-link parameters bundle converted to strings; with no such bundle
        // the map is empty.
        viewModel?.selectedFilterMap =
            buildMap<String?, String?> {
                arguments?.getBundle("deeplink_params")?.let { putAll(it.toStringMap()) }
            }
        val itemList = ArrayList<ViewRenderer<out ListItem, *>>()
        // With no pages, the card container is built with an empty renderer list.
        viewModel?.pages?.let { itemList.addAll(it.buildItems(this)) }
        adapter =
            ListAdapter(
                arrayListOf(
                    CardContainerVR(vrList = itemList, listener = this@ReportingFragment),
                    TitleVR(this@ReportingFragment),
                )
            )
        _binding?.let { currentBinding ->
            val recyclerView = currentBinding.rvReporting
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            // Pulling down hands the refresh to ReportingRefreshListener, which is given this
            // fragment.
            currentBinding.swipeRefresh.setOnRefreshListener(
                ReportingRefreshListener(this@ReportingFragment)
            )
        }

        // When the arguments carry prebuilt tab data, that data is loaded and also drives the
        // sticky header, start date and filters. Otherwise data is fetched with the filters
        // already stored in the model.
        val reportingTabData = arguments?.getParcelable<ReportingTabData>("arg_reporting_tab_data")
        if (reportingTabData != null) {
            // launchWhenStarted pauses the block while the view lifecycle is below STARTED and
            // cancels it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                loadReportingTab(this@ReportingFragment, reportingTabData)
            }
            bindStickyHeader(reportingTabData.header)
            viewModel?.setStartDate(reportingTabData.header)
            viewModel?.setFilters(reportingTabData.filters)
        } else {
            loadReportingData(
                viewModel?.selectedTab,
                viewModel?.selectedFilterMap,
                viewModel?.startDate,
                viewModel?.endDate,
                viewModel?.selectedCategories,
            )
        }

        // Events are observed with the view lifecycle, so they stop arriving after onDestroyView.
        viewModel?.liveEvent?.observe(viewLifecycleOwner, ReportingEventHandler(this@ReportingFragment))
        viewModel?.fabFlow?.let { stateFlow ->
            val lifecycleOwner = viewLifecycleOwner
            val collector = ReportingStateCollector(this@ReportingFragment)
            lifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle starts collection each time the view reaches STARTED and
                // cancels it when the view stops, so FAB state is only collected while the view is
                // started.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { stateFlow.collect(collector) }
            }
        }

        // A shown event is sent on every view creation, carrying the selected tab and
        // AppPreferences.getResId().
        AnalyticsEvent2(
                "reporting_shown",
                viewModel?.selectedTab,
                AppPreferences.getResId(),
            )
            .track()

        // Reads the current fabFlow value at click time, so the click follows the latest FAB state
        // rather than the state present when the handler was set.
        _binding?.extendedFab?.setOnClickHandler {
            viewModel?.fabFlow?.value?.clickAction?.let { action -> helperLazy.value.handleClickAction(action) }
        }
    }

    /**
     * Returns the snippets held by the click action handler, creating the handler if this is its
     * first access.
     */
    override fun getItems(): List<ListItem> = helperLazy.value.snippets

    override fun showButton(data: ButtonData?) {}

    /**
     * Sends an impression event keyed by the card id each time a card container reports a
     * selection.
     */
    override fun onItemSelected(data: CardContainerData) {
        AnalyticsEvent2(
                "reporting_widget_impression",
                data.id,
                viewModel?.selectedTab,
                AppPreferences.getResId(),
            )
            .track()
    }

    /**
     * Replaces any earlier result stream. The observer is detached from the last LiveData, and a
     * new liveData is built whose block emits one fetch result on the Default dispatcher combined
     * with the view model scope's context. resultObserver is then attached to it for the view
     * lifecycle. With no view model, nothing is fetched and no observer stays attached.
     */
    fun loadReportingData(
        selectedTab: String?,
        selectedFilterMap: Map<String?, String?>?,
        startDate: String?,
        endDate: String?,
        selectedFilterCategories: List<SelectedFilterCategoryItems>?,
    ) {
        // The remote flag switches between loading by filter categories and by the selected filters.
        reportingLiveData?.removeObserver(resultObserver)
        // With categories enabled, only the selected categories are sent, and the tab, filter map
        // and dates passed in are ignored.
        if (RemoteConfigFlags.isFilterCategoriesEnabled()) {
            viewModel?.let { model ->
                liveData<Resource<List<ListItem>>>(model.viewModelScope.coroutineContext + Dispatchers.Default) {
                    emit(model.fetchFilteredReportingData(selectedFilterCategories))
                }
                    .also { reportingLiveData = it }
                    .observe(viewLifecycleOwner, resultObserver)
            }
        } else {
            viewModel?.let { model ->
                liveData<Resource<List<ListItem>>>(model.viewModelScope.coroutineContext + Dispatchers.Default) {
                    emit(model.fetchReportingData(selectedTab, selectedFilterMap, startDate, endDate))
                }
                    .also { reportingLiveData = it }
                    .observe(viewLifecycleOwner, resultObserver)
            }
        }
    }

    companion object {}

    /**
     * The binding is released before the superclass tears the view down, so later calls that touch
     * _binding see null.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Dispatches on the item's type, checking branches in order. A TitleData or
     * LeftImageWithTitleAndIconData that is also a ClickableItem still takes its own branch.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is TitleData -> {
                // If the click action, deeplink or url is missing, uri stays null and is passed on
                // and logged as it is.
                val uri = (item.clickAction as? ClickAction)?.deeplink?.url?.let { UriUtils.parseUri(it) }
                (activity as? DeepLinkHandler)?.navigateToDeepLink(uri)
                AnalyticsEvent2(
                        "reporting_outlet_breakdown_tap",
                        AppPreferences.getResId(),
                        uri?.toString(),
                    )
                    .track()
            }
            is LeftImageWithTitleAndIconData -> {
                val data = (item.clickAction as? ClickActionData)?.actionData as? OpenBottomSheetAction
                // Items whose bottom sheet has no snippets are ignored.
                if (data?.snippets.isNullOrEmpty()) {
                    return
                }
                // If any snippet carries a multi-line text snippet with top container data, the
                // whole click action goes to the handler instead of the info bottom sheet.
                if (data?.snippets?.firstOrNull {
                        it?.multiLineTextSnippetType2?.topContainerData != null }
                        != null
                ) {
                    helperLazy.value.handleClickAction(item.clickAction)
                    return
                }
                // Otherwise the info sheet is shown on the child fragment manager, tagged with the
                // sheet class's canonical name.
                ReportingWidgetInfoBottomSheet.newInstance(
                        data,
                        item.title?.text.toString(),
                    )
                    .show(
                        childFragmentManager,
                        ReportingWidgetInfoBottomSheet::class.java.canonicalName,
                    )
            }
            is ClickableItem -> helperLazy.value.handleClickAction(item.clickAction)
            else -> {}
        }
    }

    /**
     * Replaces the whole filter map with the single key-value pair from the radio item's
     * IdentityConfig, or with null paired to an empty string when the item has none. It then
     * reloads without a start date and logs the model's end date.
     */
    fun applyRadioFilter(item: FilterTypeItem.FilterRadioItem) {
        val config = item.extraData as? IdentityConfig
        viewModel?.selectedFilterMap = mapOf<String?, String?>(config?.toSelectionParam() ?: Pair(null, ""))
        loadReportingData(
            viewModel?.selectedTab,
            viewModel?.selectedFilterMap,
            null,
            viewModel?.endDate,
            viewModel?.selectedCategories,
        )
        AnalyticsEvent2(
                "reporting_time_period_selected",
                viewModel?.endDate,
                AppPreferences.getResId(),
            )
            .track()
    }

    /**
     * Radio choices from the value selection view and from the filter sheet both go through
     * applyRadioFilter.
     */
    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
        applyRadioFilter(item)
    }

    /**
     * Only LeftImageWithTitleAndIconData items react: the first branch absorbs every other item
     * type, and unknown action types fall through with no effect.
     */
    override fun onItemAction(item: ListItem, position: Int, actionType: String?) {
        when {
            item !is LeftImageWithTitleAndIconData -> {}
            // The right icon opens its deep link when the host activity handles deep links; the
            // tap is logged either way.
            actionType == "right_icon_tap_action" -> {
                (activity as? DeepLinkHandler)?.let {
                    it.navigateToDeepLink(
                        UriUtils.parseUri(item.rightIcon?.clickAction?.deeplink?.url),
                    )
                }

                AnalyticsEvent2(
                        "reporting_forward_flow_tap",
                        item.title?.text.toString(),
                        AppPreferences.getResId(),
                    )
                    .track()
            }
            actionType == "open_bottom_sheet" -> {
                // The sheet data comes from the title icon's click action. If any cast in the
                // chain fails, newInstance receives null data.
                val data =
                    ((item.title?.iconData as? IconData)?.clickAction as? ClickActionData)?.actionData as? OpenBottomSheetAction
                ReportingWidgetInfoBottomSheet.newInstance(
                        data,
                        item.title?.text.toString(),
                    )
                    .show(
                        childFragmentManager,
                        ReportingWidgetInfoBottomSheet::class.java.canonicalName,
                    )
                AnalyticsEvent2(
                        "reporting_widget_info_tap",
                        item.title?.text.toString(),
                        AppPreferences.getResId(),
                    )
                    .track()
            }
        }
    }

    /**
     * Does nothing for a null header. A header button shows tvHeader with underlined text followed
     * by the button's icon, and anchors the list under it. A bottom container shows the filter
     * card and anchors the list under the card. When both exist, the second constraint change
     * wins, so the list sits below the filter card.
     */
    fun bindStickyHeader(data: StickyHeader?) {
        if (data != null) {
            data.button?.let { config ->
                _binding?.tvHeader?.visibility = View.VISIBLE
                _binding?.tvHeader?.run {
                    val text = config.text.orEmpty()
                    val span =
                        SpannableStringBuilder(text).apply {
                            // The span covers the whole text, from 0 to its length, with no span
                            // flags.
                            setSpan(
                                CustomTextSpan(
                                    text,
                                    UnderlineConfig(
                                        ResourceUtils.mContext.resources.getColor(
                                            PartnerR.color.textColorPrimary,
                                            ResourceUtils.mContext.theme,
                                        ),
                                    ),
                                ),
                                0,
                                text.length,
                                0,
                            )
                        }

                    val iconBuilder =
                        SushiIconDrawable.Builder(context).apply {
                            setCode(IconConfig.glyph(config.icon?.getCode()))
                            setColorResource(PartnerR.color.textColorPrimary)
                            setSizeResource(PartnerR.dimen.sushi_textsize_400)
                        }

                    setText(ColorParser.appendIcon(span, iconBuilder.drawable, 2))
                    // A link movement method lets spans in the text respond to touches, while the
                    // view as a whole sends clicks to the button's action.
                    movementMethod = LinkMovementMethod.getInstance()
                    setOnClickHandler { helperLazy.value.handleClickAction(config.action) }
                }
                // clone copies the root's current constraints, so only the top of swipeRefresh
                // changes. If either view id is unavailable, the set is applied unchanged.
                ConstraintSet()
                    .apply {
                        clone(_binding?.root)
                        connect(
                            _binding?.swipeRefresh?.id ?: return@apply,
                            ConstraintSet.TOP,
                            _binding?.tvHeader?.id ?: return@apply,
                            ConstraintSet.BOTTOM,
                        )
                    }
                    .applyTo(_binding?.root)
            }

            val bottomCard = data.bottomContainerData
            if (bottomCard != null) {
                _binding?.clGroup?.setVisibility(View.VISIBLE)
                // The title is restyled at the 400 text size and weight 600, with base bottom
                // padding. If there is no title, null is passed to setTextData.
                _binding?.tvSubtitle2?.setTextData(
                    bottomCard.title?.getTextData()?.copy(
                        textSize =
                            ResourceUtils.mContext.resources.getDimension(PartnerR.dimen.sushi_textsize_400),
                        fontWeight = 600,
                    )?.apply {
                        layoutConfigData = LayoutConfigData(paddingBottom = PartnerR.dimen.sushi_spacing_base)
                    }
                )
                _binding?.tvTitle2?.setTextData(bottomCard.subtitle?.getTextData())
                // A null or blank action button text falls back to the "change" string resource.
                _binding?.tvTitle3?.text =
                    bottomCard.actionButton?.text?.takeIf { it.isNotBlank() }
                        ?: ResourceUtils.mContext.resources.getString(PartnerR.string.change)
                // Tapping the card hands the click to FilterCardClickListener, which is given this
                // fragment.
                _binding?.clGroup?.setOnClickHandler(FilterCardClickListener(this))
                ConstraintSet()
                    .apply {
                        clone(_binding?.root)
                        connect(
                            _binding?.swipeRefresh?.id ?: return@apply,
                            ConstraintSet.TOP,
                            _binding?.clGroup?.id ?: return@apply,
                            ConstraintSet.BOTTOM,
                        )
                    }
                    .applyTo(_binding?.root)
            }
        }
    }

    override fun showClickAction(data: ClickAction?, identityConfig: IdentityConfig?) {}

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {}

    override fun onFilterRadioChanged(item: FilterTypeItem.FilterRadioItem) {
        applyRadioFilter(item)
    }

    override fun onFiltersApplied(
        filterKey: String,
        subtitle: String?,
        isReset: Boolean,
        selectedFilters: List<FilterTypeItem>,
        confirmedCategories: List<FilterTypeItem>,
    ) {
        // Each selected filter contributes its IdentityConfig key and value. Items without one map
        // null to null, and for duplicate keys the last item wins.
        viewModel?.selectedFilterMap =
            selectedFilters.associate {
                (it.extraData as? IdentityConfig)?.key to (it.extraData as? IdentityConfig)?.value
            }

        // A reset clears the categories to null; otherwise the view model converts the confirmed
        // categories.
        viewModel?.selectedCategories =
            if (isReset) null
            else viewModel?.categoriesOf(confirmedCategories)

        // Both dates are dropped for this reload, so only the filters and categories shape the
        // fetch.
        loadReportingData(
            viewModel?.selectedTab,
            viewModel?.selectedFilterMap,
            null,
            null,
            viewModel?.selectedCategories,
        )
        // The event carries the values and titles as lists rendered with toString, for example
        // "[a, b]".
        AnalyticsEvent2(
                "reporting_filter_applied",
                AppPreferences.getResId(),
                selectedFilters.map { (it.extraData as? IdentityConfig)?.value }.toString(),
                selectedFilters.map { it.title }.toString(),
            )
            .track()
    }

    /**
     * Without a view model, no categories or filters are offered.
     */
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> =
        viewModel?.filterMap ?: emptyMap()

    /**
     * Only categories marked selectable are listed, in the key order of filterMap.
     */
    override fun getCategories(): List<FilterCategory> =
        viewModel?.filterMap?.keys?.filter { it.isSelectable }.orEmpty()

    override fun dismiss() {}

    /**
     * Returns the API call data of the sticky header's filter-card button. It is null when any
     * link in the chain is missing or the action data is of another type. The tag argument is not
     * read.
     */
    override fun getApiCallData(
        tag: String?
    ) =
        viewModel
            ?.stickyHeader
            ?.bottomContainerData
            ?.actionButton
            ?.clickAction
            ?.actionData as? ApiCallActionData
}
