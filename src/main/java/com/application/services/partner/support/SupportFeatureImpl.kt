/*
 * Turns the string names that callers pass into support screens, returning null for names not
 * listed. Each new screen gets the forwarded arguments under the keys it reads, unless it already
 * carries arguments of its own. It also posts complaint feedback as LiveData, going from loading
 * to success or error, and opens the order help option for an issue through a ViewHost. Names must
 * match a branch exactly, case included.
 */
package com.application.services.partner.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.escalation.AccountManagerFragment
import com.application.services.partner.support.screens.escalation.SupportEscalationFragment
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.RaiseConcernBottomSheet
import com.application.services.partner.support.ui.fragments.SearchHelpFragment
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.PageNavHostFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.services.partner.utils.dynamicfeatures.SupportDetailsNavigator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Entry class of the support module (zmfeaturesupport), loaded by name through getFeatureNavigator:
 * maps the string ids its callers pass to support screens (the outlet details page, the location search and the help
 * search under the names the router gives them). Ids that are not listed yield null. The bank details
 * page, which goes back through Navigation, comes in its graph's host (which carries the page's arguments).
 */
class SupportFeatureImpl : SupportDetailsNavigator {
    /**
     * Every caller gets an intent for TabbedMainActivity, whatever the context.
     */
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    /**
     * Screens built with newInstance or PageNavHostFragment.create may already hold arguments;
     * only those left without get screenArgs, and a null forwardedArgs leaves them with none.
     */
    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        "SupportFragment" -> SupportFragment()
        "AccountManagerFragment" -> AccountManagerFragment()
        "SupportEscalationFragment" -> SupportEscalationFragment()
        "RaiseConcernBottomSheet" -> RaiseConcernBottomSheet()
        "BankDetailsFragment" -> PageNavHostFragment.create(R.xml.nav_graph_linked_pages, R.id.bank_details_fragment, screenArgs(forwardedArgs))
        "DIYRestaurantTimingsFragment" -> DIYRestaurantTimingsFragment()
        "NewSupportFragment" -> NewSupportFragment()
        "SalesForceTicketDetailFragment" -> SalesforceTicketDetailFragment()
        "SalesforceTicketsListFragment" -> SalesforceTicketsListFragment()
        "SupportOptionDetailFragment" -> SupportOptionDetailFragment()
        "KitchenAuditReportUpdateFragment" -> KitchenAuditReportUpdateFragment()
        "ResOfflineFragment" -> ResOfflineFragment()
        "FSSAIDetailsFragment" -> FSSAIDetailsFragment()
        "OutletInfoFragment" -> com.application.services.partner.support.ui.fragments.OutletInfoFragment()
        "TapeSizeSelectionFragment" -> com.application.services.partner.support.screens.tapes.tapesize.TapeSizeSelectionFragment()
        "DIYRestaurantDetailsFragment" -> UpdateOutletNameLocationFragment.newInstance(forwardedArgs?.getString("support_option_id"), forwardedArgs?.getString("page_title"))
        "LocationSearchBottomSheet" -> SearchLocationBottomSheet()
        "HelpCentreSearchFragment" -> SearchHelpFragment.newInstance()
        else -> null
    }?.apply { if (arguments == null) arguments = screenArgs(forwardedArgs) }

    /**
     * The router's arguments under the names the screens read: a ticket link's "ticketId" as the ticket page's
     * "ticket_id", an option link's "support_option_id" as the option page's "option_id" (both kept).
     */
    private fun screenArgs(args: Bundle?): Bundle? = args?.let { Bundle(it) }?.apply {
        // Example: {ticketId=42} gains ticket_id=42, while a bundle that already has ticket_id
        // keeps its value; the copy leaves the caller's bundle untouched.
        getString("ticketId")?.let { if (!containsKey("ticket_id")) putString("ticket_id", it) }
        // The same rule holds for option ids: support_option_id is copied to option_id unless
        // option_id is already set.
        getString("support_option_id")?.let { if (!containsKey("option_id")) putString("option_id", it) }
    }

    /**
     * Unknown tags and screens that are not a TabsBaseFragment both give null.
     */
    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment

    /** Sends the merchant's answer on an order's complaint (e.g. a denied refund) as complaint feedback. */
    override fun getSupportLiveData(
        id: String?,
        page: String?,
        action: String?,
        actionEnabled: Boolean,
        type: String?,
        subType: String?,
        coroutineArg: CoroutineContext?,
        extra: String?
    ): LiveData<Resource<FeedbackResponse>> = liveData(coroutineArg ?: EmptyCoroutineContext) {
        // The builder runs this block once the LiveData gets an active observer, and loading goes
        // out first; with no coroutineArg it keeps the builder's default main dispatcher.
        emit(Resource.loading(null))
        // Maps page to the ticket issue, action to its sub issue, id to the order, type and
        // subType to the support option and sub option, and extra to the redressal type.
        val request = SupportFeedbackRequest(ticketIssue = page, ticketSubIssue = action, orderId = id,
            supportOption = type, supportSubOption = subType, redressalType = extra)
        // A new service and repository are built on every call, and a failure emits its message as
        // the error.
        SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant")).postComplaintFeedback(request)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, null)) }
    }

    /** Opens the help option for orders on the order the issue is about. */
    override fun showIssueDetail(issueDetail: SupportOrderIssueDetail?, label: String?, viewHost: ViewHost?) {
        // The bundle already has option_id, so screenArgs keeps it; the value comes from the
        // stored support data and is null when none is stored.
        val screen = createFragment("SupportOptionDetailFragment", bundleOf(
            "option_id" to AppPreferences.getSupportData()?.supportOrderOptionId,
            "order_id" to issueDetail?.orderId,
            "issue_detail" to issueDetail,
            "support_source" to arrayListOf(label),
        )) ?: return
        // Without a ViewHost, the screen is built but not shown.
        viewHost?.navigateToFragment(screen)
    }

    /** No caller asks the module for a details sheet. */
    override fun createDetailsSheet(
        title: String?,
        subtitle: String?,
        message: String?,
        actionText: String?,
        details: ArrayList<String>?,
        type: String?,
        tag: String?
    ): BaseBottomSheetFragment? = null
}
