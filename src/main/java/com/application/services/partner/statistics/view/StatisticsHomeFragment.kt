/*
 * Runs the statistics list: the view model loads every widget's rows, and the page shows them
 * through one adapter. Taps on a header or the FOR/KPT widget open a date range picker, and a tap
 * on a dismissible snippet dismisses the tips card. Partial reloads edit the adapter's items in
 * place, through replaceWidget or the kptUpdate observer, and then redraw through onRowsChanged or
 * updatedPosition. The binding exists only from onViewStubInflated to onDestroyView, while the
 * adapter is kept for the fragment's whole life.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.StatsViewModelFactory
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.databinding.StatisticsListBinding
import com.application.services.partner.statistics.viewmodel.ResGrowthViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsHomeViewModel
import com.application.services.partner.statistics.viewmodel.StatisticsListener
import com.application.services.partner.statistics.viewmodel.replaceWidgetRows
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.ResOpsVR
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TipMessageVR
import com.application.services.partner.statistics.viewrenderer.TopDishesTableVR
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.snippet.UiSnippet
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The insights page (deep link insights, the insights tab): the outlet's statistics widgets, pulled to refresh. A
 * widget's header picks a date range for that widget, the FOR/KPT widget one for its filter, and the growth tips card
 * is dismissed by a tap.
 */
class StatisticsHomeFragment : TabsBaseFragment(), StatisticsListener {

    /**
     * Lazy, so the provider is first asked once the fragment is attached; the factory is needed
     * because the view model takes a repository in its constructor.
     */
    val fragmentViewModel: StatisticsHomeViewModel by lazy {
        ViewModelProvider(this, StatsViewModelFactory())[StatisticsHomeViewModel::class.java]
    }
    val listener: StatisticsListener get() = this
    /**
     * Built once per fragment, so its items outlive the view; onDestroyView only detaches it from
     * the RecyclerView.
     */
    val mAdapter = StatisticsAdapter(listOf(ResOpsVR(), TopDishesTableVR(), TipMessageVR()))
    var binding: StatisticsListBinding? = null

    /** The restaurant operations card and its tip shown now. */
    var resOpsData: Any? = null
    var tipInfoData: Any? = null
    val rangeType: String? get() = fragmentViewModel.rangeType
    val comparisonType: String? get() = fragmentViewModel.comparisonType
    /**
     * Returns the adapter's own items, so writes through it change the rows' data and are followed
     * by a redraw such as onRowsChanged.
     */
    val dataList: MutableList<Any> get() = mAdapter.items

    override fun getLayoutResId(): Int = R.layout.fragment_statistics_list

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        binding = StatisticsListBinding.bind(inflated)
        // The non-null local shadows the field, so the observers below capture this view's binding
        // instead of reading the field that onDestroyView clears.
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(inflated.context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.onRowClick = ::onRowClick
        binding.swipeRefresh.setOnRefreshListener { fragmentViewModel.loadData(context) }
        // Tied to viewLifecycleOwner, so updates stop with the view, and a new view gets the last
        // rows again when it starts observing.
        fragmentViewModel.rows.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefresh.isRefreshing = resource.status == Resource.ResourceStatus.LOADING
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    mAdapter.setData(resource.data)
                    // Hands the freshly loaded tips to the activity-scoped ResGrowthViewModel, so
                    // other screens of the activity read the same tips; skipped when detached.
                    getResGrowthViewModel()?.tipsData = fragmentViewModel.growthTips
                    onRowsChanged()
                }
                Resource.ResourceStatus.ERROR -> showError(resource.message)
                else -> Unit
            }
        }
        fragmentViewModel.updatedPosition.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        fragmentViewModel.kptUpdate.observe(viewLifecycleOwner) { (shown, loaded) ->
            val position = mAdapter.items.indexOf(shown)
            // indexOf matches by equals, so if a full reload replaced the rows before the filter
            // load finished, the old widget is gone, position is -1 and the result is dropped.
            if (position >= 0) {
                mAdapter.items[position] = loaded
                fragmentViewModel.updatedPosition.value = position
            }
        }
        fragmentViewModel.loadData(context)
    }

    private fun onRowClick(row: Any) {
        when {
            row is StatisticsHeaderRvData -> pickDateRange(row.widgetType)
            row is ForKptWidgetData -> pickDateRange(8)
            row is UiSnippet && row.dismissible -> ResGrowthDismissListener(this).onDismiss()
        }
    }

    private fun pickDateRange(widgetType: Int?) {
        // DialogFragment.show commits a transaction, which throws once state is saved, so taps
        // that arrive then are ignored.
        if (childFragmentManager.isStateSaved) return
        val picker = MaterialDatePicker.Builder.dateRangePicker().build()
        // A range picker's selection is a Pair of start and end UTC milliseconds, handed with the
        // tapped widget's type to the range handler.
        picker.addOnPositiveButtonClickListener(DatePickerCallbackAdapter { selection ->
            @Suppress("UNCHECKED_CAST")
            DateRangeSelectionHandler(widgetType, this).invoke(selection as Pair<Long, Long>)
        })
        picker.show(childFragmentManager, "statistics_date_range")
    }

    /** The rows were replaced: the cards the range pickers reload are looked up again, and the list redrawn. */
    fun onRefreshFinished() {
        // Looked up again on every row change, because replacing a widget swaps in new card
        // objects; null when no such card is shown.
        resOpsData = mAdapter.items.firstOrNull { it is ResOpsRvData }
        // Only the tip whose tipID is 3 is kept; null when none is shown.
        tipInfoData = mAdapter.items.firstOrNull { it is TipInfoRvData && it.tipID == 3 }
        // Posting defers the refresher to the main thread's queue, after the current change; with
        // no view, nothing is posted.
        view?.post(StatisticsHomeRefresher(this))
    }

    override fun replaceWidget(widgetType: Int, rows: List<Any>) {
        // Example: rows [H1, a, b, H2, c] with widgetType 1 and [H1', a'] become [H1', a', H2, c];
        // a missing header or an empty list changes nothing and skips the redraw.
        if (replaceWidgetRows(mAdapter.items, widgetType, rows)) onRowsChanged()
    }

    override fun onRowsChanged() {
        binding?.swipeRefresh?.isRefreshing = false
        onRefreshFinished()
    }

    override fun showError(message: String?) {
        binding?.swipeRefresh?.isRefreshing = false
        // A null message falls back to the shared something_went_wrong text, and no toast is shown
        // when detached.
        context?.let { ViewUtils2.showToast(it, message ?: it.getString(com.application.services.partner.R.string.something_went_wrong)) }
    }

    /** The growth tips shared with the growth details page; null once detached. */
    fun getResGrowthViewModel(): ResGrowthViewModel? =
        activity?.let { ViewModelProvider(it, StatsViewModelFactory())[ResGrowthViewModel::class.java] }

    override fun onDestroyView() {
        // Detaching the adapter first makes the RecyclerView let go of the fragment-long adapter
        // before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
