/*
 * Bottom sheet where the user types an issue description and raises a support ticket. newInstance
 * packs the ticket context into arguments. onViewCreated binds the layout, wires the input,
 * submit, attachment, clear and dismiss handlers, and observes the SupportTicketViewModel's
 * feedback, reject-item and out-of-stock events. The binding lives only between onViewCreated and
 * onDestroyView, and the parent listener only between onAttach and onDetach, so code that reaches
 * them later must handle null. A screen impression event is sent each time the view is created.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.RaiseTicketBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.feedback.FeedbackObserver
import com.application.services.partner.support.screens.order.itemoos.ItemOosDispatchObserver
import com.application.services.partner.support.screens.order.rejectitem.RejectItemDataObserver
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setEnabledState
import com.application.services.uikit.utils.textChanges
import java.util.ArrayList

class RaiseTicketBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView. Handlers such as RaiseTicketSubmitAction
     * read it through this nullable field.
     */
    var binding: RaiseTicketBinding? = null
    /**
     * Non-null only when the parent fragment implements BottomSheetListener. It stays null when
     * the sheet is hosted directly by an activity.
     */
    var callbackListener: BottomSheetListener? = null
    /**
     * Created on first access. Because it calls requireContext, it must not be touched before the
     * fragment is attached. The factory receives the application context, not the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext)
        ).get(SupportTicketViewModel::class.java)
    }

    /**
     * Registered in onViewCreated with the view model's resultCallback as its result handler, so
     * it is null before the view exists.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Reports the content's already-measured height unchanged.
     */
    override fun measureContentHeight(contentView: View): Int {
        return contentView.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbackListener = parentFragment as? BottomSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; RaiseTicketBinding.bind in onViewCreated creates the binding.
        return inflater.inflate(com.application.services.partner.zmfeaturesupport.R.layout.bottomsheet_raise_ticket, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed view references from being held while the fragment
        // itself lives on.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        callbackListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RaiseTicketBinding.bind(view)
        binding?.run {
            // set actionButton text and associated click action
            raiseTicketActionButton.text = ColorParser.getTextWithIcon(
                context = requireContext(),
                text = ResourceUtils2.getString2(R.string.raise_ticket),
                iconText = ResourceUtils2.getString2(R.string.icon_raise_ticket),
                iconColor = ResourceUtils2.getColor(R.color.sushi_white)
            )
            // Each text change enables the submit button only for non-blank text.
            raiseTicketIssueInput.textChanges(RaiseTicketButtonToggle(this))
            raiseTicketIssueInput.requestFocus()
            GsonProvider.showKeyboard(activity, raiseTicketIssueInput)
            raiseTicketActionButton.setClickListener(RaiseTicketSubmitAction(this@RaiseTicketBottomSheet, this))
            // Starts disabled because the input begins empty. RaiseTicketButtonToggle enables it
            // once non-blank text is typed.
            raiseTicketActionButton.setEnabledState(false)
            raiseTicketAttachmentAction.setClickListener(UploadAttachmentTapListener(this@RaiseTicketBottomSheet))
            raiseTicketAttachmentDeleteAction.setClickListener(ClearAttachmentClickListener(this@RaiseTicketBottomSheet, this))
            raiseTicketDismissButton.setClickListener(DismissClickListener(this@RaiseTicketBottomSheet))
            // A missing or blank title argument leaves the layout's default toolbar title in
            // place.
            arguments?.getString("arg_page_title")?.takeIf { it.isNotBlank() }?.let {
                raiseTicketToolbarTitle.text = it
            }
            // handle response observations here
            viewModel.feedbackEvent.observe(viewLifecycleOwner, FeedbackObserver(this@RaiseTicketBottomSheet, this))
            // Like the feedback observer, these are bound to viewLifecycleOwner, so they stop
            // receiving events once the view is destroyed.
            viewModel.rejectItemEvent.observe(viewLifecycleOwner, RejectItemDataObserver(this@RaiseTicketBottomSheet))
            viewModel.itemOosEvent.observe(viewLifecycleOwner, ItemOosDispatchObserver(this))
            // Registration happens here, before the fragment reaches the started state. The
            // activity result is routed straight to the view model's resultCallback.
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                viewModel.resultCallback
            )
        }
        // Property order is source tag, resId, order id, issue, sub-issue and subject. Missing
        // arguments stay null in their slots, so positions never shift.
        val properties = arrayOf(
            "support_raise_ticket_bottom_sheet",
            AppPreferences.resId,
            arguments?.getString("support_order_id"),
            arguments?.getString("support_issue"),
            arguments?.getString("support_sub_issue"),
            arguments?.getString("support_subject")
        )
        AnalyticsEvent2("screen_impression", properties).send()
    }

    companion object {
        fun newInstance(
            supportSubject: String?,
            supportIssue: String?,
            supportSubIssue: String?,
            orderId: String?,
            supportSource: ArrayList<String>?,
            supportTicketDescription: String?,
            optionId: String?,
            pageTitle: String?
        ): RaiseTicketBottomSheet = RaiseTicketBottomSheet().apply {
            // The keys written here are the same ones read by this sheet and
            // RaiseTicketSubmitAction. A null parameter stores a null value under its key.
            arguments = bundleOf(
                "support_subject" to supportSubject,
                "support_issue" to supportIssue,
                "support_sub_issue" to supportSubIssue,
                "support_order_id" to orderId,
                "support_ticket_description" to supportTicketDescription,
                "option_id" to optionId,
                "arg_page_title" to pageTitle
            ).apply {
                // Put separately as a string array list so that readers can fetch it with
                // getStringArrayList.
                putStringArrayList("support_source", supportSource)
            }
        }

        /**
         * Same as newInstance with a null title, so the toolbar keeps its default text.
         */
        fun newInstanceWithoutTitle(
            supportSubject: String?,
            supportIssue: String?,
            supportSubIssue: String?,
            orderId: String?,
            supportSource: ArrayList<String>?,
            supportTicketDescription: String?,
            optionId: String?
        ) = newInstance(supportSubject, supportIssue, supportSubIssue, orderId, supportSource, supportTicketDescription, optionId, null)
    }
}
