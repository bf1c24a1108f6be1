/*
 * Reacts to lifecycle Observer updates for several support screens through one class: each
 * instance pairs a host fragment with a screenId, and onChanged picks a branch by that id. Each
 * branch casts the host and the emitted value to the types it expects, then updates that host's
 * views, adapter, dialogs or view model. Most branches read a Resource status to toggle a progress
 * view, act on SUCCESS and toast on ERROR. The reject-order branch passes SheetDismissAction and
 * DialogActionHandler, both bound to the same sheet, into the dialog it shows.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.RaiseTicketResponse
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.FssaiDetailsItemListener
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.SFChatNotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.TicketRaisedActionListener
import com.application.services.partner.support.ui.fragments.TicketsListActionListener
import com.application.services.partner.support.ui.fragments.TicketsListStatusRunnable
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.viewrenderers.FSSAIDetailsBannerVR
import com.application.services.partner.support.ui.viewrenderers.FssaiDetailsItemVR
import com.application.services.partner.support.ui.viewrenderers.SFTicketPreviewVR
import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter

/**
 * Each instance serves one screen, so screenId must match the host's type: every branch casts host
 * without a check, and a mismatch throws ClassCastException. Ids 0 to 8 have their own branch, and
 * any other id, negative ones included, is treated as the option-detail screen.
 */
