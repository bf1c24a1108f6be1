package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One dish's instruction row inside an order's instruction card (OrderInstructionRVData). */
class ItemInstructionRVData(val instruction: Instruction?, val itemName: String? = null) : ListItem {
    override fun getStableId(): String = instruction?.text.toString()

    companion object {
        /** The other state of a two-state field. */
        fun toggleValue(value: Boolean): Boolean = !value
    }
}
