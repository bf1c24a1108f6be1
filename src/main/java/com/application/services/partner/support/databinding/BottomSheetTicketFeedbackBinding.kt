/*
 * Holds the feedback sheet's root and looks up its content, loading, title, input and submit views
 * each time one is read. There is no bind or inflate here, so callers construct it directly from
 * the inflated root.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of bottom_sheet_ticket_feedback (feedback on a ticket), each looked up when read. */
class BottomSheetTicketFeedbackBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Content and loading are typed as plain View, found by the ids ticketFeedbackContent and
     * ticketFeedbackLoading.
     */
    val contentView: View get() = rootView.findViewById(R.id.ticketFeedbackContent)
    val loadingView: View get() = rootView.findViewById(R.id.ticketFeedbackLoading)
    val tvFeedbackTitle: TextView get() = rootView.findViewById(R.id.tvFeedbackTitle)
    val etFeedback: EditText get() = rootView.findViewById(R.id.etFeedback)
    val btnSubmitFeedback: Button get() = rootView.findViewById(R.id.btnSubmitFeedback)
}
