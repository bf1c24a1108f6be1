/*
 * Brings pill disabled flags in line with a list of filter ids, then reports back. On a live sheet
 * it walks every pill row, disables listed pills, re-enables the rest, notifies the adapter only
 * for pills whose state flipped, and finally runs the callback with the same list.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.ChildItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

class SyncPillStatesCoroutine(
    private val sheet: FiltersBottomSheet?,
    private val list: List<String>?,
    private val callback: ((List<String>?) -> Unit)?) {
    fun run() {
        // Bails out, skipping the callback too, when the sheet is detached or its activity is gone
        // or finishing, so no adapter is touched.
        if (sheet == null || !sheet.isAdded || sheet.activity == null || sheet.activity?.isDestroyed == true || sheet.activity?.isFinishing == true) return

        // A null list skips the walk; the callback still runs with null.
        list?.apply {
            sheet.adapter?.currentDataList?.forEachIndexed { index, item ->
                if (item is ChildItemsProvider && ListUtils.getSafely(0, item.getChildItems()) is PillRenderer.PillItemData) {
                    (sheet.adapter?.getItem(index) as? HorizontalRvData<*>)?.getObjectList()?.forEachIndexed { childIndex, pill ->
                        val newMapKey = ((pill as? PillRenderer.PillItemData)?.getFilterData() as? FilterObject.FilterItem)?.getFilterId()
                        // Pills whose ids are listed get disabled, all others get enabled again
                        if (newMapKey != null && this.contains(newMapKey)) {
                            // Notifying only on a flip avoids redundant redraws; e.g. list [a]
                            // with a enabled and b disabled flips both and sends two child
                            // payloads for that row.
                            if ((pill as? PillRenderer.PillItemData)?.isDisabled() == false) {
                                ((pill as? PillRenderer.PillItemData)?.setDisabled(true))
                                sheet.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(childIndex))
                            }
                        } else if ((pill as? PillRenderer.PillItemData)?.isDisabled() == true) {
                           ((pill as? PillRenderer.PillItemData)?.setDisabled(false))
                            sheet.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(childIndex))
                        }
                    }
                }
            }
        }

        callback?.invoke(list)
    }
}
