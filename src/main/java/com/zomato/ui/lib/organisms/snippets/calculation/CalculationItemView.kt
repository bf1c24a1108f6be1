/*
 * Stores the bound row and, when a listener was given at construction, reports a tap with the row.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** One calculation row (type 1); a tap hands its data to the listener. */
class CalculationItemView(
    context: Context,
    val listener: Listener? = null
) : LinearLayout(context), DataBindable<CalculationSnippetType1Data> {

    interface Listener {
        fun onCalculationItemClick(item: CalculationSnippetType1Data?)
    }

    var item: CalculationSnippetType1Data? = null

    override fun setData(t: CalculationSnippetType1Data?) {
        item = t
        // The tap reads item when it fires, so it reports the latest bind. With no listener, no
        // click handler is set at all.
        listener?.let { l -> setOnClickListener { l.onCalculationItemClick(item) } }
    }
}
