package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * An order's instruction card (order_instructions_item): the order id, its status tag and count, the
 * dishes' instructions and the confirm button. Each view is looked up when read.
 */
class OrderInstructionsItemBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val tvOrderId: TextView get() = rootView.findViewById(R.id.tvOrderId)
    val statusTag: SushiTag get() = rootView.findViewById(R.id.statusTag)
    val tvOrderCount: TextView get() = rootView.findViewById(R.id.tvOrderCount)
    val instructionsList: RecyclerView get() = rootView.findViewById(R.id.instructionsList)
    val confirmInstructionBtn: SushiButton get() = rootView.findViewById(R.id.confirmInstructionBtn)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OrderInstructionsItemBinding(inflater.inflate(R.layout.order_instructions_item, parent, attachToParent))
    }
}
