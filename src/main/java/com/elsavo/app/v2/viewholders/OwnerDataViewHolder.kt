package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter

/** A row of the device check page's owners ([com.elsavo.app.v2.beans.OwnerData]): picking it goes to [actionListener]. */
class OwnerDataViewHolder(val binding: ViewDataBinding, val actionListener: CartSummaryAdapter?) :
    WidgetAdapter.BaseViewHolder(binding.root) {

    /** The row shows its layout as it is. */
    override fun bind(item: Any?) = Unit
}
