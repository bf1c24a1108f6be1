package com.application.services.partner.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.OrderRejectionFragment
import com.application.services.partner.order.ui.fragments.PastOrdersFragment
import com.application.services.partner.order.ui.fragments.PosPlaceHolderOrderFragment
import com.application.services.partner.order.ui.fragments.RiderLocationFragment
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.order.ui.fragments.timeout.TimeoutFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.dynamicfeatures.OrderFeatureNavigator

/**
 * Entry class of the order module (zmfeatureorder), loaded by name through getFeatureNavigator:
 * maps the string ids its callers pass (the home's tabs, the deep-link router) to order screens; a POS outlet's
 * orders tab is the POS page.
 * Ids that are not listed yield null. Screens that don't compile yet are made by class name (null
 * until they do).
 */
class OrderFeatureImpl : OrderFeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        "OrderDetailFragment" -> OrderDetailFragment().apply { arguments = forwardedArgs }
        "OrderRejectionFragment" -> OrderRejectionFragment().apply { arguments = forwardedArgs }
        "FeedbackFragment" -> FeedbackFragment().apply { arguments = forwardedArgs }
        "OrdersFragment" -> (if (AppPreferences.isPosRes()) PosPlaceHolderOrderFragment() else OrderFragment()).apply { arguments = forwardedArgs }
        "PastOrderFragment" -> PastOrdersFragment().apply { arguments = forwardedArgs }
        "OrderRefundBottomSheet" -> OrderRefundBottomSheet().apply { arguments = forwardedArgs }
        "ComplaintDetailFragment" -> ComplaintDetailFragment().apply { arguments = forwardedArgs }
        "CustomerIssueFragment" -> CustomerIssuesFragment().apply { arguments = forwardedArgs }
        "ReviewDetailFragment" -> ReviewDetailFragment().apply { arguments = forwardedArgs }
        "RiderLocationFragment" -> RiderLocationFragment().apply { arguments = forwardedArgs }
        "ReviewFragment" -> ReviewsFragment().apply { arguments = forwardedArgs }
        "OrderTimeoutFragment" -> TimeoutFragment().apply { arguments = forwardedArgs }
        "ReportReviewOptionsFragment" -> ReportReviewOptionsFragment().apply { arguments = forwardedArgs }
        "ReportReviewFragment" -> ReportReviewFragment().apply { arguments = forwardedArgs }
        else -> null
    }

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
