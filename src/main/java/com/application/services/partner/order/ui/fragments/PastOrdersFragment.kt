/*
 * Shows a partner's order history as a paged list that can be narrowed by a date range, by filter
 * chips and by a search on order id. When the view stub inflates, the fragment creates a
 * fragment-scoped PastOrdersVM and resets its paging state to the span from yesterday to now. It
 * then seeds dates, restaurant id and filters from a deeplink string or a filters bundle, both
 * through applyFilterBundle, or else runs a plain fetch. Each user action (swipe refresh, date
 * pick, filter apply, search close, load more) sets the view model's loadMode before calling
 * fetchHistory, and the view model's observables drive the adapter, loader and empty view. A
 * tapped order row either sends a fragment result to the activity or opens OrderDetailFragment in
 * the child container. The host activity must implement OrderGlobalInteraction, which onAttach
 * checks.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.order.databinding.PastOrdersBinding
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.ui.viewrenderers.OrderRowRenderer
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.PastOrdersVM
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ChargeInfoDialog
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.DashboardViewModel
import com.application.services.partner.ui.viewmodels.FetchMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.partner.utils.getApiDateFormat
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.isYesterday
import com.application.services.partner.utils.logException
import com.application.services.partner.utils.toBundle
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.click
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements many listener interfaces, but most of the overrides below are empty or return null or
 * false. Only list paging, filters, deeplinks, item clicks and back handling do real work here.
 */
