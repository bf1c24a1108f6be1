package com.zeus.ui.viewHolders

import android.view.View
import com.zeus.data.interfaces.DataItem
import com.zeus.ui.base.BaseViewHolder

/** A row of the debug tool's log whose details ([collapsibleView]) a tap hides or shows. */
class CollapsibleViewHolder(view: View, val collapsibleView: View) : BaseViewHolder(view) {

    override fun bind(item: DataItem) {}
}
