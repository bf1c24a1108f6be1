/*
 * Shows a bottom-sheet filter screen with a category list on the left and an item list on the
 * right, both driven by FilterViewModel. The parent fragment must implement OnFilterApplyListener.
 * It supplies the categories, the per-category filters and the API call data that seed and load
 * the ViewModel in onViewCreated. Clicking a category swaps the item list for that category's
 * items, and checkbox or radio changes are written into the ViewModel and enable the action
 * buttons. Apply and Clear All read the selected and saved values from the ViewModel and return
 * them through onFiltersApplied, while a search query fuzzy-matches the loaded filter items.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.FragmentFilterBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.partner.ui.viewinteractions.FilterSelectionListener
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.FilterViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.DateSelectionRenderer
import com.application.services.partner.ui.viewrenderers.FilterCategoryRenderer
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxVR
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.ui.viewrenderers.LeftFilterCategoryRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DateFormatUtils
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Its renderers receive this fragment as their listener, so row clicks, selection changes, header
 * actions and search input all come back through the overrides below.
 */
class FilterBottomSheetFragment : BaseBottomSheetFragment(),
    FilterSelectionListener,
    DateSelectionRenderer,
    FilterHeaderRenderer.HeaderActionListener,
    ClickActionHandler.ApiResultListener {

    /**
     * Built by hand in onCreateView and cleared in onDestroyView; every access uses ?. so
     * callbacks after the view is gone do nothing.
     */
    private var binding: FragmentFilterBinding? = null
    /**
     * Bound over the same root view in onViewCreated and cleared together with binding.
     */
    private var headerBinding: BottomSheetBinding? = null
    /**
     * Taken from the parent fragment in onAttach and cleared in onDetach, so results are reported
     * only while attached.
     */
    private var listener: OnFilterApplyListener? = null
    /**
     * With 1, both lists use a LinearLayoutManager; a value above 1 would switch them to a
     * GridLayoutManager.
     */
    private val spanCount = 1

    /**
     * Both adapters are assigned in onViewCreated, inside binding?.let; selection and click
     * callbacks touch them and would throw if they ran before that.
     */
    lateinit var mCategoryAdapter: ListAdapter
    lateinit var mItemAdapter: ListAdapter

    private val interactionHelper: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, parentFragment as? FragmentHost, "screen_filter_bottom_sheet")
    }

    /**
     * Falls back to an empty string when no key was passed to newInstance; it is echoed back as
     * the key in onFiltersApplied.
     */
    private val filterKey: String by lazy {
        arguments?.getString(ARG_FILTER_KEY) ?: ""
    }

    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    }

    /**
     * Scoped to this fragment, so its filter state lasts only as long as this fragment's
     * ViewModelStore.
     */
    val viewModel: FilterViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))
            .get(FilterViewModel::class.java)
    }

    private val fuzzySearch: FuzzySearch by lazy {
        FuzzySearch()
    }

    var sourceScreen: String? = null

    /**
     * A checkbox change updates the flat filter item. A radio change returns a category index that
     * becomes the only highlighted category: with index 2 and four categories the flags become
     * false, false, true, false. An index outside the range leaves none highlighted. Both lists
     * are then redrawn in full.
     */
    override fun onItemSelectionChanged(position: Int, item: ListItem?, isSelected: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when (item) {
                is FilterTypeItem.FilterCheckBoxItem -> {
                    viewModel.updateFlatFilterItem(item, isSelected)
                }

                is FilterTypeItem.FilterRadioItem -> {
                    val index = viewModel.updateMultiLevelFilterItemSelection(item)
                    mItemAdapter.notifyItemRangeChanged(
                        0,
                        mItemAdapter.currentList.size
                    )
                    viewModel.categories?.forEachIndexed { i, filterCategory ->
                        filterCategory.isSelected = i == index
                    }
                    mCategoryAdapter.notifyItemRangeChanged(
                        0,
                        mCategoryAdapter.currentList.size
                    )
                }
            }
            // Runs for any item type, including null, so every selection event enables Apply.
            updateActionButtons()
        }
    }

    /**
     * Null when not supplied; passed to getApiCallData and onFiltersApplied.
     */
    private val screenId: String? by lazy {
        arguments?.getString(ARG_SCREEN_ID)
    }

    /**
     * Only FilterCategory rows react, by swapping the item list for the list the ViewModel returns
     * for that category; other rows are ignored here.
     */
    override fun onItemClicked(item: ListItem, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when (item) {
                is FilterCategory -> {
                    viewModel.onCategoryItemClicked(item).also {
                        mItemAdapter.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * The sheet peeks at 70% of the screen height, for example 2400 px becomes 1680 px. It uses
     * the display metrics of ResourceUtils2.mContext, not the given view.
     */
    override fun computePeekHeight(view: View): Int {
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        return (displayMetrics.heightPixels * 0.7f).roundToInt()
    }

    /**
     * Reads the selected values first, then the result of saveFilterValues, and passes both to the
     * listener; nothing is reported if the listener is already detached.
     */
    suspend fun applyFilters(dismissModal: Boolean): List<FilterTypeItem> {
        val selectedItems = viewModel.getSelectedFilterValues()
        val items = viewModel.saveFilterValues()
        listener?.onFiltersApplied(filterKey, screenId, dismissModal, selectedItems, items)
        return selectedItems
    }

    /**
     * Only FilterTypeItem entries are searched. With no match, one "not matching" title row is
     * shown instead. A search bar row from the full list is put back at index 0 so the field stays
     * visible: a query that matches nothing yields [search bar, no-results title]. If the
     * ViewModel has no items, only the no-results row appears.
     */
    fun filterItems(searchQuery: String) {
        val items = viewModel.getFilterItems()
        val filteredItems = fuzzySearch.search(
            searchQuery,
            items?.filterIsInstance<FilterTypeItem>() ?: emptyList()
        ).toMutableList<ListItem>()

        if (filteredItems.isEmpty()) {
            val noResultItem = TitleData(
                title = TextData(ResourceUtils2.mContext.getString(R.string.not_matching_results))
            ).apply {
                layoutConfigData = LayoutConfigData.ofBaseMargins()
            }
            filteredItems.add(noResultItem)
        }

        items?.firstOrNull { it is SearchBarRVData }?.let {
            filteredItems.add(0, it)
        }

        mItemAdapter.submitList(filteredItems)
    }

    /**
     * Each query change re-runs the search over the ViewModel's full item list, not over the rows
     * currently shown.
     */
    override fun onSearchQueryChanged(query: String) {
        filterItems(query)
    }

    /**
     * Marks the row equal to currentItem as selected and shows dateString as a blue subtitle under
     * it; every other radio row in the current list is deselected. Rows that are not radio items
     * are left as they are.
     */
    fun updateRadioSelection(
        currentItem: FilterTypeItem.FilterRadioItem,
        dateString: String,
        timestamp: Long,
        nowTimestamp: Long?,
    ) {
        val currentItems = mItemAdapter.currentList
        currentItems.forEach { listItem ->
            if (listItem == currentItem) {
                (listItem as? FilterTypeItem.FilterRadioItem)?.apply {
                    isSelected = true
                    subtitle2 = TextData(
                        text = dateString,
                        textColor = ResourceUtils2.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            ResourceUtils2.mContext.theme
                        )
                    ).apply {
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.spacing_primary_spacial
                        )
                    }
                    // With a nowTimestamp, the chosen range is stored as the pair (timestamp,
                    // nowTimestamp). Otherwise the date is formatted into an existing
                    // IdentityConfig, and nothing is stored if extraData is of another type.
                    if (nowTimestamp != null) {
                        this.extraData = Pair(timestamp, nowTimestamp)
                    } else {
                        (extraData as? IdentityConfig)?.date = DateFormatUtils.getDateFormat(null).format(Date(timestamp))
                    }
                }
            } else {
                (listItem as? FilterTypeItem.FilterRadioItem)?.apply {
                    isSelected = false
                }
            }
            updateActionButtons()
            mItemAdapter.notifyDataSetChanged()
            mCategoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only ever enables Apply and recolours Clear All; nothing in this class disables them again.
     */
    fun updateActionButtons() {
        binding?.btnApply?.isEnabled = true
        binding?.btnClearAll?.setTextColor(
            ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
        )
    }

    /**
     * Contract with the parent fragment: getCategories and getCategoryFilters seed the ViewModel,
     * getApiCallData feeds loadFilters, and onFiltersApplied receives the outcome.
     */
    interface OnFilterApplyListener {
        fun getApiCallData(screenId: String?): ApiCallActionData?
        fun getCategories(): List<FilterCategory>
        fun onFiltersApplied(
            key: String,
            screenId: String?,
            dismissModal: Boolean,
            selectedItems: List<FilterTypeItem>,
            allItems: List<FilterTypeItem>
        )

        fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>>
    }

    companion object {
        private const val ARG_FILTER_KEY = "arg_filter_key"
        private const val ARG_DISMISS_ON_CLEAR = "arg_dismiss_on_clear"
        private const val ARG_SCREEN_ID = "arg_screen_id"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val ARG_SHOW_CLEAR_ALL_BTN = "arg_show_clear_all_btn"
        private const val ARG_SCREEN_NAME = "screen_name"

        const val TAG = "FilterBottomSheetFragment"

        /**
         * Every option is stored in the arguments Bundle so it survives recreation; null strings
         * are stored as null and read back as the fallbacks used above.
         */
        fun newInstance(
            previousScreenName: String?,
            showClearAllBtn: Boolean = true,
            filterKey: String? = null,
            dismissModalOnClear: Boolean = false,
            screenName: String? = null,
            screenId: String? = null
        ): FilterBottomSheetFragment {
            return FilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE_SCREEN, previousScreenName)
                    putBoolean(ARG_SHOW_CLEAR_ALL_BTN, showClearAllBtn)
                    putString(ARG_FILTER_KEY, filterKey)
                    putBoolean(ARG_DISMISS_ON_CLEAR, dismissModalOnClear)
                    putString(ARG_SCREEN_NAME, screenName)
                    putString(ARG_SCREEN_ID, screenId)
                }
            }
        }
    }

    /**
     * The listener must be the parent fragment; a fragment added straight to an activity throws
     * here, even if the activity implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = (parentFragment as? OnFilterApplyListener)
            ?: throw RuntimeException("$context must implement OnFilterApplyListener")
        listener = callback
    }

    /**
     * Every listed child view must exist in the inflated layout, or a NullPointerException naming
     * the missing resource is thrown. Views that are only checked are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)

        // Every required child view must be present, checked in layout order.
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        requireChildView<Group>(R.id.actionBtnGrp)
        requireChildView<LineSeparator>(R.id.bottomSeparator)
        val btnApply = requireChildView<SushiButton>(R.id.btnApply)
        val btnClearAll = requireChildView<SushiButton>(R.id.btnClearAll)
        requireChildView<ConstraintLayout>(R.id.clBottomActions)
        requireChildView<View>(R.id.divider5)
        val ncv = requireChildView<NoContentView>(R.id.ncv)
        val pbLoader = requireChildView<FrameLayout>(R.id.pbLoader)
        requireChildView<ProgressBar>(R.id.progressBar)
        val rvCategoryFilter = requireChildView<RecyclerView>(R.id.rvCategoryFilter)
        val rvItemFilter = requireChildView<RecyclerView>(R.id.rvItemFilter)
        val viewsGroup = requireChildView<Group>(R.id.viewsGroup)

        // The layout root must be a ConstraintLayout; any other root fails this cast.
        val rootLayout = root as ConstraintLayout
        binding = FragmentFilterBinding(
            rootLayout,
            btnApply,
            btnClearAll,
            ncv,
            pbLoader,
            rvCategoryFilter,
            rvItemFilter,
            viewsGroup
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header views are looked up in the same root view that onCreateView returned.
        headerBinding = BottomSheetBinding.bind(view)
        sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN)
        // The screen name is normalized before the ViewModel uses it.
        viewModel.screenName = StringUtils.normalizeKey(arguments?.getString(ARG_SCREEN_NAME))
        viewModel.categories = listener?.getCategories()
        viewModel.categoryFilters = listener?.getCategoryFilters().orEmpty()

        // The loader shows only for a true value; null or false hides it.
        viewModel.filterLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.pbLoader?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // The no-content view shows whenever an event is present and hides on null.
        viewModel.events.observe(viewLifecycleOwner) { error ->
            binding?.ncv?.visibility = if (error != null) View.VISIBLE else View.GONE
        }

        headerBinding?.apply {
            (titleText as TextView).text = ResourceUtils2.mContext.resources.getString(R.string.filters)
            // Tapping the header subtitle dismisses the sheet without applying anything.
            subtitleText.setSafeOnClickListener { dismiss() }
        }

        binding?.let { binding ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            // Resizing for the soft keyboard keeps the search field and lists above it; turning
            // off dragging means a swipe cannot close or resize the sheet.
            bottomSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            bottomSheetDialog?.behavior?.isDraggable = false

            binding.rvCategoryFilter.apply {
                layoutManager = when {
                    spanCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, spanCount)
                }
                mCategoryAdapter = ListAdapter(
                    listOf(
                        LeftFilterCategoryRenderer(this@FilterBottomSheetFragment)
                    )
                )
                adapter = mCategoryAdapter
            }

            binding.rvItemFilter.apply {
                layoutManager = when {
                    spanCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, spanCount)
                }
                mItemAdapter = ListAdapter(
                    listOf<ViewRenderer<*, *>>(
                        FilterCategoryRenderer(this@FilterBottomSheetFragment),
                        FilterCheckBoxVR(this@FilterBottomSheetFragment),
                        FilterHeaderRenderer(this@FilterBottomSheetFragment),
                        TitleVR()
                    )
                )
                adapter = mItemAdapter
            }

            // Apply always asks the listener to dismiss the modal; it runs in the fragment's
            // lifecycleScope rather than the view's.
            binding.btnApply.setOnClickListener {
                lifecycleScope.launch {
                    applyFilters(true)
                }
            }
            binding.btnClearAll.apply {
                // Clear All stays hidden unless showClearAllBtn was true. Its click clears every
                // filter first, then applies the empty state, dismissing only when
                // dismissModalOnClear was set.
                visibility = if (arguments?.getBoolean(ARG_SHOW_CLEAR_ALL_BTN) == true) View.VISIBLE else View.GONE
                setSafeOnClickListener {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.clearAllFilters()
                        applyFilters(arguments?.getBoolean(ARG_DISMISS_ON_CLEAR) == true)
                    }
                }
            }
        }

        // Categories are shown only after loadFilters finishes. The first selected category is
        // then clicked to fill the item list; with none selected, the item list stays empty until
        // the user picks one.
        val apiCallData = listener?.getApiCallData(screenId)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadFilters(apiCallData)
            mCategoryAdapter.submitList(viewModel.categories)
            viewModel.categories?.firstOrNull { it.isSelected }?.let { onItemClicked(it, 0) }
        }
    }

    /**
     * Item actions, dismissals, filter resets and API results are accepted but have no effect on
     * this screen.
     */
    override fun onItemActionTriggered(item: ListItem, position: Int, action: String) {}

    override fun onItemDismissed(item: ListItem, position: Int) {}

    override fun onFilterReset() {}

    override fun onApiResult(result: Resource<GenericApiResponse>) {}
}
