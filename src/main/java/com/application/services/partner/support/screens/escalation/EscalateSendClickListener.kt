/*
 * Handles the send tap on the escalation letter sheet. It closes the sheet, builds a plain-text
 * ticket body from the contact data and the concern field, and submits it in a coroutine through
 * the sheet's view model. It then logs an analytics event. Submission is skipped when the sheet
 * has no view model, but the event is sent either way.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.BottomsheetEscalationLetterBinding
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch

class EscalateSendClickListener(
    private val sheet: EscalateEmailBodyBottomSheet,
    private val pocData: EscalationPocsData,
    private val binding: BottomsheetEscalationLetterBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.dismiss()

        sheet.viewModel?.let { viewModel ->
            val type = ResourceUtils2.getString2(
                R.string.account_manager_not_helpful
            )
            // The body is a To line, a CC line and the stored email body (empty text when absent),
            // each followed by a newline.
            val body = StringBuilder()
                .append(
                    EscalateEmailBodyBottomSheet.buildLabeledList(
                        StringUtils.formatLabel(
                            ResourceUtils2.getString2(
                                R.string.to
                            )
                        ),
                        pocData.ticketCreateDetail?.toEmails
                    )
                )
                .append('\n')
                .append(
                    EscalateEmailBodyBottomSheet.buildLabeledList(
                        ResourceUtils2.getString2(
                            R.string.cc
                        ),
                        pocData.ticketCreateDetail?.ccEmails
                    )
                )
                .append('\n')
                .append(
                    pocData.ticketCreateDetail?.emailBody.orEmpty()
                )
                .append("\n")
                .apply {
                    // With a null or empty subject, the typed concern is added under its own
                    // heading after a blank line. For example, subject "" and concern "late
                    // payout" add the heading and then "late payout".
                    val isSubjectEmpty = pocData.ticketCreateDetail?.subject.isNullOrEmpty()
                    if (isSubjectEmpty) {
                        append("\n")
                            .append(
                                ResourceUtils2.getString2(
                                    R.string.your_concern
                                )
                            )
                            .append("\n")
                            .append(binding.etConcern.text.toString())
                            .append("\n")
                    }
                }
                .toString()

            val subject = pocData.ticketCreateDetail?.subject
            // Falls back to the account-manager string when ticketCreateDetail,
            // complaintRaisedBody or its title is null.
            val description = pocData.ticketCreateDetail?.complaintRaisedBody?.title
                ?: ResourceUtils2.getString2(
                    R.string.account_manager_not_helpful
                )

            // Runs in viewModelScope, so it is cancelled only when that view model is cleared, not
            // when the sheet dismissed above goes away.
            viewModel.viewModelScope.launch {
                viewModel.submitTicket(
                    subject,
                    body,
                    pocData,
                    type,
                    description,
                    "102"
                )
            }
        }

        AnalyticsEvent2(
            "se_ticket_submit_clicked",
            arrayOf(
                sheet.source,
                AppPreferences.getResId(),
                sheet.level.toString(),
                pocData.ticketCreateDetail?.let {
                    // When ticket details exist and the concern field is empty, the stored
                    // emailBody is logged. Otherwise, or when emailBody is null, the typed concern
                    // is logged; for example, concern "late" logs "late".
                    if (binding.etConcern.text.isEmpty()) it.emailBody else null
                } ?: binding.etConcern.text.toString(),
                pocData.ticketCreateDetail?.subject
            )
        ).send()
    }
}
