package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.dp

/** An empty row as tall as its model, a height in dp. */
class SpaceViewHolder(val binding: ViewDataBinding) : WidgetAdapter.BaseViewHolder(binding.root) {
    override fun bind(item: Any?) {
        binding.root.layoutParams = binding.root.layoutParams.apply { height = (item as Int).dp }
    }
}
