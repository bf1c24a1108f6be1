package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.Instruction
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A dish's instruction inside an order's instruction card: the dish, the customer's instruction and the
 * accept button; accepting checks the instruction and tells the card ([InstructionListener]).
 */
class ItemLevelInstructionVR(val listener: InstructionListener?) :
    ViewRenderer<ItemInstructionRVData, BindingViewHolder<ItemInstructionRVData>>(ItemInstructionRVData::class.java) {

    /** The instruction card, told when one of its instructions changed. */
    interface InstructionListener {
        fun onInstructionUpdated(instruction: Instruction)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemInstructionRVData> =
        BindingViewHolder(
            InstructionItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.instruction_item, parent, false))
        )

    override fun bindViewHolder(model: ItemInstructionRVData, viewHolder: BindingViewHolder<ItemInstructionRVData>) {
        val binding = viewHolder.binding as InstructionItemBinding
        bindInstruction(model, binding)
        binding.acceptButton.setOnClickListener(ItemInstructionClickListener(model, this, binding, viewHolder))
    }

    companion object {
        /** Shows the dish and its instruction; the accept button shows until the instruction is checked. */
        fun bindInstruction(data: ItemInstructionRVData, binding: InstructionItemBinding) {
            binding.itemNameText.text = data.itemName
            binding.itemInstructionText.text = data.instruction?.text
            binding.acceptButton.isVisible = data.instruction?.isChecked != true
        }
    }
}
