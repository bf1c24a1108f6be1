package com.application.services.partner

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment

/**
 * Makes the home screen's tab pages from the server's tab links, by the link's host: the app's own
 * pages directly, a feature module's page through a placeholder that shows it once the module is
 * installed. Remembers which pager position each host got.
 */
open class TabFragmentProvider {
    val tabPositions = HashMap<String, Int>()

    /** Feature module and page of each module-backed tab host. */
    private val moduleTabs = mapOf(
        "order" to ("zmfeatureorder" to "OrdersFragment"),
        "customer-issues" to ("zmfeatureorder" to "CustomerIssueFragment"),
        "feedback" to ("zmfeatureorder" to "FeedbackFragment"),
        "menu_v3" to ("zmfeaturemenu" to "MenuFragment"),
        "owner-hub" to ("zmfeaturestats" to "LorvaBexHomeFragment"),
        "insights" to ("zmfeaturestats" to "InsightsFragment"),
        "growth-centre" to ("zmfeatureepicentre" to "GrowthCentreFragment"),
    )

    /**
     * The page of a tab, or null for a host no page answers. A module page whose module is not
     * installed yet adds the module to modules, for the caller to install.
     */
    fun createFragment(
        host: String?,
        featureManager: FeatureInstallManager,
        modules: MutableList<String>,
        tabId: Int?,
        pathSegment: String?,
        uri: Uri?,
    ): TabsBaseFragment? {
        val args = Bundle().apply {
            tabId?.let { putInt("tab_id", it) }
            putString("deeplink", uri?.toString())
            putString("path", pathSegment)
        }
        val fragment: TabsBaseFragment = when (host) {
            "pos-menu" -> PosPlaceHolderMenuFragment()
            "elsavo" -> HPLandingFragment().also { args.putBoolean("key_is_tab_fragment", true) }
            "doomsday" -> DoomsDayFragment.newInstance()
            "switch-owner-hub" -> EmptyFragment().also { args.putString(EmptyFragment.KEY_ACTION, EmptyFragment.ACTION_SWITCH_TO_OWNER_HUB) }
            "switch-orders" -> EmptyFragment().also { args.putString(EmptyFragment.KEY_ACTION, EmptyFragment.ACTION_SWITCH_TO_ORDERS) }
            else -> {
                val (module, page) = moduleTabs[host] ?: return null
                if (!featureManager.isInstalled(module) && module !in modules) modules += module
                FeaturePlaceholderFragment.newInstance(module, page, args)
            }
        }
        if (fragment.arguments == null) fragment.arguments = args else fragment.arguments?.putAll(args)
        return fragment
    }}
