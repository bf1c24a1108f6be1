/*
 * Bridges pill view events to the filters sheet: clicks and toggles both route to
 * selectFilterItem, differing only in the boolean flag, while every other callback is a no-op.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import java.lang.ref.WeakReference

class PillActionListener(sheet: FiltersBottomSheet) : PillView.PillInteractionListener {

    /**
     * Plain reference to the sheet, held for the listener's whole lifetime.
     */
    private val sheet = (sheet)

    override fun onPillClicked(item: FilterObject.FilterItem) {
        sheet.selectFilterItem(item, false)
    }

    override fun onPillToggled(item: FilterObject.FilterItem) {
        sheet.selectFilterItem(item, true)
    }

    /**
     * Reference attach and update events are ignored, so no view reference is stored here.
     */
    override fun onViewReferenceAttached(reference: WeakReference<*>) {
    }

    override fun onViewReferenceUpdated(reference: WeakReference<*>) {
    }

    override fun onTextChanged(s: String) {
    }

    override fun onPillsReset() {
    }

    override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {
    }

    override fun onFilterItemViewed(item: FilterObject.FilterItem) {
    }

    override fun onFilterItemRemoved(item: FilterObject.FilterItem) {
    }

}
