/*
 * Shows an order's instructions in a vertical nested list whose ItemLevelInstructionVR renderer
 * reports edits back through onInstructionUpdated, which re-evaluates the confirm button. The
 * button is disabled while any instruction has status ADDED and enabled otherwise. Tapping it
 * hands the bound item and the current adapter position to the listener. While on screen, the
 * holder observes the item's loadingLD with its InstructionObserver: it attaches on window attach
 * and removes on detach, so each observe has a matching removal.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.Instruction
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.OrderInstructionsItemBinding
import com.application.services.partner.order.ui.fragments.InstructionObserver
import com.application.services.partner.order.ui.viewrenderers.ItemLevelInstructionVR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachable
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class OrderInstructionViewHolder(
    binding: OrderInstructionsItemBinding,
    listener: ListItemListener,
    private val position: Int,
) : BindingViewHolder<OrderInstructionRVData>(binding),
    WindowAttachable,
    ItemLevelInstructionVR.InstructionListener {

    private val columns = 2

    /**
     * Built per holder with this holder as the renderer's listener, so instruction callbacks come
     * back to this card.
     */
    val adapter =
        ListAdapter(
            listOf(
                ItemLevelInstructionVR(this)
            )
        )

    val observer = InstructionObserver(binding, 7)

    /** Where the card sits in its list now. */
    val itemPosition: Int get() = bindingAdapterPosition

    /** The position the screen handed the renderer (the list's last card). */
    val listSize: Int get() = position

    init {
        binding.instructionsList.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@OrderInstructionViewHolder.adapter
        }

        binding.confirmInstructionBtn.setClickListener {
            // The position is read at click time, so it follows moves of the card; RecyclerView
            // reports NO_POSITION (-1) when the holder is not bound to a position.
            listener.onItemClick(item, adapterPosition)
        }
    }

    fun updateConfirmButton(data: OrderInstructionRVData?) {
        val itemViewBinding = binding as? OrderInstructionsItemBinding

        // Nothing changes when the binding is of another type or there is no data, so the button
        // keeps its previous state.
        if (itemViewBinding != null && data != null) {
            val instructionsList = data.instructions
            val confirmInstructionBtn = itemViewBinding.confirmInstructionBtn

            // An empty instruction list has no ADDED entry and so leaves the button enabled.
            val hasAddedInstructions = instructionsList.any {
                it.instruction?.status == "ADDED"
            }

            if (hasAddedInstructions) {
                confirmInstructionBtn.isEnabled = false
                itemViewBinding.root.context?.let {
                    // The colour comes from ResourceUtils.mContext; the view context is only
                    // checked for null.
                    confirmInstructionBtn.setBackgroundColor(
                        ResourceUtils.mContext.resources
                            .getColor(R.color.colorTertiaryVariant, ResourceUtils.mContext.theme)
                    )
                }

            } else {
                confirmInstructionBtn.isEnabled = true
                itemView.context?.let {
                    confirmInstructionBtn.setBackgroundColor(
                        ResourceUtils.mContext.resources
                            .getColor(R.color.sushi_blue_500, ResourceUtils.mContext.theme)
                    )
                }
            }
        }
    }

    override fun onInstructionUpdated(instruction: Instruction) {
        // The selection flag is cleared before the button state is recomputed from the bound item.
        instruction.isSelected = false
        updateConfirmButton(item)
    }

    override fun onAttachToWindow() {
        val itemViewLifecycle = binding?.root?.findViewTreeLifecycleOwner()
        val liveData = item?.loadingLD
        // Observation is skipped when the view has no lifecycle owner yet or the item carries no
        // LiveData.
        if (itemViewLifecycle != null && liveData != null) {
            liveData.observe(itemViewLifecycle, observer)
        }
    }

    override fun onDetachFromWindow() {
        item?.loadingLD?.removeObserver(observer)
    }
}
