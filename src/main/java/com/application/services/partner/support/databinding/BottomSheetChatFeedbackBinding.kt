package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of bottom_sheet_chat_feedback (why a support chat did not help), each looked up when read. */
class BottomSheetChatFeedbackBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val etFeedback: EditText get() = rootView.findViewById(R.id.etFeedback)
    val btnSubmitFeedback: Button get() = rootView.findViewById(R.id.btnSubmitFeedback)
    val pbFeedbackIssue: ProgressBar get() = rootView.findViewById(R.id.pbFeedbackIssue)
}
