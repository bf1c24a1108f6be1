package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketProductBinding
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener

/** A product row of a raised issue's page: a tap shows or hides the row's details ([isExpanded]). */
class ReportIssuesTicketProductHolder(val binding: AdapterItemHpReportIssuesTicketProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Whether the row shows its details. */
    var isExpanded: Boolean = false
        private set

    init {
        binding.root.setOnClickListener(ActionClickListener(this, 1))
    }

    /** Shows the details when hidden and hides them when shown; the list redraws the row. */
    fun hpHandleUi() {
        isExpanded = !isExpanded
        bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
    }
}
