/*
 * Lists order ids in a sheet: the view is a bare TextView, and ShowOrdersCoroutine, run as a
 * suspend function, writes the ids into it.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import java.util.TreeSet

/** The delayed orders, one order id a line, as its observer hands them in. */
class DelayedOrderListBottomSheet : BaseBottomSheetFragment() {
    /**
     * A plain TextView, so ShowOrdersCoroutine can cast the view back to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    /** Shows [ids] in [sheet]. */
    class ShowOrdersCoroutine(
        private val sheet: DelayedOrderListBottomSheet,
        private val ids: TreeSet<String>,
    ) : suspend (CoroutineScope) -> Unit {
        // Ids come in TreeSet string order, so {"7", "12"} shows "#12" then "#7"; with no view,
        // nothing is written.
        override suspend fun invoke(scope: CoroutineScope) {
            (sheet.view as? TextView)?.text = ids.joinToString("\n") { "#$it" }
        }
    }
}
