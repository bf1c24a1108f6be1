/*
 * Keeps the ticket page's root from bind and resolves each view by id on read. Most properties
 * fail on read when their id is missing, while etMsg and scrollView are nullable and return null
 * when the layout lacks them.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.support.ui.customviews.HelpfulWidget
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_support_ticket_detail (a ticket's page), each looked up when read. */
class SalesforceTicketDetailBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val tvTitle: TextView get() = rootView.findViewById(R.id.tvTitle)
    val tvTicketStatus: TextView get() = rootView.findViewById(R.id.tvTicketStatus)
    val ticketDetailsProgress: ProgressBar get() = rootView.findViewById(R.id.ticketDetailsProgress)
    val rvTicketDetail: RecyclerView get() = rootView.findViewById(R.id.rvTicketDetail)
    val ticketDetailsInputGroup: View get() = rootView.findViewById(R.id.ticketDetailsInputGroup)
    /**
     * Nullable, so callers must handle a layout without a message field.
     */
    val etMsg: EditText? get() = rootView.findViewById(R.id.etMsg)
    val ivAttach: View get() = rootView.findViewById(R.id.ivAttach)
    /**
     * ivAttach and ivSend are typed as View, so any view class under these ids works.
     */
    val ivSend: View get() = rootView.findViewById(R.id.ivSend)
    val reopenTicketContainer: View get() = rootView.findViewById(R.id.reopenTicketContainer)
    /** The page's scroll view where its layout has one (the ticket layout scrolls its list instead). */
    val scrollView: NestedScrollView? get() = rootView.findViewById(R.id.scrollView)
    val ticketDetailsHelpfulWidget: HelpfulWidget get() = rootView.findViewById(R.id.ticketDetailsHelpfulWidget)

    companion object {
        // Stores the view only; no view is checked at bind.
        fun bind(view: View) = SalesforceTicketDetailBinding(view)
    }
}