class PastOrdersFragment : TabsBaseFragment(),
        FilterBottomSheetFragment.OnFilterApplyListener,
    ListItemListener,
    ListAdapter.ListAdapterListener,
    OrderActionListener,
    ViewInteractionListener,
    ValueSelectionView {

    /**
     * Fixed at 1, so the list always gets a LinearLayoutManager. newInstance also writes this
     * value into the arguments.
     */
    val columnCount = 1

    /**
     * Assigned only in onViewStubInflated. Until then every call made through it with ?. does
     * nothing.
     */
    internal var pastOrdersVM: PastOrdersVM? = null

    /**
     * Activity-scoped and created on first use, which needs an attached fragment because
     * requireActivity throws otherwise. It is used only to fetch the full order when a tapped row
     * must be returned as a fragment result.
     */
    val ordersViewModel: OrdersVM by lazy {
        OrdersVM.getInstance(requireActivity())
    }

    /**
     * Shared with the activity. Its refreshEvent triggers a NORMAL refetch of the history.
     */
    private val sharedViewModel: DashboardViewModel? by lazy {
        DashboardViewModel.getInstance(requireActivity())
    }

    /**
     * Created in onViewStubInflated with the three row renderers. It receives every list emitted
     * by historyItems.
     */
    var adapter: ListAdapter? = null

    /**
     * Built lazily with the host activity cast to ViewHost (null if the activity is not one), this
     * fragment as listener, and the screen name. It supplies getItems and handles taps on
     * ClickableItem rows.
     */
    private val actionHandler: ClickActionHandler by lazy {
        ClickActionHandler(requireActivity() as? ViewHost, this, "order_history_screen")
    }

    /**
     * Taken from the toolbar's search menu item. It stays null if that item's action view is not a
     * SearchView.
     */
    private var searchView: SearchView? = null
    /**
     * Set in onAttach and cleared in onDetach, so drawer, bottom sheet and navigation calls made
     * outside that window do nothing.
     */
    private var interactions: OrderGlobalInteraction? = null
    /**
     * Cleared in onDestroyView, so observer or click callbacks that arrive later leave the views
     * untouched.
     */
    private var binding: PastOrdersBinding? = null
    private var filterBarBinding: FilterChipBinding? = null

    /**
     * Turns an argument bundle into view-model state and then starts exactly one fetch. The bundle
     * comes from createArgsFromUri or from the filters bundle passed to newInstance. Dates are
     * read only as Date objects under the ARG_FILTER_* keys, which createArgsFromUri fills in.
     */
    private fun applyFilterBundle(args: Bundle?) {
        val startDate = args?.getSerializable(ARG_FILTER_START_DATE)
        val endDate = args?.getSerializable(ARG_FILTER_END_DATE)

        val filters = ArrayList<FilterTypeItem>()
        // Every key except the five listed below is read as a filter type. Its string value is
        // split on commas, and each part becomes a selected checkbox item. For example
        // "status=a,b" gives two items, both with type "status".
        args?.keySet()?.forEach { key ->
            when (key) {
                ARG_START_DATE, ARG_RES_ID, ARG_FULL_PAGE, ARG_END_DATE, ARG_RES_NAME -> {
                    // These keys are not filters
                }
                else -> {
                    // Blank values are skipped, and parts are not trimmed, so "a, b" gives the
                    // values "a" and " b". The ARG_FILTER_* keys also reach this branch, but
                    // getString returns null for their Date values, so they add no items.
                    args.getString(key)?.takeIf { it.isNotBlank() }?.split(",")?.forEach {
                        filters.add(FilterTypeItem.FilterCheckBoxItem(type = key, filterValue = it, isSelected = true))
                    }
                }
            }
        }

        // Both ends must be Dates. If either is missing or failed to parse, the view model keeps
        // the dates it already holds, which is yesterday until now on first load.
        if (startDate is Date && endDate is Date) {
            pastOrdersVM?.selectedDate = Calendar.getInstance().apply { time = startDate }
            pastOrdersVM?.endDate = Calendar.getInstance().apply { time = endDate }
            updateDateLabel(startDate, endDate)
        }

        // The restaurant id is replaced only by a non-blank value. pastOrdersId reads it for
        // analytics.
        args?.getString(ARG_RES_ID)?.takeIf { it.isNotBlank() }?.let {
            pastOrdersVM?.resId = it
        }
        // Set even when the name is absent, which clears any earlier subtitle.
        binding?.toolbar?.subtitle = args?.getString(ARG_RES_NAME)

        // With filters present, onFiltersApplied clears the search, resets paging and fetches in
        // FILTER mode. The empty filterKey and the other unused arguments do not matter there.
        // Without filters, a NORMAL fetch runs with the current dates.
        if (filters.isNotEmpty()) {
            onFiltersApplied("", null, false, filters, emptyList())
        } else {
            pastOrdersVM?.loadMode = FetchMode.NORMAL
            pastOrdersVM?.fetchHistory(requireContext())
        }
    }

    /**
     * Builds the date button's label and a down-arrow icon sized to the button's text. Examples:
     * both dates today gives the "today" string, and both yesterday gives "yesterday". A start and
     * end of 5 Mar at the same instant gives "05 Mar", while 3 Mar to 5 Mar gives "03 Mar - 05
     * Mar".
     */
    internal fun updateDateLabel(startDate: Date?, endDate: Date?) {
        // One colour is used for the button text, the icon and its tint.
        val color = ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
        // The icon is built only while the binding exists. Otherwise it is null, and the button
        // gets no end drawable.
        val arrowIcon = binding?.btnSelectDate?.let { button ->
            val iconSize = button.textSize.toInt()
            val iconBuilder = SushiIconDrawable.Builder(requireContext())
            iconBuilder.setCode(ResourceUtils2.mContext.resources.getString(R.string.iconfont_down_arrow))
            iconBuilder.drawable.setColor(color)
            iconBuilder.setSize(iconSize)
            iconBuilder.drawable
        }
        binding?.btnSelectDate?.updateColors(null, color)
        binding?.btnSelectDate?.setCompoundDrawablesRelative(null, null, arrowIcon, null)

        arrowIcon?.setTintList(ColorStateList.valueOf(color))
        // With no view model the text is null, and with a missing date it is empty. Only when both
        // dates exist is one of the labels chosen.
        binding?.btnSelectDate?.text = if (pastOrdersVM == null) {
            null
        } else if (startDate == null || endDate == null) {
            ""
        } else if (DateUtils.isToday(startDate.time) && DateUtils.isToday(endDate.time)) {
            ResourceUtils2.mContext.resources.getString(R.string.today)
        } else if (isYesterday(startDate) && isYesterday(endDate)) {
            ResourceUtils2.mContext.resources.getString(R.string.yesterday)
        } else {
            // Uses the device's default locale, so month abbreviations follow the user's language.
            val format: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // compareTo is 0 only for the same millisecond. Two dates on the same day but at
            // different times still print as a range.
            if (startDate.compareTo(endDate) == 0) format.format(startDate)
            else "${format.format(startDate)} - ${format.format(endDate)}"
        }
    }

    /**
     * Only sends an analytics event with the stored restaurant id. The position is not used.
     */
    fun onTabSelected(position: Int) {
        AnalyticsEvent2("past_orders_tap", arrayOf(AppPreferences.getResId())).send()
    }

    /**
     * Looks up a single order row by id and caches it in orderRows under its non-blank orderId.
     * openOrderDetail can then show it without a second request. Each call adds a new observer
     * tied to the view lifecycle.
     */
    fun loadOrderItem(orderItem: OrderItem) {
        pastOrdersVM?.let { pastOrderVM ->
            pastOrderVM.searchOrder(orderItem.id).observe(viewLifecycleOwner) { resource ->
                binding?.pbLoader?.visibility =
                    if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                // Only SUCCESS and ERROR act. Other statuses just toggle the loader shown above.
                when {
                    resource.status == Resource.ResourceStatus.SUCCESS -> {
                        val orderRow = resource.data
                        val rowOrderId = orderRow?.orderId?.takeIf { it.isNotBlank() }
                        if (rowOrderId != null) {
                            pastOrdersVM?.orderRows?.put(rowOrderId, orderRow)
                        }
                    }
                    // Shows the server message when there is one, otherwise a generic error
                    // string.
                    resource.status == Resource.ResourceStatus.ERROR -> {
                        context?.showToast(
                            resource.message
                                ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int = OrderR.layout.fragment_past_orders

    /**
     * Setup order matters. Bind the views, create and reset the view model, choose the initial
     * fetch, then register observers and wire up the toolbar, date picker and filter chip.
     */
    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        Analytics.start("order_history_screen")
        binding = PastOrdersBinding.bind(view)
        filterBarBinding = FilterChipBinding.bind(view)

        // Scoped to this fragment, so it outlives a recreated view. The resets that follow still
        // restart paging from page 0 each time the view is built.
        val viewModel = ViewModelProvider(this, ExtraRiderViewModelFactory(requireContext()))[PastOrdersVM::class.java]
        pastOrdersVM = viewModel
        // Start from the first page, showing yesterday until now
        viewModel.isLastPage = false
        viewModel.currentPage = 0
        // Example: opened at 14:30 on 6 Mar, the range runs from 14:30 on 5 Mar to 14:30 on 6 Mar.
        viewModel.selectedDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        viewModel.endDate = Calendar.getInstance()
        viewModel.setLastResponse(null)
        viewModel.loadMode = FetchMode.NORMAL
        viewModel.paginationCursor = null
        viewModel.orderListData.value = null
        viewModel.filterCategories.clear()

        // The first label is the "last n days" plural with a count of 2, not the output of
        // updateDateLabel. It changes only once dates are applied or picked.
        binding?.btnSelectDate?.text =
            ResourceUtils2.mContext.resources.getQuantityString(R.plurals.last_n_days, 2, 2)

        // A non-blank deeplink takes precedence, so a filters bundle passed at the same time is
        // ignored.
        val deepLink = arguments?.getString(ARG_DEEPLINK)?.takeIf { it.isNotBlank() }
        if (deepLink != null) {
            applyFilterBundle(createArgsFromUri(Uri.parse(deepLink)))
        } else {
            if (arguments?.getBundle(ARG_SELECTED_FILTERS_BUNDLE) != null) {
                applyFilterBundle(arguments?.getBundle(ARG_SELECTED_FILTERS_BUNDLE))
            } else {
                pastOrdersVM?.loadMode = FetchMode.NORMAL
                pastOrdersVM?.fetchHistory(requireContext())
            }
        }

        // Each refresh event from the shared dashboard model refetches in NORMAL mode.
        sharedViewModel?.refreshEvent?.observe(viewLifecycleOwner) {
            pastOrdersVM?.let { pastOrderVM ->
                pastOrderVM.loadMode = FetchMode.NORMAL
                pastOrderVM.fetchHistory(requireContext())
            }
        }

        // Every new list also stops the swipe-refresh spinner.
        pastOrdersVM?.historyItems?.observe(viewLifecycleOwner) { items ->
            binding?.swipeRefresh?.isRefreshing = false
            adapter?.setData(items)
        }

        pastOrdersVM?.loadingEvent?.observe(viewLifecycleOwner) { isLoading ->
            binding?.pbLoader?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        pastOrdersVM?.noContentEvent?.observe(viewLifecycleOwner) { showNoContent ->
            binding?.ncv?.visibility = if (showNoContent == true) View.VISIBLE else View.GONE
        }

        // Passes the nullable context rather than requireContext, so a refresh after detach does
        // not throw here.
        binding?.swipeRefresh?.setOnRefreshListener {
            pastOrdersVM?.loadMode = FetchMode.NORMAL
            pastOrdersVM?.fetchHistory(context)
        }

        binding?.btnSelectDate?.click {
            // The earliest selectable date is one year back from now.
            val startForPicker = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
            val today: Calendar? = Calendar.getInstance()
            val selectedStartDate = pastOrdersVM?.selectedDate
            val selectedEndDate = pastOrdersVM?.endDate
            // Preselects the current range only when both ends are set.
            val builder = MaterialDatePicker.Builder.customDatePicker(RangeAndSingleDateSelector()).apply {
                when {
                    selectedStartDate != null && selectedEndDate != null -> {
                        setSelection(
                            androidx.core.util.Pair(
                                selectedStartDate.timeInMillis,
                                selectedEndDate.timeInMillis
                            )
                        )
                    }
                }
            }
            // Only dates from one year ago up to today can be picked
            val endMillis = today?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
            // The end bound and the backward validator both use the same moment, so no date after
            // it can be chosen.
            val constraintsBuilder = CalendarConstraints.Builder().apply {
                setEnd(endMillis)
                setValidator(DateValidatorPointBackward.before(endMillis))
                setStart(startForPicker.timeInMillis)
            }
            // An IllegalArgumentException from building or showing the picker is caught. In that
            // case no picker appears, and the error goes out only as an analytics event.
            try {
                builder.setCalendarConstraints(constraintsBuilder.build())
                builder.build().run {
                    // Both ends of the selection must be present. The view model's dates are
                    // replaced, the label is refreshed, and a FILTER-mode fetch runs.
                    addOnPositiveButtonClickListener { selection ->
                        val startMillis = selection?.first
                        val endSelectionMillis = selection?.second
                        if (startMillis != null && endSelectionMillis != null) {
                            pastOrdersVM?.selectedDate = Calendar.getInstance().apply { timeInMillis = startMillis }
                            pastOrdersVM?.endDate = Calendar.getInstance().apply { timeInMillis = endSelectionMillis }
                            updateDateLabel(Date(startMillis), Date(endSelectionMillis))
                            pastOrdersVM?.let { pastOrderVM ->
                                pastOrderVM.loadMode = FetchMode.FILTER
                                pastOrderVM.fetchHistory(this@PastOrdersFragment.context)
                            }
                        }
                    }
                    // Negative does nothing, and cancel forwards to the dialog's own cancel.
                    addOnNegativeButtonClickListener {}
                    addOnCancelListener { it?.cancel() }
                    show(this@PastOrdersFragment.parentFragmentManager, this.toString())
                }
            } catch (e: IllegalArgumentException) {
                AnalyticsEvent2("event_range_date_selector_error", arrayOf(AppPreferences.getResId(), e.message.toString(), TAG)).send()
            }
            // Sent on every tap, whether or not the picker was shown.
            AnalyticsEvent2("past_orders_date_tap", arrayOf("order_history_screen", pastOrdersId, AppPreferences.getUserId())).send()
        }

        val list = binding?.list
        if (list != null) {
            when {
                // columnCount is 1, so only the linear branch runs.
                columnCount <= 1 -> {
                    list.layoutManager = LinearLayoutManager(context)
                }
                else -> {
                    list.layoutManager = GridLayoutManager(context, columnCount)
                }
            }
        }

        // Create a list of renderers.
        val renderers = ArrayList<ViewRenderer<*, *>>()
            // The adapter matches each item against these renderers: order rows, text flow layouts
            // and image-text snippets.
            renderers.add(OrderRowRenderer(this))
            renderers.add(TextFlowLayoutVR())
            renderers.add(ImageTextSnippetType33VR(this))

        // Registers this fragment as the adapter listener, which supplies onLoadMore,
        // hasPendingFilter and the loading row from createHolder.
        adapter = ListAdapter(renderers).apply {
            setListener(this@PastOrdersFragment)
        }

        list?.setHasFixedSize(true)
        list?.adapter = adapter

        binding?.toolbar?.run {
            this.inflateMenu(OrderR.menu.orders_history_menu)
            val actionDrawer = this.menu.findItem(OrderR.id.app_bar_drawer)
            // With the back button hidden, the drawer menu item shows instead and opens the host's
            // drawer. Otherwise a back arrow shows and the drawer item stays hidden.
            if (arguments?.getBoolean(ARG_HIDE_BACK_BUTTON) == true) {
                binding?.toolbar?.navigationIcon = null
                actionDrawer.isVisible = true
            } else {
                this.navigationIcon = ResourceUtils2.mContext.resources.getDrawable(R.drawable.ic_back_arrow, ResourceUtils2.mContext.theme)
                actionDrawer.isVisible = false
            }
            // Set in both cases, but with the navigation icon removed there is nothing visible to
            // tap.
            this.setNavigationOnClickListener { activity?.onBackPressed() }
            arguments?.getString(ARG_PAGE_TITLE)?.let { this.title = it }

            actionDrawer.setOnMenuItemClickListener {
                interactions?.openDrawer()
                true
            }

            val searchItem = this.menu.findItem(OrderR.id.app_bar_search)

            searchView = searchItem.actionView as? SearchView
            this@PastOrdersFragment.searchView?.run {
                // Lets the expanded search fill the whole toolbar width.
                this.maxWidth = Integer.MAX_VALUE
                this.inputType = 2
                // Removes the start padding so the field lines up with the toolbar edge.
                this.setPaddingRelative(0, this.paddingTop, this.paddingEnd, this.paddingBottom)
                this.queryHint = ResourceUtils2.mContext.resources.getString(OrderR.string.search_by_order_id)
                setOnSearchClickListener {}
                // Closing search refetches in NORMAL mode. Returning false lets SearchView carry
                // out its usual collapse.
                setOnCloseListener {
                    pastOrdersVM?.loadMode = FetchMode.NORMAL
                    pastOrdersVM?.fetchHistory(this@PastOrdersFragment.context)
                    false
                }
                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // Returning false for a blank query leaves it to SearchView's default
                            // handling.
                            if (query.isNullOrBlank()) return false
                            pastOrdersVM?.searchQuery = query
                            // The query is kept before the lookup so hasPendingFilter treats the
                            // list as being in search mode.
                            openOrderDetail(query)
                            clearFocus()
                            return true
                        }

                        // Typing alone never filters; only submit does.
                        override fun onQueryTextChange(newText: String?): Boolean = false
                    }
                )
            }
        }

        (filterBarBinding?.filterText?.parent as? View)?.let { v ->
            ViewUtils2.setRoundedBackground(
                v,
                ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils2.mContext.theme),
                R.dimen.sushi_spacing_mini,
                ResourceUtils2.mContext.resources.getColor(R.color.textColorTertiary, ResourceUtils2.mContext.theme),
                R.dimen.sushi_spacing_pico
            )

            // Opens the filter sheet in the child fragment manager. Applying filters comes back
            // through onFiltersApplied, since this fragment implements
            // FilterBottomSheetFragment.OnFilterApplyListener.
            v.click {
                val filterBottomSheet = FilterBottomSheetFragment.newInstance(
                        "order_history_screen"
                )
                filterBottomSheet.show(childFragmentManager, FilterBottomSheetFragment.TAG)
                AnalyticsEvent2("past_orders_filter_tap", arrayOf("order_history_screen", pastOrdersId, AppPreferences.getUserId())).send()
            }
        }
        Analytics.stop("order_history_screen")
    }

    fun onOrderItemShown(orderItem: OrderItem) = Unit

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {}

    override fun getApiCallData(id: String?): ApiCallActionData? {
        return null
    }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {}

    /**
     * While a search query is set this returns false. Otherwise it mirrors isLastPage, which is
     * false when there is no view model.
     */
    override fun hasPendingFilter(): Boolean {
        val query = pastOrdersVM?.searchQuery
        return if (query.isNullOrBlank()) pastOrdersVM?.isLastPage ?: false else false
    }

    /**
     * Asks the view model for the next page in LOAD_MORE mode.
     */
    override fun onLoadMore() {
        pastOrdersVM?.let { viewModel ->
            viewModel.loadMode = FetchMode.LOAD_MORE
            viewModel.fetchHistory(context)
        }
    }

    /**
     * Only selectedFilters is used. The badge shows the count, for example "3" for three items,
     * and gets empty text when there are none. Paging, cached rows and the cursor are all reset
     * before a FILTER fetch with the new filters.
     */
    override fun onFiltersApplied(
        filterKey: String,
        resultId: String?,
        isFromSearch: Boolean,
        selectedFilters: List<FilterTypeItem>,
        page: List<FilterTypeItem>
    ) {
        // Search is cleared first so a leftover query does not affect the filtered fetch or
        // hasPendingFilter.
        clearSearchState()
        (filterBarBinding?.appliedFilterCount as? TextView)?.setTextOrHide(if (selectedFilters.isNotEmpty()) "${selectedFilters.size}" else "")
        pastOrdersVM?.let { viewModel ->
            val context = requireContext()
            // Restart paging with the new filters
            viewModel.isLastPage = false
            viewModel.currentPage = 0
            viewModel.setLastResponse(null)
            viewModel.orderRows.clear()
            viewModel.orderListData.value = null
            viewModel.paginationCursor = null
            viewModel.loadMode = FetchMode.FILTER
            viewModel.appliedFilters = selectedFilters
            viewModel.fetchHistory(context)
        }
    }

    /**
     * Always null.
     */
    val emptyList: List<Any>?
        get() = null

    val requiredContext: Context
        get() = requireContext()

    /**
     * List items come from the click-action handler's snippets, not from the adapter.
     */
    override fun getItems(): List<ListItem> = actionHandler.snippets

    fun onItemBound(item: ListItem?, position: Int, id: String?) {}

    override fun showButton(data: ButtonData?) {}

    override fun dismiss() {}

    /**
     * Marks each category item selected only if some applied filter has the same type and
     * filterValue. Example: with applied [status=a] and items status=a and status=b, only a ends
     * up selected. The flags are changed in place on the view model's own map, which is returned.
     * With no view model it returns an empty map.
     */
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> {
            pastOrdersVM?.let { viewModel ->
                val filters = viewModel.filterCategories
                filters.entries.forEach { entry ->
                    entry.value.forEach { filterItem ->
                        filterItem.isSelected = false
                        viewModel.appliedFilters?.forEach { selectedFilterItem ->
                            if (filterItem.type == selectedFilterItem.type && filterItem.filterValue == selectedFilterItem.filterValue) {
                                filterItem.isSelected = true
                            }
                        }
                    }
                }
                return filters
            }
            return emptyMap()
        }

    /**
     * Nothing is shown when the sheet factory returns null.
     */
    override fun showExtraRiderSheet(orderItem: OrderItem, extraSource: String?) {
        ExtraRiderBottomSheet.create(orderItem, extraSource)?.let {
            showBottomSheet(it)
        }
    }

    /**
     * Categories come back in the map's iteration order.
     */
    override fun getCategories(): List<FilterCategory> = getCategoryFilters().keys.toList()

    override fun showBreakupInfo(breakupInfo: BreakupInfo) {
        ChargeInfoDialog(requireContext(), breakupInfo).show()
    }

    override fun getHostContext(): Context = requireContext()

    override fun onOrderItemAction(actionType: Int, position: Int, item: OrderItem, message: String?) {}

    override fun onOrderItemListAction(
        actionType: Int, position: Int, item: OrderItem, data: List<Any?>?, subList: Boolean, firstText: String, secondText: String
    ) {}

    fun onOrderAction(orderItem: OrderItem, actionType: String?) {}

    /**
     * Order rows have two paths. In result mode, set when the extra support bundle carries a true
     * send-result flag, the full order is fetched and returned as a fragment result. Otherwise an
     * order with a non-null id opens its detail screen. Other clickable items go to the action
     * handler.
     */
    override fun onItemClick(item: ListItem?, position: Int) {
        if (item is OrderRowData) {
            val orderId = item.orderId
            val extraArgs = arguments?.getBundle(ARG_EXTRA_SUPPORT_BUNDLE)?.takeIf {
                it.getBoolean(ARG_SEND_RESULT)
            }
            if (extraArgs != null) {
                // A null orderId becomes an empty string here rather than skipping the fetch.
                ordersViewModel.fetchOrder(
                    orderId.orEmpty()
                ).observe(
                    viewLifecycleOwner
                ) {
                    binding?.pbLoader?.visibility =
                        if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when {
                        it.status == Resource.ResourceStatus.SUCCESS -> {
                            val order = it.data
                            // Stored on the activity-scoped model so later screens can read the
                            // same order.
                            ordersViewModel.currentOrder = order

                            // Posted on the activity's fragment manager under REQUEST_KEY. The
                            // result carries every entry of the extra bundle plus order id,
                            // customer phone, status and the issue flag. This fragment does not
                            // close itself afterwards.
                            activity?.supportFragmentManager?.setFragmentResult(
                                REQUEST_KEY,
                                Bundle().apply {
                                    putAll(extraArgs)
                                    putString(
                                        ARG_ORDER_ID,
                                        item.orderId
                                    )
                                    putString(
                                        ARG_CUSTOMER_PHONE_NUMBER,
                                        order?.creator?.phoneNumber
                                    )
                                    putString(
                                        ARG_ORDER_STATUS,
                                        order?.status
                                    )
                                    // True whenever the fetched order has any serviceRecovery
                                    // object.
                                    putBoolean(
                                        ARG_HAS_CUSTOMER_ISSUE,
                                        order?.serviceRecovery != null
                                    )
                                }
                            )
                        }
                        it.status == Resource.ResourceStatus.ERROR -> {
                            context?.showToast(
                                it.message
                                    ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }
            } else if (orderId != null) {
                // The detail screen gets the deeplink's query parameters as a bundle, or null when
                // there is no deeplink.
                val orderDetailFragment = OrderDetailFragment.newInstance(
                    orderId,
                    "order_history_screen",
                    deepLink = arguments?.getString(ARG_DEEPLINK)?.let { StringUtils.getQueryMap(Uri.parse(it)).toBundle() }
                )

                // The fragment is added only to a BaseActivity whose child manager has not saved
                // its state, because a transaction after state is saved would throw.
                if ((activity as? BaseActivity) != null && !childFragmentManager.isStateSaved) {
                    (activity as? BaseActivity)?.addFragment(
                            childFragmentManager,
                            OrderR.id.container,
                            orderDetailFragment
                    )
                }
                // Sent even if the detail fragment was not added.
                AnalyticsEvent2(
                    "order_history_listing_tap", arrayOf(
                        "order_history_screen",
                        pastOrdersId,
                        orderId
                    )
                ).send()
            }
        } else if (item is ClickableItem) {
            actionHandler.handleClickAction(item.clickAction)
        }
    }

    fun onOrderMessage(orderItem: OrderItem, actionType: String?) {}

    /**
     * Shows the searched order, from the loaded rows if present, else fetched by its id.
     */
    fun openOrderDetail(orderId: String) {
        // The cache is checked first, then the last searched row when its id matches. The return
        // leaves openOrderDetail entirely, so no request is made.
        pastOrdersVM?.let { viewModel ->
            val existingItem = viewModel.orderRows[orderId]
                ?: viewModel.searchedOrderRow?.takeIf { it.orderId == orderId }
            if (existingItem != null) {
                viewModel.showSearchedOrder(existingItem)
                return
            }
        }
        // On a miss the order is searched remotely. Success caches the row as searchedOrderRow for
        // the next lookup and shows it. An error clears the searched row and shows a no-match
        // toast.
        pastOrdersVM?.let { viewModel ->
            viewModel.searchOrder(orderId).observe(viewLifecycleOwner) { resource ->
                binding?.pbLoader?.visibility =
                    if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when {
                    resource.status == Resource.ResourceStatus.SUCCESS -> {
                        val orderRow = resource.data
                        pastOrdersVM?.searchedOrderRow = orderRow
                        pastOrdersVM?.showSearchedOrder(orderRow)
                    }
                    resource.status == Resource.ResourceStatus.ERROR -> {
                        pastOrdersVM?.showSearchedOrder(null)
                        context?.showToast(
                            ResourceUtils2.mContext.resources.getString(R.string.not_matching_results)
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates to the host's interactions. Null sheets, or a detached host, are ignored.
     */
    fun showBottomSheet(bottomSheet: BottomSheetDialogFragment?) {
        bottomSheet?.let { interactions?.showBottomSheet(it) }
    }

    /**
     * Only the fragment is used; type, arrowLoc and ratio are ignored.
     */
    fun forwardFragment(newInstance: Fragment?, type: Int?, arrowLoc: Int?, ratio: String?) {
        newInstance?.let { interactions?.navigateToFragment(it) }
    }

    fun handleClickAction(action: ClickAction?) = false

    /**
     * Gives the adapter a holder for its loading row: a ProgressBar that is full width and as tall
     * as its content.
     */
    override fun createHolder(parent: Context?): ListViewHolder {
        return LoadingViewHolder(
            ProgressBar(parent).apply {
                this.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    fun onOrderItemSelected(orderItem: OrderItem) {

    }

    override fun showSelectedValues(items: Map<String, Set<String>>) {}

    /**
     * Only wraps the progress view. Binding, attaching and recycling do nothing.
     */
    class LoadingViewHolder(view: View) : ListViewHolder(view) {
        override fun bind(data: Any?) {
            // No op
        }
        fun onViewAttached() {
            // No op
        }
        fun onRecycled() {
            // No op
        }
    }

    fun onOrderIssueSelected(orderIssueDetail: SupportOrderIssueDetail, source: String) {
        interactions?.onOrderIssueSelected(orderIssueDetail, source)
    }

    fun onOrderDetailsRequested(orderItem: OrderItem?, initialPage: String?) {}

    fun findOrderById(orderId: String): OrderItem? {
        return null
    }

    /**
     * The current child in the container, if it is a ViewInteractionListener, gets the back press
     * first. Otherwise the child back stack is popped. False means nothing was popped, so the
     * caller handles back itself.
     */
    override fun onBackRequested(): Boolean {
        val childListener = childFragmentManager.findFragmentById(OrderR.id.container) as? ViewInteractionListener
        if (childListener != null && childListener.onBackRequested()) {
            return true
        }
        return childFragmentManager.popBackStackImmediate()
    }

    fun navigateBack() {
        onBackRequested()
    }

    /**
     * Used only in analytics. It prefers the restaurant id from a deeplink or filters, else the
     * stored one.
     */
    private val pastOrdersId: String
        get() = pastOrdersVM?.resId ?: AppPreferences.getResId()

    /**
     * A null uri is ignored. The past-orders host reapplies its query as filters and dates on this
     * screen, and any other host goes to the activity.
     */
    override fun routeDeepLink(uri: Uri?, extras: Bundle?) {
        if (uri != null) {
            if (uri.host == PAST_ORDERS_DEEPLINK_HOST) {
                applyFilterBundle(createArgsFromUri(uri))
            } else {
                interactions?.routeDeepLink(uri, extras)
            }
        }
    }

    /**
     * Collapses the search view and drops both the query and the cached searched row. After this,
     * hasPendingFilter follows isLastPage again, and openOrderDetail must find rows in orderRows
     * or fetch them.
     */
    internal fun clearSearchState() {
        if (searchView?.isIconified == false) {
            searchView?.isIconified = true
        }
        if (searchView?.isIconified == false) {
            searchView?.isIconified = true
        }

        pastOrdersVM?.let { viewModel ->
            viewModel.searchQuery = null
            viewModel.searchedOrderRow = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so every later use of interactions can assume the host
        // implements OrderGlobalInteraction.
        if (context !is OrderGlobalInteraction) {
            throw RuntimeException("$context must implement OrderGlobalInteraction")
        }
        interactions = context
    }

    /**
     * Cancels any running fetch and drops both bindings before the view goes away, so late results
     * do not touch stale views.
     */
    override fun onDestroyView() {
        Analytics.stop("order_history_screen")
        pastOrdersVM?.fetchJob?.cancel(null)
        binding = null
        filterBarBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        interactions = null
    }

    companion object {
        private const val TAG: String = "PastOrdersFragment"

        /**
         * Flag for the column count of the list
         * An Int is expected
         */
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Flag for result
         */
        const val REQUEST_KEY = "result_order_selection"

        /**
         * Flag for customer's phone number
         * A String is expected
         */
        const val ARG_CUSTOMER_PHONE_NUMBER = "result_arg_customer_number"

        /**
         * Flag for order ID
         * A String is expected
         */
        const val ARG_ORDER_ID = "result_arg_order_id"

        /**
         * Flag for order status
         * A String is expected
         */
        const val ARG_ORDER_STATUS = "result_arg_order_status"

        /**
         * Flag for hiding/showing customer issues for order
         * A boolean is expected
         */
        const val ARG_HAS_CUSTOMER_ISSUE = "result_arg_order_customer_issues_present"

        /**
         * Flag for extra support bundle
         * A Bundle is expected
         */
        const val ARG_EXTRA_SUPPORT_BUNDLE = "extra_support_bundle"

        /**
         * Flag to send result
         * A boolean is expected
         */
        const val ARG_SEND_RESULT = "order_history_should_send_result"

        /**
         * Flag for selected filters
         * A Bundle is expected
         */
        const val ARG_SELECTED_FILTERS_BUNDLE = "arg_selected_filters_bundle"

        /**
         * Flag to hide the back button in Toolbar
         * A boolean is expected
         */
        const val ARG_HIDE_BACK_BUTTON = "arg_hide_back_button"

        /**
         * Flag to store the page title
         * A String is expected
         */
        const val ARG_PAGE_TITLE = "page_title"

        /**
         * Flag to store the deeplink url
         * A String is expected
         */
        const val ARG_DEEPLINK = "deeplink"

        /**
         * Flag to store the start date passed in URI
         * A String is expected
         */
        const val ARG_START_DATE = "start_date"

        /**
         * Flag to store the end date passed in URI
         * A String is expected
         */
        const val ARG_END_DATE = "end_date"

        /**
         * Flag to store the start date out of the Arguments Bundle
         * A Date is expected
         */
        const val ARG_FILTER_START_DATE = "arg_filter_start_date"

        /**
         * Flag to store the end date out of the Arguments Bundle
         * A Date is expected
         */
        const val ARG_FILTER_END_DATE = "arg_filter_end_date"

        /**
         * Flag to store the Restaurant Id passed in URI
         * A String is expected
         */
        const val ARG_RES_ID = "res_id"

        /**
         * Flag to store the Restaurant Name passed in Arguments Bundle
         * A String is expected
         */
        const val ARG_RES_NAME = "res_name"

        /**
         * URI key that is not a filter
         */
        const val ARG_FULL_PAGE = "fullPage"

        /**
         * routeDeepLink compares a uri's host with this value to decide whether to handle the link
         * here.
         */
        const val PAST_ORDERS_DEEPLINK_HOST = "past-orders"

        /**
         * Creates new instance of [PastOrdersFragment] with the given arguments.
         */
        fun newInstance(
            extraSupportBundle: Bundle? = null,
            pageTitle: String? = null,
            filtersBundle: Bundle? = null,
            deeplink: String? = null,
            hideBackButton: Boolean = false
        ) : PastOrdersFragment {
            // Null bundles and strings are stored as null entries. This is why onViewStubInflated
            // checks getBundle and the deeplink for null or blank values.
            val fragment = PastOrdersFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_COLUMN_COUNT, fragment.columnCount)
                putBundle(ARG_EXTRA_SUPPORT_BUNDLE, extraSupportBundle)
                putString(ARG_PAGE_TITLE, pageTitle)
                putBundle(ARG_SELECTED_FILTERS_BUNDLE, filtersBundle)
                putString(ARG_DEEPLINK, deeplink)
                putBoolean(ARG_HIDE_BACK_BUTTON, hideBackButton)
            }
            return fragment
        }

        /**
         * Copies every query parameter into a bundle, then parses start_date and end_date with the
         * API date format into Date entries under the ARG_FILTER_* keys. A parse failure is logged
         * and gives null. The raw date strings stay in the bundle, but applyFilterBundle excludes
         * them as filters.
         */
        @JvmStatic
        fun createArgsFromUri(uri: Uri?) : Bundle = StringUtils.getQueryMap(uri).toBundle().apply {
            val startDate = uri?.getQueryParameter(ARG_START_DATE)?.let {
                try {
                    getApiDateFormat(null).parse(it)
                } catch (e: Exception) {
                    TAG.logException(e, "Error occured")
                    null
                }
            }
            val endDate = uri?.getQueryParameter(ARG_END_DATE)?.let {
                try {
                    getApiDateFormat(null).parse(it)
                } catch (e: Exception) {
                    TAG.logException(e, "Error occured")
                    null
                }
            }
            // Null is stored for a missing or unparsable date, so applyFilterBundle's Date checks
            // fail and the current range is kept.
            putSerializable(ARG_FILTER_START_DATE, startDate)
            putSerializable(ARG_FILTER_END_DATE, endDate)
        }
    }
}
