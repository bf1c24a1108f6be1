/*
 * Scrolls the sheet's list to the row holding the given view, 250 ms later. It acts only while the
 * fragment is added and its activity is alive. The layout manager must also be a
 * SpanLayoutConfigGridLayoutManager that returns a non-negative position.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SheetScrollHandler(val sheet: GenericFormBottomSheet) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                // Only a grid layout manager gives a usable position; otherwise nothing is posted
                (sheet.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.let {
                    it.getPosition(view)
                }
                    ?.takeIf { it >= 0 }
                    ?.let {
                        // These checks run when invoke is called, not when the posted task runs
                        // 250 ms later.
                        sheet.recyclerView.postDelayed(
                            ScrollToPositionTask(
                                sheet,
                                it,
                                0
                            ), 250
                        )
                    }
            }
    }

}
