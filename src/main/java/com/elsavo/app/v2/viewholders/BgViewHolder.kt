/*
 * Applies a BgDetails to a plain container: a height converted through toPx, an optional parsed
 * background colour, and four margins that default to ReasonViewHolder.ZERO.
 */
package com.elsavo.app.v2.viewholders

import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterItemBgBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.toPx

class BgViewHolder(
    val binding: ViewDataBinding, val listener: OnItemClickListener?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        item as BgDetails
        binding as AdapterItemBgBinding
        binding.containerLlc.layoutParams.height = item.height.toPx()
        if(item.color != null){
            // Runs only for a non-null colour, which must be in a form Color.parseColor accepts,
            // such as #RRGGBB. Otherwise the view keeps whatever background it already had.
            binding.containerLlc.setBackgroundColor(Color.parseColor(item.color))
        }

        val linearLayoutParams = binding.containerLlc.layoutParams as ViewGroup.MarginLayoutParams

        // Margins reach setMargins unconverted, so they are applied as pixels.
        linearLayoutParams.setMargins(
            item.marginStart ?: ReasonViewHolder.ZERO,
            item.marginTop ?: ReasonViewHolder.ZERO,
            item.marginEnd ?: ReasonViewHolder.ZERO,
            item.marginBottom ?: ReasonViewHolder.ZERO)

        // Assigning layoutParams back makes the view request a new layout with the changed height
        // and margins.
        binding.containerLlc.layoutParams = linearLayoutParams

    }

}
