package com.application.services.partner.soa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.soa.soa.PayoutCycleDetailsFragment
import com.application.services.partner.soa.soa.StatementsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.OrderFeatureNavigator

/**
 * Entry class of the payouts module (zmfeaturesoa), loaded by name through getFeatureNavigator:
 * the payout and statements pages the router's finance links name; names not listed yield null.
 */
class SOAFeatureImpl : OrderFeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        "PayoutCycleDetailsFragment" -> PayoutCycleDetailsFragment().apply { arguments = forwardedArgs }
        "StatementsFragment" -> StatementsFragment()
        else -> null
    }

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
