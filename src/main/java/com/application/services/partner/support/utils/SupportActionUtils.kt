/*
 * Dispatches support actions by their type string. handleAction turns "raise_ticket", "call",
 * "chat" or any other type into a ticket sheet, a dial, a chat screen or an opened link.
 * openOption pushes a sub-option's or ticket's page into a BaseActivity. The class keeps no state,
 * since everything arrives as arguments. A missing activity, fragment manager or option makes a
 * call do nothing.
 */
package com.application.services.partner.support.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.openDeepLink
import com.zomato.chatsdk.init.ChatSdkInitializer
import kotlinx.coroutines.CoroutineScope

/**
 * What a support page's buttons and option rows do: a ticket raised through the raise-ticket sheet, a call, a chat, a
 * link opened, a sub-option's page opened.
 */
class SupportActionUtils {

    /**
     * Each branch reads only some of these arguments. For example, "call" dials supportButton's
     * value and falls back to customerNumber.
     */
    fun handleAction(
        actionType: String?,
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        title: String? = null,
        deeplink: String? = null,
        category: String? = null,
        description: String? = null,
        supportOption: SupportOption? = null,
        orderId: String? = null,
        customerNumber: String? = null,
        source: String? = null,
        coroutineScope: CoroutineScope? = null,
        supportButton: SupportButton? = null,
        sourceList: ArrayList<String>? = null,
        payload: String? = null,
        params: Map<String, String>? = null,
        optionId: String? = null,
    ) {
        // A null activity ends the call for every action type.
        val context = activity ?: return
        // A null or unknown actionType falls to the last branch, which opens the deeplink only
        // when it is not blank. For "chat", params are put after the issue_id, subject and
        // order_id keys, so a param named "subject" replaces the title.
        when (actionType) {
            "raise_ticket" -> fragmentManager?.let {
                // The sheet is shown only with a fragment manager. The title and the option id
                // fall back to the option's title and id. For example, a null title with the
                // option title "Late delivery" gives a sheet titled "Late delivery".
                RaiseTicketBottomSheet.newInstanceWithoutTitle(
                    title ?: supportOption?.title?.text,
                    category,
                    supportOption?.title?.text,
                    orderId,
                    sourceList,
                    description,
                    optionId ?: supportOption?.id
                ).show(it, "RaiseTicketBottomSheet")
            }
            "call" -> GsonProvider.dialNumber(context, supportButton?.value ?: customerNumber)
            "chat" -> context.startActivity(
                ChatSdkInitializer.createIntent(
                    context,
                    payloadApiVars = hashMapOf(
                        "issue_id" to (optionId ?: supportOption?.id).orEmpty(),
                        "subject" to title.orEmpty(),
                        "order_id" to orderId.orEmpty(),
                    ).apply { params?.let { putAll(it) } },
                    openedSource = source,
                    inputMessageText = payload,
                )
            )
            else -> deeplink?.takeIf { it.isNotBlank() }?.let { openDeepLink(context, it, null) }
        }
    }

    /** Opens a sub-option's page (a ticket's page for a "ticket_detail" option, its value being the ticket id). */
    fun openOption(
        fragment: Fragment,
        item: SupportOptionData,
        sources: ArrayList<String>?,
        orderId: String?,
        customerNumber: String?,
        parentOptionId: String?,
        pageTitle: String?,
        source: String?,
    ) {
        // A row with no option opens nothing. The page opens only if the fragment's activity is a
        // BaseActivity, and openFragment replaces the container and adds the page to the back
        // stack.
        val option = item.option ?: return
        val ticketId = option.action?.value
        // The ticket page needs both the "ticket_detail" type and a non-null value. A
        // "ticket_detail" option with no value opens the option page instead.
        val screen = if (option.action?.type == "ticket_detail" && ticketId != null) {
            SalesforceTicketDetailFragment.newInstance(ticketId, pageTitle, false)
        } else {
            // an option about an order of its own (a live order's issue) opens on that order
            val issueDetail = option.orderId?.let { SupportOrderIssueDetail(orderId = it, orderNumber = it) }
            // The option's own orderId wins over the page's. For example, page order "A1" with
            // option order "B2" opens on "B2", whose issue detail uses "B2" as both id and number.
            SupportOptionDetailFragment.newInstance(option.id, option, option.orderId ?: orderId, customerNumber, issueDetail, sources, parentOptionId)
        }
        (fragment.activity as? BaseActivity)?.openFragment(screen)
    }

    /** [GsonProvider.dialNumber] under the name the order card calls. */
    fun dialNumber(context: Context, phone: String?) = GsonProvider.dialNumber(context, phone)
}
