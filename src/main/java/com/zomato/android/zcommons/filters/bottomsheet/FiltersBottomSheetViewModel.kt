/*
 * Holds filter-sheet state and pulls filter items out of adapter rows, which are either single
 * pills or horizontal lists whose first child is a pill. Both extraction methods walk these shapes
 * alike, differing only in whether unselected filters are kept.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.ChildItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class FiltersBottomSheetViewModel : ViewModel() {

    /**
     * Row and child index pairs, the same shape PillChangeNotifier reacts to.
     */
    val changedIndices: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    var filterContainer: FilterObject.FilterContainer? = null
    var selectedFilterIds: ArrayList<String>? = null

    /**
     * Replaces selectedFilterIds with a fresh list; filters without an id are skipped, so an empty
     * input yields an empty list, not null.
     */
    fun collectFilterIds(filters: ArrayList<FilterObject.FilterItem>) {
        val ids = ArrayList<String>()
        filters.forEach { filter -> filter.getFilterId()?.apply { ids.add(this) } }
        selectedFilterIds = ids
    }

    /**
     * Returns every FilterItem in order of appearance; null data gives an empty list. A row whose
     * first child is not a pill is skipped whole, even if later children are pills, and pills
     * whose filter data is not a FilterItem are dropped.
     */
    fun getAllFilterItems(data: ArrayList<RecyclerItemData>?): ArrayList<FilterObject.FilterItem> {
        val filtersItems = ArrayList<FilterObject.FilterItem>()
        data?.forEach {
            // A horizontal list whose first child is a pill holds its pills as children
            if (it is HorizontalRvData<*> && it is ChildItemsProvider && ListUtils.getSafely(0, it.getChildItems()) is PillRenderer.PillItemData) {
                it.getObjectList()?.forEach {
                    if (it is PillRenderer.PillItemData) {
                        (it.getFilterData() as? FilterObject.FilterItem)?.apply { filtersItems.add(this) }
                    }
                }
            } else if (it is PillRenderer.PillItemData) {
                (it.getFilterData() as? FilterObject.FilterItem)?.apply { filtersItems.add(this) }
            }
        }
        return filtersItems
    }

    /**
     * Same walk as getAllFilterItems but keeps only items whose isSelected() is true; e.g. a row
     * of pills a (selected), b, c (selected) yields [a, c].
     */
    fun getSelectedFilterItems(data: ArrayList<RecyclerItemData>?): ArrayList<FilterObject.FilterItem> {
        val filtersItems = ArrayList<FilterObject.FilterItem>()
        data?.forEach {
            if (it is HorizontalRvData<*> && it is ChildItemsProvider && ListUtils.getSafely(0, it.getChildItems()) is PillRenderer.PillItemData) {
                it.getObjectList()?.forEach {
                    if (it is PillRenderer.PillItemData) {
                        (it.getFilterData() as? FilterObject.FilterItem)?.apply {
                            if(isSelected())
                                (it.getFilterData() as? FilterObject.FilterItem)?.apply { filtersItems.add(this) }
                        }
                    }
                }
            } else if (it is PillRenderer.PillItemData) {
                (it.getFilterData() as? FilterObject.FilterItem)?.apply {
                    if(isSelected())
                        (it.getFilterData() as? FilterObject.FilterItem)?.apply { filtersItems.add(this) }
                }
            }
        }
        return filtersItems
    }

    companion object {

        /**
         * Ignores modelClass and always builds a FiltersBottomSheetViewModel, cast unchecked to T.
         */
        class FilterQuickLinksViewModelProvider : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FiltersBottomSheetViewModel() as T
        }
    }
}
