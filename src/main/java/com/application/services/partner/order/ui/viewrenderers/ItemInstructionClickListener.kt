/*
 * Click handler for an item-level instruction row: it writes a new checked value into the row's
 * instruction model, reports the updated instruction to the renderer's listener, then rebinds the
 * row so the view matches the model.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class ItemInstructionClickListener(
    val itemRVData: ItemInstructionRVData,
    val renderer: ItemLevelInstructionVR,
    val binding: InstructionItemBinding,
    val holder: BindingViewHolder<out ItemInstructionRVData>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // updating value in instruction model
        itemRVData.instruction?.isChecked = ItemInstructionRVData.toggleValue(
            value = false
        )

        itemRVData.instruction?.let {
            renderer.listener?.let { listener ->
                holder.adapterPosition
                listener.onInstructionUpdated(it)
            }
        }

        // Rebinding runs even when the instruction or the listener is null.
        ItemLevelInstructionVR.bindInstruction(itemRVData, binding)
    }

}
