/*
 * Renders an order's instruction card. It uses OrderInstructionViewHolder, which holds an inner
 * adapter, a loading observer and confirm-button logic. createViewHolder passes this renderer's
 * listener and position into the holder. bindViewHolder sets the order-id header and observes the
 * model's loading LiveData through the view tree's lifecycle owner. It styles the tag and count
 * when the holder's item position equals its list size. It then submits the instructions to the
 * inner list. Only after that does it let the holder update the confirm button.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.OrderInstructionsItemBinding
import com.application.services.partner.order.ui.viewholders.OrderInstructionViewHolder
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class OrderInstructionsViewRenderer(
    val listener: ListItemListener,
    val position: Int
) :
    ViewRenderer<OrderInstructionRVData, OrderInstructionViewHolder>(OrderInstructionRVData::class.java) {

    override fun bindViewHolder(model: OrderInstructionRVData, holder: OrderInstructionViewHolder) {
        val binding = holder.binding as? OrderInstructionsItemBinding
        if (binding != null) {
            // Joins the order word, with its first character title-cased, and the formatted id,
            // with one space between them.
            binding.tvOrderId.text = "%s %s".format(
                ResourceUtils2.getString(R.string.order).replaceFirstChar { it.titlecase() },
                ResourceUtils2.getFormattedString(
                    R.string.order_id_placeholder,
                    model.id.toString()
                )
            )
            binding.root.apply {
                // If the view has no lifecycle owner yet, no observer is registered on this bind;
                // observing again with the same observer and owner adds nothing.
                findViewTreeLifecycleOwner()?.apply {
                    model.loadingLD.observe(this, holder.observer)
                }
            }
            // Only the holder whose itemPosition equals listSize shows the count and tag and gets
            // a disabled, recoloured confirm button.
            if (holder.itemPosition == holder.listSize) {
                binding.tvOrderCount.text = model.orderCount
                // A null tag colour becomes 0 before it is applied.
                val colorValue = (model.tagColorData ?: 0)
                binding.statusTag.tagColor = colorValue
                // The border reuses the tag colour that was just set.
                binding.statusTag.setBorderColor(binding.statusTag.tagColor)
                binding.statusTag.setText(model.tagText)
                binding.statusTag.visibility = View.VISIBLE
                binding.tvOrderCount.visibility = View.VISIBLE
                binding.confirmInstructionBtn.isEnabled = false
                binding.root.context?.apply {
                    binding.confirmInstructionBtn.setBackgroundColor(ResourceUtils2.getColor(R.color.colorTertiaryVariant))
                }
            }
            holder.adapter.submitList(model.instructions)
            // Runs after the styling above, so its changes to the confirm button come last.
            holder.updateConfirmButton(model)
        }
    }

    override fun createViewHolder(parent: ViewGroup): OrderInstructionViewHolder {
        val binding = OrderInstructionsItemBinding.inflate(
            (LayoutInflater.from(parent.context)),
            parent,
            false
        )
        return OrderInstructionViewHolder(binding, listener, position)
    }
}
