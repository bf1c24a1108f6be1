package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.addetail.Event
import com.application.services.partner.base.approval.addetail.OpenDialogEvent
import com.application.services.partner.base.approval.addetail.ViewPrimaryPlanDetailEvent
import com.application.services.partner.base.approval.addetail.ViewSecondaryPlanDetailEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the ads pages that take a payment (the growth approvals' ad details; the ad campaign's
 * details and tracking pages of the ads module): inflates the page's layout, holds the ads home's
 * shared state ([diyRepository]) and runs the payment steps the pages ask for: the payment confirmed
 * with an OTP (through the page's [otpViewModel]), the wallet's recharge sheet, links, and errors
 * with a retry.
 */
abstract class AdsPaymentFragment : BaseFragment(), OtpVerificationBottomSheet.OtpVerificationListener {

    abstract val layoutId: Int

    /** The view model the payment's OTP sheet verifies through. */
    abstract val otpViewModel: OtpViewModel

    /** The ads home's shared state, when the page sits in it. */
    var diyRepository: AdsDiyRepository? = null

    /** The payment flow the server runs the page's ads in; sent with the payment. */
    var flowType: String? = null
        private set

    /** Logs [eventName] for this page (its screen name and the outlet). */
    fun logScreenEvent(eventName: String) =
        AnalyticsEvent2(eventName, arrayOf(getScreenName(), AppPreferences.getResId())).track()

    /** The view an error is shown over. */
    open fun getContentView(): View? = view

    abstract fun onViewCreated2(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated2(view, savedInstanceState)
    }

    override fun provideViewModel(): OtpViewModel? = otpViewModel

    /** The fragment the payment runs for: the ads home this page sits in, null for a page of its own. */
    fun paymentFragment(): Fragment? = parentFragment

    /** Opens a link of the app through the activity's router; a blank route opens nothing. */
    fun navigateToRoute(route: String?) {
        val uri = route?.takeIf { it.isNotBlank() }?.let(Uri::parse) ?: return
        (activity as? DeepLinkRouter)?.let { PartnerUtils.navigateToDeepLink(it, uri) }
    }

    /** Pays for [selectedCampaign]: notes the plan looked at ([event]) and asks for the OTP that confirms the payment. */
    fun proceedToPayment(selectedCampaign: String?, event: Event?) {
        val plan = when (event) {
            is ViewPrimaryPlanDetailEvent -> "primary"
            is ViewSecondaryPlanDetailEvent -> "secondary"
            else -> null
        }
        AnalyticsEvent2("ads_payment_plan_tap", getScreenName(), AppPreferences.getResId(), selectedCampaign, plan).track()
        confirmPayment(mapOf("campaign_id" to selectedCampaign, "plan" to plan))
    }

    /** Pays for activating an ad from its recharge request, confirmed with an OTP. */
    fun setupPaymentForActivation(rechargeRequest: String?) {
        confirmPayment(mapOf("recharge_request" to rechargeRequest))
    }

    private fun confirmPayment(params: Map<String, Any?>) {
        if (childFragmentManager.isStateSaved) return
        OtpVerificationBottomSheet.newInstance(getScreenName(), "ads_payment", params + ("flow_type" to flowType), false)
            .show(childFragmentManager, OtpVerificationBottomSheet.TAG)
    }

    /** The wallet's recharge sheet, its buttons' links opened by the activity. */
    fun openListingRechargePage(data: DialogData?) {
        data?.showDialog(requireContext(), activity)
    }

    /**
     * Shows [message] (a general one when there is none) with a retry when [retryAction] is given;
     * [openNewPage] opens [actionType] as the page that handles the error.
     */
    fun showErrorWithRetry(message: String?, retryAction: (() -> Unit)?, actionType: String?, openNewPage: Boolean) {
        AnalyticsEvent2("ads_payment_error", getScreenName(), AppPreferences.getResId(), actionType, message).track()
        if (openNewPage) {
            navigateToRoute(actionType)
            return
        }
        val anchor = getContentView()?.takeIf { it.isAttachedToWindow } ?: view ?: return
        Snackbar.make(anchor, message ?: getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).apply {
            retryAction?.let { retry -> setAction(R.string.retry) { retry() } }
        }.show()
    }

    fun updateFlowType(flowType: String?) {
        this.flowType = flowType
    }

    open fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /** Shows the event's dialog; its buttons' links go to the activity, their actions back to the event. */
    fun OpenDialogEvent.openDialog() {
        dialogData.showDialog(requireContext(), activity, onAction = onAction)
    }

    // The list pages' steps (the tracking page): its loader, its list's reload
    // and scroll, and the pages it opens over itself (back closes them first).

    /** The page's loader, shown while its list or a payment's details load; none unless the page has one. */
    open fun getLoadingView(): View? = null

    /** Whether the page's list is loading. */
    open fun isRefreshing(): Boolean = false

    /** Loads the page's list again (an error's retry). */
    open fun reload() {}

    /** The rows shown before the page's list comes. */
    open fun getDefaultItems(): List<ListItem>? = null

    /** Scrolls the page's list to [position] once it is laid out. */
    open fun postDelayedScroll(position: Int) {}

    /** Opens [fragment] over this page, as its child (the page's back closes it first). */
    fun openFragment(fragment: Fragment, tag: String? = null) {
        val container = view as? ViewGroup ?: return
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        if (childFragmentManager.isStateSaved) return
        childFragmentManager.beginTransaction().add(container.id, fragment, tag).addToBackStack(tag).commit()
    }

    /** Pays for [campaignId] (or the ad's [rechargeRequest]), confirmed with an OTP. */
    fun startPayment(campaignId: String?, rechargeRequest: String?) {
        confirmPayment(mapOf("campaign_id" to campaignId, "recharge_request" to rechargeRequest))
    }
}