class ScreenObserver(
    val host: Fragment,
    val screenId: Int,
) : Observer<Any?> {

    /**
     * The value's type also depends on screenId: a Resource for ids 0, 2, 3, 4 and 5, a
     * SupportText for 1, a list for 6, an Int status for 7, a Boolean for 8 and a String for any
     * other id.
     */
    override fun onChanged(value: Any?) {
        when (screenId) {
            0 -> {
                val sheet = host as SupportRejectOrderBottomSheet
                // A null resource counts as not loading, so the content stays visible and neither
                // the success nor the error branch runs.
                val resource = value as Resource<*>?
                val isLoading = resource?.status == Resource.Status.LOADING

                // INVISIBLE rather than GONE keeps the space of both views in the layout while
                // they swap.
                sheet.binding?.content?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                sheet.binding?.loadingContainer?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE

                when (resource?.status) {
                    // On success the result's dialog data, when present, is shown with a dismiss
                    // callback and an action handler bound to this sheet; a null result or null
                    // dialogData shows nothing.
                    Resource.Status.SUCCESS -> {
                        (resource?.data as OrderCardActionResult?)?.dialogData?.showDialog(
                            sheet.requireContext(),
                            null,
                            0L,
                            SheetDismissAction(sheet),
                            true,
                            DialogActionHandler(
                                2,
                                sheet,
                                SupportRejectOrderBottomSheet::class.java,
                                "handleDialogAction",
                                "handleDialogAction(Ljava/lang/String;Ljava/lang/String;)V",
                                0
                            )
                        )
                    }

                    // Errors show the resource message, or the generic text when that is null; a
                    // sheet with no context shows nothing.
                    Resource.Status.ERROR -> {
                        sheet.context?.let {
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                resource?.message
                                    ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                val fragment = host as ResOfflineFragment
                val supportText = value as SupportText

                // A non-blank deeplink is opened directly; otherwise a ticket bottom sheet is shown
                val deeplinkHandled = supportText.deeplink?.takeUnless { it.isBlank() }?.let { deeplink ->
                    fragment.context?.let { context ->
                        openDeepLink(context, deeplink, null)
                        // Returning Unit makes deeplinkHandled non-null only when a non-blank
                        // deeplink was opened with a context.
                        Unit
                    }
                }

                // Reached when the deeplink is null or blank, and also when the fragment has no
                // context, so the ticket sheet is shown in that case too.
                if (deeplinkHandled == null) {
                    val email = supportText.email
                    val description = supportText.description
                    val ticketCategory = supportText.ticketCategory
                    // toString is called on a possibly null text, so a missing title view yields a
                    // one-item list holding the string "null".
                    val ticketTags = arrayListOf((fragment.includeBinding?.tvTitle as? TextView)?.text.toString())
                    val mobileNumber = supportText.mobileNumber
                    // The order id is null until the view model's offline details hold data.
                    val orderId =
                        (fragment.viewModel.resOfflineDetails.value?.data as ResOfflineData?)?.orderId

                    RaiseTicketBottomSheet.newInstanceWithoutTitle(
                        email, description, ticketCategory, null, ticketTags, mobileNumber, orderId
                    ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
                }
            }

            2 -> {
                val fragment = host as FSSAIDetailsFragment
                val resource = value as Resource<*>

                // The progress view shows only while loading and is GONE for success, error and
                // any other status.
                fragment.binding?.progress?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                if (resource.status == Resource.Status.SUCCESS) {
                    fragment.binding?.toolbar?.let { toolbar ->
                        toolbar.title = fragment.viewModel?.fssaiDetails?.title
                        toolbar.setNavigationOnClickListener { fragment.requireActivity().onBackPressed() }
                    }

                    // A new adapter with this renderer set is built on every success; if the view
                    // model is null the adapter becomes null, the list gets no adapter and the
                    // submitList below is skipped.
                    fragment.adapter = fragment.viewModel?.let {
                        val listener = FssaiDetailsItemListener(fragment)
                        RendererListAdapter(
                            mutableListOf(
                                FSSAIDetailsBannerVR(),
                                SimpleTextViewVR(listener),
                                TwoTextIconVR(listener),
                                SpaceVR(),
                                ButtonVR(listener),
                                FssaiDetailsItemVR(listener),
                                SFTicketPreviewVR(listener)
                            )
                        )
                    }

                    fragment.binding?.recyclerView?.apply {
                        visibility = View.VISIBLE
                        layoutManager = LinearLayoutManager(context)
                        // setHasFixedSize tells the RecyclerView that changes to the adapter's
                        // contents do not change its own size.
                        setHasFixedSize(true)
                        adapter = fragment.adapter
                    }

                    // Only the List part of this cast is checked at runtime; item types are not,
                    // so wrong items surface inside the adapter rather than here.
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter?.submitList(resource.data as List<Nothing>?)
                }

                // Errors toast the resource message as it is, with no fallback text.
                if (resource.status == Resource.Status.ERROR) {
                    fragment.context?.let {
                        ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, resource.message)
                    }
                }
            }

            3 -> {
                val fragment = host as KitchenAuditReportUpdateFragment
                val shouldRaiseTicket = value as Resource<*>

                // The data flag is tested before the status, so an ERROR whose data is not true
                // shows no error.
                if (shouldRaiseTicket.data == true) {
                    when (shouldRaiseTicket.status) {
                        // The ticket comment is the action's comment, or empty, joined directly to
                        // reportComment with no separator: "Closed: " and "late" give "Closed:
                        // late".
                        Resource.Status.SUCCESS -> {
                            // The ticket action comes from the button in the current UI state; if
                            // the button or its click action is missing or is not a
                            // RaiseTicketAction, no ticket is raised, but the file below is still
                            // deleted.
                            val buttonData =
                                (fragment.viewModel.stateHolder.stateFlow.value as KitchenAuditReportUpdateState).buttonData
                            (buttonData?.clickAction?.data as? RaiseTicketAction)?.let { raiseTicketAction ->
                                fragment.viewModel.raiseTicket(
                                    ticket_kitchen_closure = raiseTicketAction.category,
                                    topic = raiseTicketAction.topic,
                                    comment = (raiseTicketAction.comment ?: "") + fragment.viewModel.reportComment,
                                    contactDetails = null,
                                    channel = null,
                                    reason = raiseTicketAction.reason,
                                    raiseTicket = true,
                                    comments = fragment.viewModel.reportRemarks,
                                    imageBase64 = fragment.viewModel.reportFile?.let { StringUtils.fileToBase64(it) }
                                )
                            }
                            // Deletion comes after raiseTicket because the imageBase64 argument,
                            // which reads the report file, is evaluated before that call;
                            // reversing the order would encode a file that has already been
                            // deleted.
                            fragment.viewModel.fileHelper.deleteFile(fragment.viewModel.reportFile?.path)
                        }

                        // Errors use showError with the raw message and no fallback.
                        Resource.Status.ERROR -> {
                            fragment.context?.let {
                                ViewUtils2.showError(it, shouldRaiseTicket.message)
                            }
                        }

                        else -> {}
                    }
                }
            }

            4 -> {
                val raiseSupportTicketFragment = host as RaiseSupportTicketFragment
                val supportRespListResource = value as Resource<*>

                raiseSupportTicketFragment.binding?.pbRaiseTicket?.visibility =
                    if (supportRespListResource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                when (supportRespListResource.status) {
                    Resource.Status.SUCCESS -> {
                        val supportResp = supportRespListResource.data as? RaiseTicketResponse
                        // isNullOrBlank is true for a null response, so a missing response or
                        // ticket id goes to the toast branch.
                        if (!supportResp?.ticketId.isNullOrBlank()) {
                            // The success alert is shown only while the fragment is at least
                            // RESUMED; otherwise it is skipped, while the analytics event below is
                            // still tracked.
                            if (raiseSupportTicketFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                ViewUtils2.showAlertDialog(
                                    raiseSupportTicketFragment,
                                    ResourceUtils2.getFormattedString(
                                        R.string.ticket_raised_successfully,
                                        supportResp?.ticketId
                                    ),
                                    false,
                                    Handler(),
                                    ResourceUtils2.getString(R.string.check_status_all_tickets_support),
                                    null,
                                    0,
                                    0,
                                    false,
                                    TicketRaisedActionListener(raiseSupportTicketFragment),
                                    ResourceUtils2.getString(R.string.okay)
                                )
                            }
                            // Event details are the ticket id, the analytics id, then each
                            // support_source argument in order: with sources "home" and "order"
                            // the array has four entries, and with no such argument just two.
                            val otherDetails = arrayOf(
                                supportResp?.ticketId,
                                AppPreferences.getAnalyticsId(),
                                *(raiseSupportTicketFragment.arguments?.getStringArrayList("support_source")
                                    ?: ArrayList<String>()).toTypedArray()
                            )
                            val event = AnalyticsEvent2("raise_ticket_success", otherDetails)

                            event.track()
                        } else {
                            // A response without a ticket id toasts its own message, or the
                            // generic text when that is null.
                            raiseSupportTicketFragment.context?.let {
                                ViewUtils2.showColoredToast(
                                    R.color.sushi_merchant_grey_800, it,
                                    supportResp?.message
                                        ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        raiseSupportTicketFragment.context?.let {
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                supportRespListResource.message
                                    ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    else -> {}
                }
            }

            5 -> {
                val sheet = host as SFChatNotHelpfulFeedbackBottomSheet
                val supportRespListResource = value as Resource<*>
                // binding!! throws if binding is null when an update arrives; the same holds for
                // the other branches that use !!.
                sheet.binding!!.pbFeedbackIssue.visibility =
                    if (supportRespListResource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                // Both success and error dismiss the sheet, and dismissAllowingStateLoss lets that
                // happen even after the host has saved its state.
                when (supportRespListResource.status) {
                    Resource.Status.SUCCESS -> {
                        val context = sheet.requireContext()
                        ViewUtils2.showColoredToast(
                            R.color.sushi_merchant_grey_800,
                            context,
                            ResourceUtils2.mContext.resources.getString(
                                com.application.services.partner.zmfeaturesupport.R.string.chat_feeback_no_message
                            )
                        )
                        sheet.dismissAllowingStateLoss()
                    }

                    // Errors show a red toast with the generic text and ignore the resource
                    // message.
                    Resource.Status.ERROR -> {
                        val context = sheet.requireContext()
                        val message = ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                        ViewUtils2.showColoredToast(
                            R.color.sushi_red_500,
                            context,
                            message
                        )
                        sheet.dismissAllowingStateLoss()
                    }

                    else -> {}
                }
            }

            6 -> {
                val fragment = host as SalesforceTicketDetailFragment
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<Nothing>?
                fragment.adapter?.submitList(messages!!)
                // Posting defers scrolling until after submitList has returned and the queued
                // message runs; scrollToBottom is queued twice, the second time only when tvTitle
                // is present.
                fragment.binding!!.root?.post { fragment.scrollToBottom() }
                fragment.binding!!.tvTitle?.post { fragment.scrollToBottom() }
            }

            7 -> {
                val fragment = host as SalesforceTicketsListFragment
                // A null status shows the ticket list; any other value hides it, and the status is
                // then handed to TicketsListStatusRunnable.
                val status = value as Int?
                fragment.binding!!.rvAllOrders.visibility = if (status == null) View.VISIBLE else View.GONE
                val adapter =
                    if (status == 2 || status == 8 || status == 1) {
                        TicketsListActionListener(fragment)
                    } else null
                // The runnable goes to the view's message queue; when the fragment has no view,
                // nothing is posted.
                fragment.view?.post(TicketsListStatusRunnable(fragment, status, adapter))
            }

            8 -> {
                val fragment = host as SupportContactDetailsFragment
                // A null value throws on the !! below, so the source has to emit a Boolean every
                // time.
                val isValidPhoneNumber = value as Boolean?
                fragment.binding!!.buttonCall.isEnabled = isValidPhoneNumber!!
            }

            else -> {
                // Every id without its own branch lands here, and the value is toasted as it is.
                val fragment = host as SupportOptionDetailFragment
                val message = value as String?
                fragment.context?.let { ctx ->
                    ViewUtils2.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        ctx,
                        message
                    )
                }
            }
        }
    }

}
