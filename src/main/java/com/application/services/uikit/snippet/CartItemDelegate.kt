/*
 * Renders a cart row for DownloadReportingViewModel items: title, subtitle, cost and a stepper
 * with minimum, maximum and current step count. The stepper listener is wired once per holder when
 * the view is created. A full bind applies layout and background config and every field. The
 * payload bind only refreshes the stepper count and cost when a CartItemPayload for the same id
 * arrives, leaving the rest of the row untouched.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.LayoutCartItemBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class CartItemDelegate(val listener: ListItemListener) :
    ViewRenderer<DownloadReportingViewModel, RecyclerView.ViewHolder>(DownloadReportingViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutCartItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = BindingViewHolder<DownloadReportingViewModel>(binding)
        
        // Set stepper listener to handle count changes
        binding.stepper.listener = StepperChangeListener(holder, this)
        
        return holder
    }

    override fun bindViewHolder(
        item: DownloadReportingViewModel,
        holder: RecyclerView.ViewHolder
    ) {
        val viewModel = item as DownloadReportingViewModel
        val viewHolder = holder as BindingViewHolder<DownloadReportingViewModel>
        val cartItemBinding = viewHolder.binding as? LayoutCartItemBinding ?: return
        
        // Bind the item data
        viewHolder.bindItem(viewModel)
        
        cartItemBinding.apply {
            // Apply layout config
            ViewUtils2.applyLayoutConfig(root, viewModel.layoutConfig)
            
            // Apply background config
            ViewUtils2.applyBgConfig(root, viewModel.bgConfig)
            
            // Bind title
            ViewUtils2.bindText(title, viewModel.title)
            
            // Bind subtitle
            ViewUtils2.bindText(subtitle, viewModel.subtitle)
            
            // Configure ZStepper
            stepper.apply {
                // The limits are assigned first and stepCount last, so the current count is
                // written after its bounds.
                minCount = viewModel.minCount
                maxCount = viewModel.maxCount
                stepCount = viewModel.stepCount
            }
            
            // Bind item cost
            ViewUtils2.bindText(itemCost, viewModel.cost)
        }
    }

    /**
     * Partial bind: payloads of other types, or with another id, are ignored, and an empty payload
     * list changes nothing here.
     */
    override fun bindViewHolder(
        item: DownloadReportingViewModel,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewModel = item as DownloadReportingViewModel
        val viewHolder = holder as BindingViewHolder<*>
        
        // Handle partial updates for step changes
        payloads.forEach { payload ->
            if (payload is CartItemPayload && payload.id == viewModel.id) {
                val cartItemBinding = viewHolder.binding as? LayoutCartItemBinding
                when (payload) {
                    is CartItemPayload.StepChanged -> {
                        // The values come from the payload's item, not from the bound item, so the
                        // row shows the newer step count and cost.
                        cartItemBinding?.stepper?.stepCount = payload.item.stepCount
                        cartItemBinding?.itemCost?.let {  
                            ViewUtils2.bindText(it, payload.item.cost)
                        }
                    }
                }
            }
        }
    }
}
