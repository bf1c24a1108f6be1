/*
 * Draws a dish's instructions into the same order_message layout as OrderExtraMessageVR. The text
 * comes from extraMessage, or from cakeItemImageInstruction when that is absent. Both click
 * handlers are created once per holder and are handed this renderer and the holder, not a model.
 * Binding only fills views from the chosen message.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.partner.order.databinding.OrderMessageBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setOnClickAction

/**
 * A dish's instructions on an order card: the order's extra message, else the cake's picture instruction. A tap on
 * the card goes to [listener]; a tap on the cake's picture goes there with action "53".
 */
class OrderItemInstructionsViewRenderer(val listener: ListItemListener?) :
    ViewRenderer<OrderItemInstructionsRvData, BindingViewHolder<OrderItemInstructionsRvData>>(OrderItemInstructionsRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<OrderItemInstructionsRvData> {
        val binding = OrderMessageBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.order_message, parent, false))
        return BindingViewHolder<OrderItemInstructionsRvData>(binding).also { holder ->
            binding.root.setOnClickAction(OrderInstructionsClickListener(this, holder))
            // The picture's handler is passed as a reference to its invoke function rather than as
            // the object itself.
            binding.orderItemInstWithImage.imageInstIvEnd.setOnClickAction(InstructionsImageClickListener(this, holder)::invoke)
        }
    }

    /**
     * The binding is cast to OrderMessageBinding, which holds because every holder this renderer
     * gets comes from createViewHolder.
     */
    override fun bindViewHolder(model: OrderItemInstructionsRvData, viewHolder: BindingViewHolder<OrderItemInstructionsRvData>) {
        val binding = viewHolder.binding as OrderMessageBinding
        // extraMessage wins when both are present. When both are null, the method returns here and
        // no view is touched.
        val message = model.extraMessage ?: model.cakeItemImageInstruction ?: return
        binding.container.applyBgConfig(message.bgConfigData)
        ViewUtils2.setTextData(binding.header, message.headerTextData)
        ViewUtils2.bindText(binding.message, message.message)
        // The tag follows the chosen message's isImportant flag.
        binding.tag.isVisible = message.isImportant
        // The picture always comes from the cake instruction, even when extraMessage was chosen.
        // For example, with both present, the texts come from extraMessage and the picture from
        // the cake.
        val image = model.cakeItemImageInstruction?.instructionImages?.firstOrNull()
        // The block is shown when that picture exists or the chosen message has a non-blank dish
        // name.
        binding.orderItemInstWithImage.root.isVisible = image != null || !message.dishName.isNullOrBlank()
        ViewUtils2.bindText(binding.orderItemInstWithImage.tvImageInstTitle, message.dishName)
        ViewUtils2.setTextData(binding.orderItemInstWithImage.tvImageInstSubTitle, message.actionTextData)
        ViewUtils2.setImageData(binding.orderItemInstWithImage.imageInstIvEnd, image)
    }
}
