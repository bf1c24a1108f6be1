package com.application.services.partner

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.screenByName

/**
 * Makes the home screen's tab pages from the server's tab links, by the link's host: the app's own
 * pages directly, a feature module's page through a placeholder that shows it once the module is
 * installed. Remembers which pager position each host got. The POS-menu page, the supplies page and
 * the module placeholder are made by class name: they observe through the merged dispatchers, which
 * join the build last, and a host whose page is not in the build gets no tab.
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
            "pos-menu" -> pageByName("$PAGES.ui.fragments.PosPlaceHolderMenuFragment") ?: return null
            "elsavo" -> pageByName("$PAGES.ui.fragments.elsavo.HPLandingFragment")?.also { args.putBoolean("key_is_tab_fragment", true) } ?: return null
            "doomsday" -> DoomsDayFragment.newInstance()
            "switch-owner-hub" -> EmptyFragment().also { args.putString(EmptyFragment.KEY_ACTION, EmptyFragment.ACTION_SWITCH_TO_OWNER_HUB) }
            "switch-orders" -> EmptyFragment().also { args.putString(EmptyFragment.KEY_ACTION, EmptyFragment.ACTION_SWITCH_TO_ORDERS) }
            else -> {
                val (module, page) = moduleTabs[host] ?: return null
                if (!featureManager.isInstalled(module) && module !in modules) modules += module
                // The placeholder's own arguments: module, page, and the page's arguments.
                pageByName("$PAGES.utils.dynamicfeatures.FeaturePlaceholderFragment")?.apply {
                    arguments = Bundle().apply {
                        putBundle("param3", args)
                        putString("param1", module)
                        putString("param2", page)
                    }
                } ?: return null
            }
        }
        if (fragment.arguments == null) fragment.arguments = args else fragment.arguments?.putAll(args)
        return fragment
    }

    private fun pageByName(className: String): TabsBaseFragment? = screenByName(className) as? TabsBaseFragment

    private companion object {
        const val PAGES = "com.application.services.partner"
    }
}
