/*
 * Draws one ChargeVRModel as a bill_row with a name, amount and optional tag. The row's click is
 * set once per holder and reads the holder's item and position at tap time, so a recycled row
 * reports its current charge. The expand mark only reflects isExpandable; this renderer opens no
 * breakup itself and leaves any reaction to the listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.order.databinding.BillRowBinding
import com.application.services.partner.ui.viewrenderers.ChargeVRModel
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickAction

/** An order card's bill line: name, tag and amount, with the expand mark when it has a breakup; a tap goes to [listener]. */
class OrderPriceVR(val listener: ListItemListener?) :
    ViewRenderer<ChargeVRModel, BindingViewHolder<ChargeVRModel>>(ChargeVRModel::class.java) {

    /**
     * Called once per new holder, so the click is wired here rather than on bind.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ChargeVRModel> {
        val binding = BillRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.bill_row, parent, false))
        return BindingViewHolder<ChargeVRModel>(binding).also { holder ->
            binding.root.setOnClickAction { listener?.onItemClick(holder.item, holder.bindingAdapterPosition) }
        }
    }

    override fun bindViewHolder(model: ChargeVRModel, viewHolder: BindingViewHolder<ChargeVRModel>) {
        // The cast holds because every holder this renderer gets comes from createViewHolder.
        val binding = viewHolder.binding as BillRowBinding
        binding.leftText.text = model.title
        binding.rightText.text = model.amount
        ViewUtils2.bindText(binding.leftTag, model.tag)
        // The mark is set on every bind so that a recycled row does not keep the previous charge's
        // state.
        binding.expandIcon.isVisible = model.isExpandable
    }
}
