package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The filters sheet: a grid of filter pills and pill rows. A tap selects (or toggles) a filter, its pill
 * is redrawn and the pills that can't apply with the new selection are greyed out.
 */
class FiltersBottomSheet : BaseBottomSheetProviderFragment() {

    val viewModel: FiltersBottomSheetViewModel by lazy {
        ViewModelProvider(this, FiltersBottomSheetViewModel.Companion.FilterQuickLinksViewModelProvider())
            .get(FiltersBottomSheetViewModel::class.java)
    }

    var adapter: RendererAdapter<RecyclerItemData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        adapter = RendererAdapter(emptyList())
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(inflater.context, AdapterItemProvider(this))
        recyclerView.adapter = adapter
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.changedIndices.observe(viewLifecycleOwner) { PillChangeNotifier(this).invoke(it) }
    }

    /** Shows the sheet's pills and pill rows. */
    fun setItems(items: List<RecyclerItemData>?) {
        adapter?.setData(items)
    }

    /**
     * A toggle flips the filter, a plain tap turns it on; its pill is redrawn, then the pills' enabled
     * states are synced with the new selection.
     */
    fun selectFilterItem(item: FilterObject.FilterItem, toggle: Boolean) {
        item.setSelected(if (toggle) !item.isSelected() else true)
        viewModel.changedIndices.value = findPillIndices(item)
        val items = adapter?.currentDataList?.let { ArrayList(it) }
        val allFilters = viewModel.getAllFilterItems(items)
        val selectedFilters = viewModel.getSelectedFilterItems(items)
        viewModel.collectFilterIds(selectedFilters)
        val callback = FilterSelectionCallback(this, item, selectedFilters, toggle)
        lifecycleScope.launch(LoggingExceptionHandler(CoroutineExceptionHandler.Key)) {
            HandleFutureDisabledFiltersCoroutine(this@FiltersBottomSheet, allFilters, selectedFilters, callback).run()
        }
    }

    /** (row, pill in the row) of the filter's pill; -1 for a top-level pill's second index, (-1, -1) when absent. */
    private fun findPillIndices(item: FilterObject.FilterItem): Pair<Int, Int> {
        adapter?.currentDataList?.forEachIndexed { index, data ->
            if (data is PillRenderer.PillViewData && data.getFilterData() == item) return Pair(index, -1)
            if (data is HorizontalRvData<*>) {
                val childIndex = data.getObjectList()?.indexOfFirst { (it as? PillRenderer.PillViewData)?.getFilterData() == item } ?: -1
                if (childIndex != -1) return Pair(index, childIndex)
            }
        }
        return Pair(-1, -1)
    }
}
