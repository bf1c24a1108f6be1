/*
 * Binds one selectable FSSAI list row. The title's font and the selection button both follow
 * isSelected, with a null flag treated as unselected. Taps on the button and on the title go to
 * handler objects built with this holder and the same data item.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler
import com.elsavo.app.databinding.AdapterItemFssaiListPopupItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.productdetails.MultiTypeClickListener

class FssaiItemViewHolder(
    val binding: ViewDataBinding,
    val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    companion object {
        const val TYPE = 0
    }

    override fun bind(data: Any?) {
        val fssai = data as DocumentFssaiData
        val b = binding as AdapterItemFssaiListPopupItemBinding

        b.nameHitv.text = fssai.title
        
        // Selected rows get the semibold font and others the regular one, so a recycled row never
        // keeps the previous item's weight.
        val font = if (fssai.isSelected == true) R.font.ginger_semibold else R.font.ginger_regular
        b.nameHitv.typeface = ResourcesCompat.getFont(b.root.context, font)

        b.selectionButton.isChecked = fssai.isSelected == true
        b.selectionButton.setOnCheckedChangeListener(CheckedChangeHandler(2, this, fssai))
        
        b.nameHitv.setOnClickListener(MultiTypeClickListener(3, b, this, fssai))
        // Passes true only when isLastItem is explicitly false; a null flag passes false, just as
        // the last row does.
        b.divider.visibility = ViewUtils2.toVisibility(fssai.isLastItem == false)
    }
}
