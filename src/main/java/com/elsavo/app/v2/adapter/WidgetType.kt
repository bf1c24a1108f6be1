package com.elsavo.app.v2.adapter

import androidx.databinding.ViewDataBinding

/** One row of a [WidgetAdapter]: its layout, the holder that shows it and the item that holder binds. */
interface WidgetType {
    val layoutId: Int
    val model: Any?
    val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
}
