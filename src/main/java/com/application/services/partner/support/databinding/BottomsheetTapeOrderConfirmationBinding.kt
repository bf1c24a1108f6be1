package com.application.services.partner.support.databinding

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The binding the raise-ticket page (fragment_raise_ticket: its form, attachment row and buttons) names; the
 * tape order confirmation sheet names it too. Each view is looked up when read, so each layout holds only its own.
 */
class BottomsheetTapeOrderConfirmationBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val tvSubject: SushiTextView get() = rootView.findViewById(R.id.tvSubject)
    val tvExtra1: SushiTextView get() = rootView.findViewById(R.id.tvExtra1)
    val tvIssue: SushiTextView get() = rootView.findViewById(R.id.tvIssue)
    val etIssue: EditText get() = rootView.findViewById(R.id.etIssue)
    val tvAttach: SushiTextView get() = rootView.findViewById(R.id.tvAttach)
    val ivDeleteAttach: View get() = rootView.findViewById(R.id.ivDeleteAttach)
    val pbRaiseTicket: ProgressBar get() = rootView.findViewById(R.id.pbRaiseTicket)
    val btnCancel: SushiButton get() = rootView.findViewById(R.id.btnCancel)
    val btnSubmit: SushiButton get() = rootView.findViewById(R.id.btnSubmit)

    // The tape order confirmation sheet's views (bottomsheet_tape_order_confirmation)
    val infoLayout: View get() = rootView.findViewById(R.id.info_layout)
    val infoText: SushiTextView get() = rootView.findViewById(R.id.info_text)
    val summaryContainer: View get() = rootView.findViewById(R.id.summary_container)
    val summaryRv: androidx.recyclerview.widget.RecyclerView get() = rootView.findViewById(R.id.summary_rv)
    val bottomProgressContainer: View get() = rootView.findViewById(R.id.bottom_progress_container)
    val actionButton: SushiButton get() = rootView.findViewById(R.id.action_button)

    companion object {
        fun bind(view: View) = BottomsheetTapeOrderConfirmationBinding(view)
    }
}
