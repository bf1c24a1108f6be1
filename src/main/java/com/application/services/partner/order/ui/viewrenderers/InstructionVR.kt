package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** What the outlet is told to do next with an order (its ready message), and the link a tap opens (the order's help). */
data class InstructionRowData(
    val id: String,
    val text: CharSequence?,
    val link: String?,
) : ListItem {
    override fun getStableId(): String = "instruction_$id"
}

/** An order card's instruction line; a tap goes to [linkListener], which opens the row's link. */
class InstructionVR(linkListener: ListItemListener?) :
    CardTextRowVR<InstructionRowData>(InstructionRowData::class.java, { item, position -> linkListener?.onItemClick(item, position) }) {

    override fun bind(model: InstructionRowData, view: TextView) {
        view.text = model.text
    }
}
