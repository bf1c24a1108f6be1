package com.application.services.partner.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.statistics.view.DeliveredOrdersDetailsFragment
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.SupportFeatureNavigator
import lorvabex.pages.analytics.AnalyticsFragment
import lorvabex.fragment.LorvaBexHomeFragment
import lorvabex.fragment.ReportingOutletBreakdownFragment
import lorvabex.fragment.ReportingPagerBaseFragment
import lorvabex.pages.download.reporting.DownloadReportingFragment

/**
 * Entry class of the stats module (zmfeaturestats), loaded by name through getFeatureNavigator:
 * the insights page (the insights link and tab, and no name), the owner hub's home (owner-hub), the reporting link's tabs and its report pages the router's links
 * name, the delivered and rejected orders' details; names not listed yield null.
 */
class StatsFeatureImpl : SupportFeatureNavigator {
    override fun createFeatureIntent(context: Context): Intent = Intent(context, TabbedMainActivity::class.java)

    override fun createFragment(featureName: String?, forwardedArgs: Bundle?): Fragment? = when (featureName) {
        null, "InsightsFragment", "StatisticsHomeFragment" -> StatisticsHomeFragment().apply { arguments = forwardedArgs }
        "LorvaBexHomeFragment" -> LorvaBexHomeFragment().apply { arguments = forwardedArgs }
        "ReportingPagerBaseFragment" -> ReportingPagerBaseFragment().apply { arguments = forwardedArgs }
        // The link's outlets and reports come as text (selected_res_ids=101,202): the page's lists.
        "DownloadReportingFragment" -> forwardedArgs?.getBundle("deeplink_params").let { link ->
            fun ids(key: String) = link?.getString(key)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            DownloadReportingFragment.newInstance(link, ids("selected_res_ids"), ids("selected_tab_ids"))
        }
        // delivered-order-details (arg_detail_type 1) and rejected-order-details (2): the page's details type
        "DeliveredOrderDetailsFragment" -> DeliveredOrdersDetailsFragment.newInstance(forwardedArgs?.getInt("arg_detail_type", 1) ?: 1)
        "AnalyticsFragment" -> AnalyticsFragment().apply { arguments = Bundle().apply { putBundle("bundle", forwardedArgs) } }
        "ReportingOutletBreakdownFragment" -> ReportingOutletBreakdownFragment().apply {
            arguments = Bundle().apply { putBundle("arg_reporting_breakdown_bundle", forwardedArgs) }
        }
        else -> null
    }

    override fun createFeatureFragment(tag: String?, forwardedArgs: Bundle?): TabsBaseFragment? =
        createFragment(tag, forwardedArgs) as? TabsBaseFragment
}
