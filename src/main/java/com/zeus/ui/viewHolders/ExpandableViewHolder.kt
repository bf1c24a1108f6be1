package com.zeus.ui.viewHolders

import android.view.View
import com.zeus.data.interfaces.DataItem
import com.zeus.ui.base.BaseViewHolder

/** A row of the debug tool's log whose details ([expandableView]) a tap shows or hides. */
class ExpandableViewHolder(view: View, val expandableView: View) : BaseViewHolder(view) {

    override fun bind(item: DataItem) {}
}
