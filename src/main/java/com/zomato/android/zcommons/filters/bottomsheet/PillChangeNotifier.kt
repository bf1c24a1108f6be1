/*
 * Turns a row/child index pair into an adapter change notification: a valid pair sends a child
 * payload, while (row, -1) redraws the whole row.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

class PillChangeNotifier(
    private val sheet: FiltersBottomSheet) : (
    Pair<Int, Int>?
) -> Unit {
    override fun invoke(indices: Pair<Int, Int>?) {
        val (index1, index2) = indices ?: return

        // A -1 row, or null input, notifies nothing.
        if (index1 == -1 || index2 == -1) {
            if (index1 != -1) {
                sheet.adapter?.notifyItemChanged(index1)
            }
        } else {
            sheet.adapter?.notifyItemChanged(index1, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(index2))
        }
    }
}
