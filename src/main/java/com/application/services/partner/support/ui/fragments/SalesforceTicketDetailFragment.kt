/*
 * Shows one support ticket's thread and lets the user reply, attach, rate the ticket and reopen
 * it. onViewCreated binds the views, gets a SupportTicketViewModel, wires click, text and result
 * listeners, and observes the view model's LiveData. It then reads the ticket id from the
 * arguments, removes it from the stored "updated_ticket" set and asks the view model to load that
 * ticket. The feedback bottom-sheet callbacks below share the binding, ticketId, issue and
 * subIssue fields with that setup, and they need a live view because they dereference binding with
 * !!.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.databinding.SalesforceTicketDetailBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheet
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.support.screens.tapes.addressinput.ConfirmationResultListener
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.support.ui.viewrenderers.TicketDetailRenderer
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.ItemListAdapter
import com.application.services.partner.R as PartnerR

class SalesforceTicketDetailFragment : BaseFragment(R.layout.fragment_support_ticket_detail),
    TicketFeedbackOptionBottomSheet.FeedbackOptionListener,
    TicketFeedbackBottomSheet.TicketFeedbackListener,
    NotHelpfulFeedbackBottomSheet.NotHelpfulFeedbackListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so any binding!! access is valid only
     * between those two calls.
     */
    var binding: SalesforceTicketDetailBinding? = null
    var headerBinding: HeaderActionBinding? = null
    var viewModel: SupportTicketViewModel? = null
    /**
     * Kept as a field so scrollToBottom can read the item count after setup.
     */
    var adapter: ItemListAdapter? = null
    /**
     * Assigned in onViewCreated only when the "ticket_id" argument is non-blank; otherwise it
     * stays null and is sent as null in the analytics and bottom-sheet bundles.
     */
    var ticketId: String? = null
    var issue: String? = null
    var subIssue: String? = null
    var feedbackLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Read once on first access; null when there are no arguments or the key was never put.
     */
    val customTitle by lazy {
        arguments?.getString("custom_ticket_title")
    }
    val ticketSubject by lazy {
        arguments?.getString("ticket_subject")
    }


    /** Shows the thread's last row. */
    fun scrollToBottom() {
        // Returns early when the adapter is not built yet. With 5 items it scrolls to position 4;
        // with 0 items it does nothing.
        val count = adapter?.itemCount ?: return
        if (count > 0) binding?.rvTicketDetail?.scrollToPosition(count - 1)
    }

    /**
     * Shows the input group and hides the helpful widget and reopen container, then passes the
     * ticket id and a fixed localized message to the view model's reopen request. Throws if called
     * after the view is destroyed.
     */
    fun showReopenPrompt() {
        binding!!.apply {
            ticketDetailsInputGroup.visibility = View.VISIBLE
            ticketDetailsHelpfulWidget.visibility = View.GONE
            reopenTicketContainer.visibility = View.GONE
        }
        viewModel?.requestReopen(
            ticketId,
            ResourceUtils2.mContext.resources.getString(R.string.issue_not_resolved_reopen)
        )
    }

    /**
     * Drops the view bindings once the view is gone, so the fragment holds no views past its view
     * lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SalesforceTicketDetailBinding.bind(view)
        headerBinding = HeaderActionBinding.bind(view)
        // With no activity this returns before the view model, listeners and observers are set up,
        // and the bindings stay bound.
        val applicationContext = activity?.applicationContext ?: return
        // Scoped to this fragment, so the same view model instance survives a view re-creation.
        val ticketViewModel = ViewModelProvider(
            this, ViewModelFactory(applicationContext)
        ).get(SupportTicketViewModel::class.java)
        viewModel = ticketViewModel


        // Registration must happen before the fragment is started, which is why it is done during
        // view setup. Results go straight to the view model's callback.
        feedbackLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ticketViewModel.feedbackResultCallback

        )

        // Setup Toolbar Listener
        headerBinding!!.apply {
            ViewUtils2.setOnClick(ivBack, ToolbarBackListener(this@SalesforceTicketDetailFragment))
            (tvTitle as TextView).text = ResourceUtils2.mContext.resources.getString(R.string.ticker_detail)
        }

        binding!!.apply {
            // Footer Actions
            ViewUtils2.setOnClick(ivAttach, AttachClickListener(this@SalesforceTicketDetailFragment))
            etMsg?.let {
                ViewUtils2.addTextWatcher(it, PhotoResultObserver(this@SalesforceTicketDetailFragment))
            }
            ViewUtils2.setOnClick(ivSend, BackClickListener(this@SalesforceTicketDetailFragment))

            // Setup RecyclerView
            rvTicketDetail.layoutManager = LinearLayoutManager(rvTicketDetail.context)
            val recyclerViewCallback = TicketRendererCallback(this@SalesforceTicketDetailFragment)
            // Holds two renderers, and the ticket renderer reports back through a callback bound
            // to this fragment.
            adapter = ItemListAdapter(
                arrayListOf(
                    TicketDetailRenderer(recyclerViewCallback),
                    TextSeparatorVR()
                )
            )
            rvTicketDetail.adapter = adapter
        }

        // Observe Events
        viewModel?.commentEvent?.observe(viewLifecycleOwner, ShowAlertObserver(this, 0))
        // Every observer is tied to viewLifecycleOwner, so each one stops when the view is
        // destroyed and a re-created view does not stack duplicate observers.
        viewModel?.ticketDetailsEvent?.observe(
            viewLifecycleOwner,
            EventObserver(this@SalesforceTicketDetailFragment, 0)
        )

        viewModel?.navigationEvent?.observe(
            viewLifecycleOwner,
            MapObserver(this@SalesforceTicketDetailFragment, 0)
        )


        viewModel?.dialogData?.observe(viewLifecycleOwner, ScreenObserver(this, 6))

        // Observe Ticket Details Data
        viewModel?.ticketDetailsData?.observe(
            viewLifecycleOwner,
            ShowAlertObserver(this, 1)
        )

        viewModel?.reopenPromptData?.observe(
            viewLifecycleOwner,
            Observer(WebViewKeyListener(this))
        )

        viewModel?.thanksToastEvent?.observe(viewLifecycleOwner, EventObserver(this, 1))

        viewModel?.statusEvent?.observe(
            viewLifecycleOwner,
            MapObserver(this, 1)
        )

        // Listens on the parent's fragment manager under "result_feedback_submitted", so only a
        // result set with that exact key on the same manager reaches this listener.
        parentFragmentManager.setFragmentResultListener(
            "result_feedback_submitted",
            viewLifecycleOwner,
            ConfirmationResultListener(this, 4)
        )

        // Load Data; without a usable ticket id show an error and leave the screen
        arguments?.getString("ticket_id")?.takeIf { it.isNotBlank() }?.let { id ->
            ticketId = id
            // Remove this ticket from the locally stored set of updated tickets.
            val notificationData: Set<String> =
                com.application.services.partner.utils.AppPreferences.getPreferenceStringSet(
                    "updated_ticket",
                    LinkedHashSet()
                ).orEmpty()
            // The copy keeps insertion order and leaves the set returned by preferences untouched.
            // Removing an id that is absent changes nothing, but the set is still stored.
            val updatedData = LinkedHashSet(notificationData)
            updatedData.remove(id)
            com.application.services.partner.utils.AppPreferences.storeStringSet(
                "updated_ticket",
                updatedData
            )

            // Only the ticket id is known here, so the other two arguments are passed as null.
            viewModel?.loadTicket(null, id, null)
        } ?: run {
            // Runs when "ticket_id" is missing or blank. The toast needs a context, but the back
            // press is attempted either way.
            context?.let {
                ViewUtils2.showColoredToast(
                    PartnerR.color.sushi_merchant_grey_800,
                    it,
                    ResourceUtils2.mContext.resources.getString(PartnerR.string.something_went_wrong)
                )
            }

            activity?.onBackPressed()
        }

        // Sent on both paths, since the back press does not return early; ticketId is null on the
        // error path.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_ticket_detail_screen", AppPreferences.getResId(), ticketId)
        ).send()
    }

    companion object {
        /**
         * The keys match the ones this fragment reads ("ticket_id", "custom_ticket_title",
         * "ticket_subject"). "selected_option", "is_duplicate_ticket" and "ticket_comment" are
         * stored for other readers of these arguments.
         */
        fun newInstance(
            ticketID: String,
            selectedOption: String?,
            isDuplicateTicket: Boolean,
            ticketComment: String? = null,
            customTicketTitle: String? = null,
            ticketSubject: String? = null
        ): SalesforceTicketDetailFragment {
            val fragment = SalesforceTicketDetailFragment()
            val args = Bundle()
            args.putString("ticket_id", ticketID)
            args.putString("selected_option", selectedOption)
            args.putBoolean("is_duplicate_ticket", isDuplicateTicket)
            args.putString("ticket_comment", ticketComment)
            args.putString("custom_ticket_title", customTicketTitle)
            args.putString("ticket_subject", ticketSubject)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The parameter issue shadows the field, so this.issue is the stored issue and issue is the
     * chosen feedback. For example, feedback "slow reply" goes under "support_feedback", while the
     * field value goes under "support_issue".
     */
    override fun onShareFeedback(issue: String?) {
        val bottomSheet = TicketFeedbackBottomSheet()
        val bundle = Bundle()
        bundle.putString("support_ticket_id", ticketId)
        bundle.putString("support_issue", this.issue)
        bundle.putString("support_sub_issue", subIssue)
        bundle.putString("support_feedback", issue)
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, "TicketFeedbackBottomSheet")

        // Sends the chosen feedback as the last element, after the stored issue and sub-issue.
        AnalyticsEvent(
            "ticket_not_helpful_sub_option_tap",
            arrayOf(
                "support_ticket_detail_screen",
                AppPreferences.getResId(),
                "feedback",
                ticketId,
                this.issue,
                subIssue,
                issue
            )
        ).send()
    }

    /**
     * Switches the screen to reply mode before logging, so the analytics records the "reopen"
     * choice only after the prompt is shown.
     */
    override fun onReopenRequested() {
        showReopenPrompt()
        AnalyticsEvent(
            "ticket_not_helpful_sub_option_tap",
            arrayOf(
                "support_ticket_detail_screen",
                AppPreferences.getResId(),
                "reopen",
                ticketId,
                issue,
                subIssue
            )
        ).send()
    }

    /**
     * Always true for this screen.
     */
    override fun isAddUserScreen(): Boolean = true

    /**
     * The dialog data is ignored. The safe call only guards the widget, and binding itself still
     * must be non-null.
     */
    override fun resetHelpfulWidget(data: DialogData?) {
        binding!!.ticketDetailsHelpfulWidget?.reset()
    }

    /**
     * Shown sliding in from the top. It needs no binding, so it does not depend on the view being
     * alive.
     */
    override fun showThanksToast() {
        ViewUtils2.snackBar(
            this,
            ResourceUtils2.mContext.resources.getString(PartnerR.string.thanks_for_feedback),
            isSlideFromTop = true
        )
    }
}
