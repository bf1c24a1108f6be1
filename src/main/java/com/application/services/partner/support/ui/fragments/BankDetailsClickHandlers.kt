package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.permissions.PermissionManager

/** Routes [link] through the bank details screen's host; nothing when it has none or the link is blank. */
private fun BankDetailsFragment.openLink(link: String?) {
    val router = activity as? DeepLinkRouter ?: return
    link?.takeIf { it.isNotBlank() }?.let { PartnerUtils.navigateToDeepLink(router, StringUtils.parseDeeplink(it)) }
}

/** The edit button: opens the details' edit action. */
class DownloadEditClickHandler(
    private val bankDetails: BankDetailsResponse,
    private val fragment: BankDetailsFragment,
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.openLink(bankDetails.editAction)
}

/** "Raise a request": the raise-ticket sheet, filed under the details' ticket params. */
class RaiseTicketClickHandler(
    private val fragment: BankDetailsFragment,
    private val bankDetails: BankDetailsResponse,
    private val ticketParams: TicketParams?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.isAdded) return
        RaiseTicketBottomSheet.newInstance(
            supportSubject = bankDetails.issueHeader,
            supportIssue = ticketParams?.categoryName,
            supportSubIssue = null,
            orderId = ticketParams?.orderId,
            supportSource = arrayListOf("bank_details"),
            supportTicketDescription = null,
            optionId = null,
            pageTitle = bankDetails.title,
        ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
    }
}

/** The ticket already raised about the account: opens it. */
class OldTicketClickHandler(
    private val bankDetails: BankDetailsResponse,
    private val fragment: BankDetailsFragment,
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.openLink(bankDetails.oldTicketDetails?.deeplink)
}

/**
 * The cancelled cheque's download: starts it when storage access is held, else asks for it (the
 * screen's permission result then starts it).
 */
class DownloadClickHandler(private val fragment: BankDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = fragment.permissionLazy.value.checkAndRequest(fragment)
        if (result.status == PermissionManager.GRANTED) {
            ZFileDownloader.downloadFile(fragment.viewModel?.bankDetails?.downloadUrl, fragment.activity, null, null)
        }
    }
}

/** The retry of the no-internet state: loads the details again. */
class RetryClickHandler(private val fragment: BankDetailsFragment) : (Int) -> Unit {
    override fun invoke(state: Int) = fragment.observeBankDetails()
}

/** The error state's action: opens support. */
class ContactSupportClickHandler(private val fragment: BankDetailsFragment) : (Int) -> Unit {
    override fun invoke(state: Int) = fragment.openLink(SUPPORT_LINK)

    private companion object {
        const val SUPPORT_LINK = "partner-app://support"
    }
}
