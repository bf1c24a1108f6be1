/*
 * Shows a scrolling list of reviews backed by a lazily created ReviewsViewModel, and turns each
 * user action into view-model state followed by a reload. The filter paths (chip taps, the filter
 * bottom sheet, a clear action, a deeplink's filter argument and pull-to-refresh) write fields
 * such as selectedFilter, selectedFilterValues, filterMode, startDate and endDate, call
 * resetState, and then call loadReviews. Load-more sets LOAD_MORE and reloads without a reset.
 * Results come back through the view model's LiveData streams and refreshFlow, which onViewCreated
 * wires to helper observers bound to the view lifecycle. The view binding is assembled by hand in
 * onViewCreated and cleared in onDestroyView, so binding-based calls only take effect between
 * those two points.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.FilterCardBinding
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.BottomSheetExtraRiderBinding
import com.application.services.partner.order.OrderFeatureImpl
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.order.ui.viewholders.ReviewCardVR
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.TagTextVR
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.decorator.StickyHeaderItemDecorator
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersInteraction
import com.application.services.uikit.snippet.FiltersRowVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import com.application.services.uikit.utils.setItemCountText
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setBackgroundWithRadius
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.withIconSpan
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReviewsFragment :
    BaseFragment(OrderR.layout.fragment_reviews),
    ListItemListener,
    FiltersInteraction,
    ListAdapter.ListAdapterListener,
    FilterBottomSheetFragment.OnFilterApplyListener,
    ValueSelectionView {
    /**
     * Scoped to this fragment through ViewModelProvider. Kotlin's lazy caches whatever the first
     * access returns, so if that access happens before the fragment has a context, the cached
     * value is null for the fragment's lifetime and every viewModel?. call becomes a no-op.
     */
    internal val viewModel by lazy {
        context?.let {
            ViewModelProvider(this, ExtraRiderViewModelFactory(it))
                .get(ReviewsViewModel::class.java)
        }
    }

    /**
     * Assigned in onViewCreated from views looked up by id, and reset to null in onDestroyView, so
     * it is non-null only while the view exists.
     */
    var binding: BottomSheetExtraRiderBinding? = null
    /**
     * Bound to the same root view as binding. Its action view shows the applied-filter count
     * badge, and the parent of its label opens the filter menu.
     */
    var secondaryBinding: FilterChipBinding? = null
    /**
     * Attached to rvReviews together with the adapter in onViewCreated.
     */
    private val stickyHeaderDecorator by lazy { StickyHeaderItemDecorator() }
    /**
     * LazyThreadSafetyMode.NONE skips locking. The accesses shown here are in onViewCreated, which
     * runs on the main thread.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        val snippetList = mutableListOf<ViewRenderer<*, *>>()
        // The fragment is passed as the interaction listener to most renderers, so taps on their
        // items arrive in onItemClick.
        snippetList.add(ReviewCardVR(this))
        snippetList.add(TitleVR(this))
        snippetList.add(FiltersRowVR(this))
        snippetList.add(FilterHeaderRenderer(ReviewsHeaderActionListener(this)))
        snippetList.add(TagTextVR(leftTextInteractionListener = this))
        snippetList.add(LineSeparatorVR())
        // Registers the fragment for the adapter's paging callbacks: onLoadMore, isLoading and
        // createLoadingViewHolder.
        ListAdapter(snippetList)
            .also { it.setListener(this) }
    }
    /**
     * Uses "review_list" as its event context, matching the screen name used elsewhere in this
     * fragment. Its snippets list backs getItems.
     */
    private val actionHandler by lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "review_list"
        )
    }

    private val showToolbar by lazy {
        // Falls back to true when the argument is absent, for example when the fragment was
        // created without newInstance.
        arguments?.getBoolean(ARG_SHOW_TOOLBAR) ?: true
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
    }

    override fun showButton(data: ButtonData?) {
    }

    /**
     * Replaces the current single filter with the chip's filterId and reloads in FILTER mode. The
     * badge is set to "1" because this path holds only one selectedFilter at a time.
     */
    override fun onFilterApplied(data: FilterRVData, isSelected: Boolean) {
        viewModel?.apply {
            resetState()
            selectedFilter = data.filterId
            filterMode = CustomerIssueMode.FILTER
            loadReviews()
        }
        // A no-op when the view is gone, because secondaryBinding is null then.
        secondaryBinding?.action?.setItemCountText("1")
        AnalyticsEvent2(
            "reviews_filter_applied",
            getResId(),
            data.filterId,
            data.isSelected.toString()
        ).track()
    }

    override fun onFilterReset() {
    }

    /**
     * Converts the view model's filterResponse into the category-to-items map that the filter
     * sheet displays. The map is empty until a response exists. Categories keep response order,
     * because mutableMapOf keeps insertion order. The second FilterCategory argument is true only
     * for the first category. Example: a response with a "multi" category of three options
     * followed by a radio category gives two entries, the first holding three FilterCheckBoxItems.
     */
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> {
        val response = viewModel?.filterResponse ?: return emptyMap()

        val filterList: MutableMap<FilterCategory, List<FilterTypeItem>> = mutableMapOf()
        // A null category still adds an entry, with an empty title and an empty item list.
        response.getFilters()?.forEachIndexed { idx, c ->
            filterList.put(
                FilterCategory(
                    StringUtils.nullToEmpty(c?.getTitle()),
                    idx == 0,
                    sheetTitle = StringUtils.nullToEmpty(response.getTitle())
                ),
                buildList {
                    // Null option lists add nothing, and null options are skipped one by one.
                    c?.getOptions()?.let { list ->
                        list.forEach { item ->
                            if (item != null) {
                                // Only the exact string "multi" produces checkboxes. Any other
                                // selection type, including null, produces radio items.
                                if (c.getSelectionType() == "multi") {
                                    add(
                                        FilterTypeItem.FilterCheckBoxItem(
                                            StringUtils.nullToEmpty(item.getTitle()?.getValue()),
                                            StringUtils.nullToEmpty(c.getKey()),
                                            StringUtils.nullToEmpty(item.getValue()),
                                            item.isSelected() == true
                                        )
                                    )
                                } else {
                                    add(
                                        FilterTypeItem.FilterRadioItem(
                                            StringUtils.nullToEmpty(item.getTitle()?.getValue()),
                                            StringUtils.nullToEmpty(c.getKey()),
                                            StringUtils.nullToEmpty(item.getValue()),
                                            item.isSelected() == true,
                                            subtitle = item.getSubtitle()?.getTextData()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
        return filterList
    }

    /**
     * Reloads with the view model's current state and mode and without resetState. It fires when
     * the detail screen posts a "refresh" result.
     */
    private val refreshListener = FragmentResultListener { _, _ ->
        viewModel?.loadReviews()
    }

    /**
     * Opens the review detail screen. The host's deeplink query parameters are forwarded as
     * "extra_args", so the detail screen sees the same filter context.
     */
    private fun openReviewDetail(position: Int, orderId: String, tabType: String?) {
        val deeplinkBundle = arguments?.getString("deeplink")?.let { dl ->
            StringUtils.toBundle(StringUtils.getQueryMap(UriUtils.parseUri(dl)))
        }
        // If the feature cannot create the fragment, the method returns early: no refresh listener
        // is registered and no analytics event is sent.
        val fragment = OrderFeatureImpl().createFragment(
            "ReviewDetailFragment",
            bundleOf("review_id" to orderId, "review_position" to position, "extra_args" to deeplinkBundle)
        ) ?: return
        // Registered on the activity's fragment manager so that results posted there reach this
        // fragment. Binding it to viewLifecycleOwner removes it when the view is destroyed, and
        // registering again replaces the earlier listener for the "refresh" key.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "refresh",
            viewLifecycleOwner,
            refreshListener
        )
        showFragment(fragment)
        AnalyticsEvent2("review_detail_page_opened", getResId(), orderId).track()
    }

    /**
     * Routes a tap to its handler by the runtime type of the tapped list item. Types that are not
     * matched are ignored.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is FilterRVData -> {
                // Filter chips carry a Pair of filter key and value in extraData. Any other
                // payload ends the handling here.
                val (first, second) = item.extraData as? Pair<*, *> ?: return
                // A blank key or value is ignored, so no empty entry is ever written into
                // selectedFilterValues.
                if ((first as String?).isNullOrBlank() || (second as String?).isNullOrBlank())
                    return
                // isSelected is the chip's state before the tap. Example: with
                // selectedFilterValues["rating"] = {"5"}, tapping an unselected "4" gives
                // {"5","4"}, and then tapping the selected "5" gives {"4"}.
                when (item.isSelected) {
                    false -> {
                        viewModel?.apply {
                            val filterKey = StringUtils.nullToEmpty(first)
                            val filterValues = listOf(StringUtils.nullToEmpty(second))
                            selectedFilterValues[filterKey] =
                                (selectedFilterValues[filterKey].orEmpty() + filterValues).toSet()
                            filterMode = CustomerIssueMode.FILTER
                            resetState()
                            loadReviews()
                        }
                    }

                    true -> {
                        viewModel?.apply {
                            val filterKey = StringUtils.nullToEmpty(first)
                            val filterValues = listOf(StringUtils.nullToEmpty(second))
                            // If the key is missing, it becomes an empty set rather than staying
                            // absent.
                            selectedFilterValues[filterKey] = selectedFilterValues[filterKey]
                                ?.filter { !filterValues.contains(it) }
                                .orEmpty()
                                .toSet()
                            resetState()
                            filterMode = CustomerIssueMode.FILTER
                            loadReviews()
                        }
                    }
                }
                // Logged after either branch. The state sent is the chip's value from before the
                // tap.
                AnalyticsEvent2(
                    "reviews_filter_applied",
                    item.filterId,
                    item.title,
                    item.isSelected.toString()
                ).track()
            }

            is ReviewCardItem -> {
                // Review cards without an orderId do nothing.
                val orderId = item.orderId ?: return
                openReviewDetail(position, orderId, item.tabType)
            }

            is TitleData -> {
                // TitleData items are dispatched on their type string. Types not listed here fall
                // through to the click-action handling below.
                when (item.type) {
                    "open_review_detail" -> {
                        // extraData is expected to be a Pair of order id and tab type. Any other
                        // payload ends the handling here.
                        val (orderId, tabType) = item.extraData as? Pair<*, *> ?: return
                        openReviewDetail(position, orderId as String, tabType as String?)
                    }

                    "type_filter_reviews" -> {
                        viewModel?.let {
                            // The sheet opens only after the view model has a filterResponse,
                            // because getCategoryFilters reads from it.
                            if (it.filterResponse != null) {
                                FilterBottomSheetFragment.newInstance(
                                    "review_list",
                                    screenName = viewModel?.filterResponse?.getTitle(),
                                ).show(
                                    childFragmentManager,
                                    FilterBottomSheetFragment.TAG
                                )
                            }
                        }
                    }

                    "expand_highlight" -> {
                        // Without a Pair payload both parts are null. The bottom sheet then opens
                        // with an empty question and no options.
                        val (question, options) = item.extraData as? Pair<*, *> ?: Pair<String?, List<String>?>(
                            null,
                            null
                        )
                        @Suppress("UNCHECKED_CAST")
                        actionHandler.openValueSelectBottomSheet(
                            null,
                            this, StringUtils.nullToEmpty(question as String?),
                            (options as List<String>?) ?: emptyList(),
                            false,
                            eventContext = "review_list"
                        )
                    }

                    else -> {
                        // The checks run in this order: the title's own click action, then a
                        // ClickAction payload's deeplink, then extraData read as a URI string.
                        when {
                            item.title?.clickAction != null -> {
                                actionHandler.handleClickAction(item.title?.clickAction)
                            }

                            item.extraData is ClickAction -> {
                                (item.extraData as? ClickAction)?.deeplink?.url?.let { uri ->
                                    val uriParseData = UriUtils.parseUri(uri)
                                    // Routing needs the host activity to be a DeepLinkHandler.
                                    // Otherwise nothing happens.
                                    val context = activity as? DeepLinkHandler
                                    context?.apply {
                                        routeDeepLink(uriParseData, null)
                                    }
                                }
                            }

                            else -> {
                                // extraData is converted with toString, so a null payload is
                                // passed to parseUri as null.
                                val uri = UriUtils.parseUri(item.extraData?.toString())
                                // Only URIs with the zomato-merchant scheme, compared
                                // case-insensitively, are routed. The analytics event below is
                                // sent either way.
                                if (uri.scheme.equals("zomato-merchant", true)) {
                                    val context = activity as? DeepLinkHandler
                                    context?.apply {
                                        routeDeepLink(uri, null)
                                    }
                                }
                                AnalyticsEvent2(
                                    "reviews_card_actioned",
                                    "review_list",
                                    getResId(),
                                    uri.toString()
                                ).track()
                            }
                        }
                    }
                }
            }

            is TextData -> {
                // TextData items are dispatched on the type of extraData: a text config means a
                // link, a String means a review id, and anything else goes through the item's
                // click action.
                when (item.extraData) {
                    is ZMTextConfig -> {
                        item.clickAction?.value?.let { uri ->
                            val uriParseData = UriUtils.parseUri(uri)
                            // Unlike the TitleData branch, here the analytics event is sent only
                            // when the URI is actually routed.
                            if (uriParseData.scheme.equals(
                                    "zomato-merchant",
                                    true
                                )
                            ) {
                                val context = activity as? DeepLinkHandler
                                context?.apply {
                                    routeDeepLink(uriParseData, null)
                                }
                                AnalyticsEvent2(
                                    "reviews_card_actioned",
                                    "review_list",
                                    getResId(),
                                    uriParseData.toString()
                                ).track()
                            }
                        }
                    }

                    is String -> {
                        // A plain String payload is taken as the review id to open.
                        openReviewDetail(position, item.extraData as String, null)
                    }

                    else ->
                        actionHandler
                            .handleClickAction(item.clickAction)
                }
            }

            is SingleImageData -> {
                // The payload is expected to be the list of image configs. Configs without an
                // imageUrl are dropped before the gallery opens.
                @Suppress("UNCHECKED_CAST")
                val data: List<ZMImageConfig>? = item.extraData as? List<ZMImageConfig>
                (activity as? BaseActivity)?.run {
                    // The tapped position is passed to the gallery as its start index.
                    val galleryFragment =
                        GalleryFragment.newInstance(data?.mapNotNull { it.imageUrl } ?: emptyList(), position)
                    // The gallery opens only when the host is a BaseActivity, but the analytics
                    // event below is sent regardless.
                    openFragment(galleryFragment)
                }
                // Logs how many images the payload held and which position was tapped. A missing
                // list is logged as the string "null".
                AnalyticsEvent2(
                    "reviews_media_tapped",
                    viewModel?.resId,
                    data?.size.toString(),
                    position.toString()
                ).track()
            }

            is ClickableItem -> actionHandler.handleClickAction((item as? ClickableItem)?.clickAction)

            else -> {}
        }
    }


    /**
     * Long presses act only on ClickableItems, using the same click action as a normal tap.
     */
    override fun onItemLongClick(item: ListItem, position: Int, viewCode: String?) {
        when (item) {
            is ClickableItem -> actionHandler.handleClickAction((item as? ClickableItem)?.clickAction)

            else -> {}
        }
    }

    override fun getItems(): List<ListItem> = actionHandler.snippets


    /**
     * Appends the next page. Unlike the filter paths, it does not call resetState before loading.
     */
    override fun onLoadMore() {
        viewModel?.apply {
            filterMode = CustomerIssueMode.LOAD_MORE
            loadReviews()
        }
    }

    /**
     * Lets the adapter avoid asking for another page while a load is running. It reports false
     * when there is no view model.
     */
    override fun isLoading(): Boolean = viewModel?.loading ?: false

    /**
     * The loader row is a plain ProgressBar that spans the width of the list and wraps its height.
     */
    override fun createLoadingViewHolder(context: Context): ListViewHolder {
        val view = ProgressBar(context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return LoadingViewHolder(view)
    }

    /**
     * Restyles the date button as the active picker and shows the chosen range. It does nothing
     * before onViewCreated or after onDestroyView.
     */
    internal fun updateDateButton(startDate: Date?, endDate: Date?) {

        val textView = binding?.btnSelectDate ?: return
        val editColor = ResourceUtils2.mContext.resources.getColor(
            R.color.sushi_blue_500,
            ResourceUtils2.mContext.theme
        )
        // The arrow icon is sized to the button's text size, so it lines up with the label.
        val editDrawable =
            SushiIconDrawable.Builder(requireContext()).apply {
                setCode(ResourceUtils2.getString(R.string.iconfont_down_arrow))
                drawable.setColor(editColor)
                setSize(textView.textSize.toInt())
            }.drawable
        textView.apply {
            setTextColor(editColor)
            setCompoundDrawablesRelative(null, null, editDrawable, null)
            editDrawable.setTintList(ColorStateList.valueOf(editColor))
            // The label comes from CustomerIssuesVM.formatDateRange applied to the two dates.
            text = CustomerIssuesVM.formatDateRange(
                startDate,
                endDate
            )
        }
    }


    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {
    }

    fun getSelectedValues(): List<Any>? = null

    /**
     * Drops the single selectedFilter and filterExtras, returns to NORMAL mode, reloads and clears
     * the badge. selectedFilterValues and the date range are left as they are.
     */
    override fun onFilterCleared() {
        viewModel?.apply {
            resetState()
            filterMode = CustomerIssueMode.NORMAL
            filterExtras = null
            selectedFilter = null
            loadReviews()
        }
        secondaryBinding?.action?.setItemCountText(null)
    }

    /**
     * Prefers the res id from the view model, which a deeplink can set, and otherwise falls back
     * to the stored preference.
     */
    private fun getResId() = viewModel?.resId ?: AppPreferences.getResId()

    /**
     * The order follows getCategoryFilters, which is the response order.
     */
    override fun getCategories(): List<FilterCategory> = getCategoryFilters().keys.toList()

    /**
     * Applies one category's selection from the filter sheet. An empty selection means reset.
     * Otherwise, date items set the date range and all other items replace that category's values
     * in selectedFilterValues.
     */
    override fun onFiltersApplied(
        filterKey: String,
        type: String?,
        dismissModal: Boolean,
        selectedFilters: List<FilterTypeItem>,
        allItems: List<FilterTypeItem>
    ) {
        // The sheet's clear-all applies an empty pick: that is the reset.
        val removeAll = selectedFilters.isEmpty()
        // Lists the values of items that were not picked. Example: brands A, B and C with only A
        // picked gives [B, C].
        val excludedValues = allItems.filter { it !in selectedFilters }.map { it.filterValue }

        // For the brand filter, the view model stores the excluded brands, or null after a reset.
        if (type == "brand_filter") {
            viewModel?.brandFilters = if (removeAll) null else excludedValues
        }
        // Handle reset action
        if (removeAll) {
            // A reset also clears the date range, whichever category triggered it.
            viewModel?.apply {
                startDate = null
                endDate = null
            }
            viewModel?.selectedFilterValues?.put(filterKey, emptySet()) // reset
            viewModel?.apply {
                filterMode = CustomerIssueMode.FILTER
                resetState()
                loadReviews()
            }
            return
        }

        // Process selected filters
        viewModel?.selectedFilterValues?.let { selectedFilterValues ->
            val selectedValues = buildList {
                // Date items add no value. They update startDate and endDate as a side effect, and
                // their null result is removed by filterNotNull.
                selectedFilters
                    .map {
                        when {
                            it.type == "date" -> {
                                // A "custom" date carries its start and end as epoch milliseconds
                                // in a Pair of Numbers. A preset date value clears any custom
                                // range.
                                if (it.filterValue == "custom") {
                                    (it.extraData as? Pair<*, *>)?.let { data ->
                                        val startDateTimestamp = (data.first as Number).toLong()
                                        val endDateTimestamp = (data.second as Number).toLong()
                                        viewModel?.apply {
                                            startDate = Calendar.getInstance().apply {
                                                time = Date(startDateTimestamp)
                                            }
                                            endDate = Calendar.getInstance().apply {
                                                time = Date(endDateTimestamp)
                                            }
                                        }
                                    }
                                } else {
                                    viewModel?.apply {
                                        startDate = null
                                        endDate = null
                                    }
                                }
                                null
                            }

                            else -> it.filterValue
                        }

                    }.filterNotNull().let {
                        addAll(it)
                    }
            }.toSet()
            // Stored values that are also filter options are treated as belonging to this sheet
            // and replaced. Other stored values under the same key are kept.
            val optionValues = viewModel?.filterOptionValues ?: emptyList()

            val filteredValues = selectedFilterValues[filterKey]
                ?.filter { !optionValues.contains(it) }
                ?: emptyList()

            // Example: stored {"x","opt1"}, options ["opt1","opt2"] and "opt2" picked gives
            // {"opt2","x"}.
            selectedFilterValues[filterKey] = (selectedValues + filteredValues).toSet()
            viewModel?.apply {
                filterMode = CustomerIssueMode.FILTER
                resetState()
                loadReviews()
            }
        }
    }

    /**
     * Only the brand filter sheet gets API call data. It is taken from the action button of the
     * sticky header's bottom container, and it is null if that action is not an ApiCallActionData.
     */
    override fun getApiCallData(type: String?): ApiCallActionData? {
        if (type != "brand_filter") return null
        return viewModel?.stickyHeader?.value
            ?.bottomContainerData
            ?.actionButton
            ?.clickAction
            ?.actionData as? ApiCallActionData
    }

    /**
     * Drops both bindings so that no views are held after the view is destroyed. Later calls then
     * skip their binding-based work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        secondaryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view that the layout must contain
        fun <T : View> findRequiredView(root: View, id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )
        }

        val barrier: Barrier = findRequiredView(view, OrderR.id.barrierButtons)
        val brandFilterView: View = findRequiredView(view, OrderR.id.brand_filter)
        val actionButton: SushiTextView = findRequiredView(brandFilterView, R.id.action_button)
        val startIcon: SushiTextView = findRequiredView(brandFilterView, R.id.start_icon)
        val subTitle: SushiTextView = findRequiredView(brandFilterView, R.id.subTitle)
        val title: SushiTextView = findRequiredView(brandFilterView, R.id.title)
        // Builds the nested brand filter card binding from views looked up inside the card, not in
        // the fragment root.
        val brandFilterBinding = FilterCardBinding(
            brandFilterView as MaterialCardView,
            actionButton,
            startIcon,
            subTitle,
            title
        )
        // Checked so that a missing view fails early, but the result is not kept.
        findRequiredView<View>(view, OrderR.id.btnFilter)
        val btnFilterGrp: Group = findRequiredView(view, OrderR.id.btnFilterGrp)
        val btnSelectDate: ZButton = findRequiredView(view, OrderR.id.btnSelectDate)
        val coordinator: CoordinatorLayout = findRequiredView(view, OrderR.id.coordinator)
        val fabScrollToTop: SushiTextView = findRequiredView(view, OrderR.id.fabScrollToTop)
        val filter: ConstraintLayout = findRequiredView(view, OrderR.id.filter)
        val ncv: NoContentView = findRequiredView(view, OrderR.id.ncv)
        val rvReviews: RecyclerView = findRequiredView(view, OrderR.id.rvReviews)
        val swipeRefreshLayout: SwipeRefreshLayout = findRequiredView(view, OrderR.id.swipeRefreshLayout)
        val toolbar: Toolbar = findRequiredView(view, OrderR.id.toolbar)
        findRequiredView<AppBarLayout>(view, OrderR.id.toolbar2)
        // The arguments are positional and must follow the order of the binding's constructor.
        binding = BottomSheetExtraRiderBinding(
            view as ConstraintLayout,
            barrier,
            brandFilterBinding,
            btnFilterGrp,
            btnSelectDate,
            coordinator,
            fabScrollToTop,
            filter,
            ncv,
            rvReviews,
            swipeRefreshLayout,
            toolbar
        )
        // Binds the chip views from the same root view.
        secondaryBinding = FilterChipBinding.bind(view)

        binding?.toolbar?.visibility = if (showToolbar) View.VISIBLE else View.GONE
        // The toolbar's navigation icon forwards to the activity's back handling.
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // State is reset and the mode set to NORMAL before any load on this view. The flow is
        // collected in the view's lifecycle scope, so it stops when this view is destroyed.
        viewModel?.apply {
            resetState()
            filterMode = CustomerIssueMode.NORMAL
            refreshFlow
                .onEach(ReviewsRefreshAction(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // A blank deeplink is treated as no deeplink.
        val deeplink = arguments?.getString("deeplink")?.takeIf { it.isNotBlank() }
        if (deeplink != null) {
            val deeplinkArgs = StringUtils.toBundle(StringUtils.getQueryMap(Uri.parse(deeplink)))
            // The dates are applied only when both values are Date instances. Otherwise the view
            // model's range stays unset and the button keeps its placeholder.
            val startDate = deeplinkArgs.getSerializable("arg_filter_start_date")
            val endDate = deeplinkArgs.getSerializable("arg_filter_end_date")
            if (startDate is Date && endDate is Date) {
                viewModel?.startDate = Calendar.getInstance().apply { time = startDate }
                viewModel?.endDate = Calendar.getInstance().apply { time = endDate }
                updateDateButton(startDate, endDate)
            }
            // A non-blank res_id from the deeplink overrides the view model's res id, which
            // getResId then returns.
            deeplinkArgs.getString("res_id")?.takeIf { it.isNotBlank() }?.let {
                viewModel?.resId = it
            }
            binding?.toolbar?.subtitle = deeplinkArgs.getString("res_name")
            // The result is non-null only when a non-blank filter argument exists and the view
            // model is present. Otherwise the normal load below runs.
            val filterApplied = deeplinkArgs.getString("filter")?.takeIf { it.isNotBlank() }?.let { filterValue ->
                viewModel?.apply {
                    resetState()
                    selectedFilter = filterValue
                    filterMode = CustomerIssueMode.FILTER
                    loadReviews()
                }
            }
            if (filterApplied == null) {
                viewModel?.filterMode = CustomerIssueMode.NORMAL
                viewModel?.loadReviews()
            }
        } else {
            viewModel?.filterMode = CustomerIssueMode.NORMAL
            viewModel?.loadReviews()
        }

        binding?.apply {
            val backToTop = ResourceUtils2.getString(R.string.back_to_top)
            // Builds the "back to top" label with an arrow icon in front of it.
            val iconBuilder = SushiIconDrawable.Builder(fabScrollToTop.context)
            iconBuilder.setCode(ResourceUtils2.getString(R.string.icon_font_arrow_up_circle))
            iconBuilder.setColorResource(R.color.colorPrimary)
            iconBuilder.setSizeResource(R.dimen.sushi_textsize_500)
            fabScrollToTop.text = backToTop.withIconSpan(iconBuilder.drawable)
            fabScrollToTop.setBackgroundWithRadius(
                ResourceUtils2.getColor(R.color.textColorPrimary),
                R.dimen.sushi_spacing_loose
            )
            fabScrollToTop.setSafeClickListener(ReviewsScrollToTopAction(this))
            fabScrollToTop.setTextColor(ResourceUtils2.getColor(R.color.colorPrimary))

            // Gives the filter chip a transparent, rounded, outlined background.
            ViewUtils2.applyLayoutStyle(
                secondaryBinding?.label?.parent as? View,
                android.graphics.Color.TRANSPARENT,
                R.dimen.sushi_spacing_mini,
                ResourceUtils2.getColor(R.color.textColorTertiary),
                R.dimen.sushi_spacing_pico
            )

            // Adds placeholder text only if the deeplink did not already set a date range.
            if (btnSelectDate.text.isNullOrBlank()) {
                btnSelectDate.text = ResourceUtils2.getString(R.string.select_date)
            }
            btnSelectDate.setSafeClickListener(DateRangePickerOpener(this@ReviewsFragment))
            brandFilter.root.setSafeClickListener(BrandFilterOpener(this@ReviewsFragment))
            (secondaryBinding?.label?.parent as? View)?.setSafeClickListener(
                ReviewsFilterMenuOpener(this@ReviewsFragment)
            )

            // The adapter and the sticky header decorator must both be attached to the same
            // RecyclerView.
            rvReviews.layoutManager = LinearLayoutManager(requireContext())
            rvReviews.adapter = adapter
            stickyHeaderDecorator.attachToRecyclerView(rvReviews, adapter)
            rvReviews.setHasFixedSize(true)
            rvReviews.addOnScrollListener(FabVisibilityScrollListener(this))
            // Pull-to-refresh resets and reloads but keeps the current filterMode and filters.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel?.apply {
                    resetState()
                    loadReviews()
                }
            }

            // All four observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are attached again on the next onViewCreated.
            viewModel?.listLiveData?.observe(
                viewLifecycleOwner,
                Observer(ReviewsListObserver(this@ReviewsFragment))
            )
            viewModel?.statusLiveData?.observe(
                viewLifecycleOwner,
                Observer(ReviewsStatusObserver(this, this@ReviewsFragment))
            )
            viewModel?.uiEvent?.observe(
                viewLifecycleOwner,
                Observer(ReviewsEventObserver(this@ReviewsFragment))
            )
            viewModel?.stickyHeader?.observe(
                viewLifecycleOwner,
                Observer(StickyHeaderBinder(this@ReviewsFragment))
            )
        }
    }

    companion object {
        private const val ARG_SHOW_TOOLBAR = "arg_show_toolbar"

        /**
         * Puts the toolbar flag and the deeplink into the arguments, where showToolbar,
         * onViewCreated and openReviewDetail read them.
         */
        fun newInstance(deeplink: String?, showToolbar: Boolean): ReviewsFragment =
            ReviewsFragment().apply {
                arguments = bundleOf(
                    ARG_SHOW_TOOLBAR to showToolbar,
                    "deeplink" to deeplink
                )
            }
    }

    /**
     * A view holder for the ProgressBar row that createLoadingViewHolder supplies while the next
     * page loads.
     */
    class LoadingViewHolder(itemView: View) : ListViewHolder(itemView)
    {

        override fun bind(data: Any?) {
            // Static loader, no data binding needed
        }

        override fun onUnbind() {
            // Nothing to clear here
        }

        override fun onViewRecycled() {
            // Nothing to clean up
        }
    }

    /**
     * Both ValueSelectionView callbacks do nothing here.
     */
    override fun dismiss() = Unit
    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) = Unit

}
