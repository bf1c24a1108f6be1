/*
 * Shows a form for raising a support ticket and hands submission, attachment picking and picker
 * results to SupportTicketViewModel. newInstance packs the ticket context into arguments, and
 * onViewCreated reads them back, wires the click handlers and fills the subject and info lines.
 * The submit button starts disabled. IssueTextWatcher enables it after edits, and demands
 * non-blank text only when the support option's meta type is "file_upload". An error event hides
 * the progress bar, and the view model's rejectItemEvent closes the host activity with RESULT_OK.
 */
package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.BottomsheetTapeOrderConfirmationBinding
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.hideKeyboard
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.click
import com.application.services.uikit.utils.setViewEnabled
import java.util.ArrayList
import com.application.services.partner.zmfeaturesupport.R

class RaiseSupportTicketFragment : BaseFragment(R.layout.fragment_raise_ticket) {

    override fun isAddUserScreen(): Boolean = true

    companion object {

        /**
         * Each value goes under a string key, and onViewCreated must read subject, issue,
         * sub-issue, option and order id back under exactly these keys; null values are stored as
         * null.
         */
        fun newInstance(
            subject: String?,
            issue: String?,
            subIssue: String?,
            supportOption: SupportOption?,
            orderId: String?,
            customerNumber: String?,
            optionList: ArrayList<String?>?,
            optionId: String?
        ): RaiseSupportTicketFragment {
            val fragment = RaiseSupportTicketFragment()
            val args = Bundle()
            args.putString("support_subject", subject)
            args.putString("support_issue", issue)
            args.putString("support_sub_issue", subIssue)
            args.putString("order_id", orderId)
            args.putString("customer_number", customerNumber)
            args.putParcelable("support_option", supportOption)
            args.putStringArrayList("support_source", optionList)
            args.putString("option_id", optionId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is non-null only between onViewCreated and onDestroyView, so every use goes through a
     * safe call.
     */
    var binding: BottomsheetTapeOrderConfirmationBinding? = null
    private var contentBinding: HeaderActionBinding? = null

    private var subject: String? = null
    private var issue: String? = null
    private var subIssue: String? = null
    private var orderId: String? = null
    private var supportOption: SupportOption? = null
    /**
     * This is set only for a "file_upload" option and decides whether IssueTextWatcher requires
     * issue text before submit.
     */
    private var isFileUpload: Boolean = false
    private var subjectLabel: String? = null

    private var viewModel: SupportTicketViewModel? = null

    private var attachLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The bindings are cleared first, so any click or observer that fires late finds null and does
     * nothing.
     */
    override fun onDestroyView() {
        binding = null
        contentBinding = null
        super.onDestroyView()
        hideKeyboard(requireActivity(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings bind the same root view, so the layout must hold the views of both binding
        // classes.
        val fragmentBinding = BottomsheetTapeOrderConfirmationBinding.bind(view)
        contentBinding = HeaderActionBinding.bind(view)
        binding = fragmentBinding

        // If the activity or its application context is null, none of the setup below runs and the
        // screen stays unwired.
        activity?.applicationContext?.let {
            val ticketViewModel = ViewModelProvider(
                this,
                ViewModelFactory(it)
            )[SupportTicketViewModel::class.java]
            viewModel = ticketViewModel
            // Registration happens here, before the fragment is started, as the Activity Result
            // API requires; the picker's result goes straight to the view model's callback.
            attachLauncher =
                registerForActivityResult(StartActivityForResult(), ticketViewModel.resultCallback)

            arguments?.let {
                subject = it.getString("support_subject")
                issue = it.getString("support_issue")
                subIssue = it.getString("support_sub_issue")
                supportOption = it.getParcelable("support_option")
                orderId = it.getString("order_id")
            }

            (contentBinding?.tvTitle as? TextView)?.text =
                ResourceUtils2.mContext.resources.getString(R.string.raise_a_ticket)

            contentBinding?.ivBack?.click {
                activity?.finish()
            }
            binding?.btnCancel?.click {
                activity?.finish()
            }
            binding?.ivDeleteAttach?.click {
                viewModel?.clearAttachment()
            }
            binding?.btnSubmit?.click {
                // A missing text becomes an empty string, and the last argument is always null
                // from this screen.
                viewModel?.submitTicket(issue, subject, subIssue, binding?.etIssue?.text?.toString().orEmpty(), orderId, null)
            }

            // Only IssueTextWatcher turns this back on, so even without file upload the user must
            // edit the issue field once before submitting.
            binding?.btnSubmit?.setViewEnabled(false)

            binding?.tvSubject?.visibility =
                if (subject.isNullOrBlank()) View.GONE else View.VISIBLE
            binding?.tvSubject?.text = subject

            // The line always starts with the formatted res id. For a non-blank order id it
            // becomes "<res id text> | <order id text>".
            val ticketInfoBuilder = StringBuilder(
                ResourceUtils2.mContext.resources.getString(
                    R.string.raise_ticket_res_id,
                    AppPreferences.getResId()
                )
            )
            if (!orderId.isNullOrBlank()) {
                ticketInfoBuilder.append(" | ")
                ticketInfoBuilder.append(
                    ResourceUtils2.mContext.resources.getString(
                        com.application.services.partner.R.string.raise_ticket_order_id,
                        orderId ?: ""
                    )
                )
            }
            val ticketInfo: String = ticketInfoBuilder.toString()
            binding?.tvExtra1?.visibility =
                if (ticketInfo.isBlank()) View.GONE else View.VISIBLE
            binding?.tvExtra1?.text = ticketInfo

            binding?.tvAttach?.click {
                // No picker opens if the view model was never created.
                viewModel?.let { attachLauncher?.launch(it.createAttachmentPickerIntent()) }
            }

            val option = supportOption?.meta?.type

            if ("file_upload" == option) {
                isFileUpload = true
                // The label is the first meta text when present, otherwise the existing label. For
                // example "Describe issue" becomes "Describe issue*" to mark the field as
                // required.
                subjectLabel = supportOption?.meta?.texts?.getOrNull(0)?.text
                    ?: binding?.tvIssue?.text?.toString().orEmpty()
                subjectLabel += "*"
                binding?.tvIssue?.text = subjectLabel
            }

            binding?.etIssue?.addTextChangedListener(IssueTextWatcher())

            // This only hides the progress bar; nothing in this class shows it.
            viewModel?.errorEvent?.observe(viewLifecycleOwner) {
                binding?.pbRaiseTicket?.visibility = View.GONE
            }

            // The raised ticket's id: RESULT_OK for the caller, and the page closes.
            viewModel?.rejectItemEvent?.observe(viewLifecycleOwner) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }

            // The impression values follow a fixed order, and null ids or issues are passed as
            // they are.
            AnalyticsEvent2(
                "screen_impression",
                arrayOf(
                    "support_raise_ticket_screen",
                    AppPreferences.getResId(),
                    orderId,
                    issue,
                    subIssue,
                    subject
                )
            ).send()
        }

    }

    private inner class IssueTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // With file upload, blank text disables submit and any non-blank text enables it.
            // Without file upload, any edit enables it, even one that clears the field.
            binding?.btnSubmit?.isEnabled = (!editable.isNullOrBlank() || !isFileUpload)
        }
    }
}
