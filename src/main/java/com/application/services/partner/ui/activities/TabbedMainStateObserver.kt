/*
 * Applies each tab-configuration resource to the main activity's screen. A loading state only
 * shows the progress view; any other state rebuilds the bottom navigation menu and its badges,
 * builds the pager's fragment list through the view model's fragment provider, resets the pager to
 * the first page, and sets colors, the business switch and the subtitle. The same instance is
 * invoked on every emission, so its one field keeps the password-flag observer from being
 * registered more than once.
 */
package com.application.services.partner.ui.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.support.screens.resoffline.LiveDataObserver
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.partner.ui.snippet.model.IconConfig
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

class TabbedMainStateObserver(private val activity: TabbedMainActivity) : (Resource<TabsConfig>) -> Unit {

        /**
         * Set on the first non-loading emission and never cleared, so later emissions skip the
         * observe call.
         */
        private var verifyPasswordObserved = false

        override fun invoke(resource: Resource<TabsConfig>) {
            // Returns before touching the menu or pager, so whatever the previous emission built
            // stays in place while loading.
            if (resource.status == Resource.ResourceStatus.LOADING) {
                activity.binding.progressView.visibility = View.VISIBLE
                activity.binding.switchBusiness.visibility = View.GONE
                return
            }

            activity.binding.progressView.visibility = View.GONE
            activity.binding.viewLine.visibility = View.VISIBLE

            activity.binding.navView.menu.clear()
            val tabInfoData = resource.data
            val tabs = tabInfoData?.tabList

            Analytics.logEvent("tabbed_init")

            activity.binding.navView.menu.clear()
            // Menu item ids are the tab's list index, and getOrCreateBadge uses that same id to
            // badge tabs marked new.
            tabs?.forEachIndexed { index, data ->
                activity.binding.navView.menu.add(0, index, 0, data.title)?.apply {
                    icon = SushiIconDrawable.Builder(activity).apply { setCode(IconConfig.glyph(data.icon)) }.drawable
                }
                if (data.isNew == true) {
                    activity.binding.navView.getOrCreateBadge(index)
                }
            }

            activity.tabFragments?.fragments = activity.mainViewModel.let { viewModel ->
                if (tabs != null) {
                    val provider = viewModel.tabFragmentProvider
                    val featureManager = viewModel.featureManager
                    val fragments = ArrayList<TabsBaseFragment>()
                    val modules = ArrayList<String>()
                    var position = 0
                    // position counts only tabs that produced a fragment: with three tabs where
                    // the second yields null, the third gets position 1.
                    for (tab in tabs) {
                        val uri = tab.deeplink?.let { UriUtils.parseUri(it) }
                        val host = uri?.host
                        val fragment = provider.createFragment(
                            host,
                            featureManager,
                            modules,
                            tab.id,
                            uri?.lastPathSegment,
                            uri,
                        )
                        if (fragment != null) {
                            // remembers which pager position belongs to each deeplink host
                            provider.tabPositions[host!!] = position
                            fragments.add(fragment)
                            // Only an explicit true marks a fragment as the default tab.
                            fragment.isDefaultTab = tab.isDefault == true
                            position++
                        }
                    }
                    // The same modules list is handed to every createFragment call, then requested
                    // once after the loop.
                    featureManager.requestInstalls(modules)
                    fragments.toList()
                } else {
                    // A null tab list leaves the pager with no fragments.
                    emptyList()
                }
            }

            activity.updateMenuBadge()

            // The menu-score badge appears only when the stored flag is on and the score has not
            // yet been calculated.
            val menuScoreEnabled = AppPreferences.getPreferenceBoolean(
                "is_menu_score_v2_enabled",
                false,
            ) && !AppPreferences.isMenuScoreCalculated()
            if (menuScoreEnabled) {
                val tabIndex = activity.mainViewModel.getTabIndex("menu_v3")
                // If getTabIndex finds no such tab, the null skips the badge.
                tabIndex?.toInt()?.let {
                    val badgeDrawable = activity.binding.navView.getOrCreateBadge(it)
                    val colorId = ResourceUtils2.mContext.resources.getColor(
                        R.color.sushi_red_500,
                        ResourceUtils2.mContext.theme,
                    )
                    badgeDrawable.setBackgroundColor(colorId)
                }
            }

            // The adapter is reassigned on every emission and then notified, so the pager picks up
            // the new fragment list and starts on page 0.
            activity.binding.homeViewPager.adapter = activity.tabFragments
            activity.tabFragments?.notifyDataSetChanged()
            activity.binding.homeViewPager.setCurrentItem(0)

            activity.binding.navView.setOnNavigationItemSelectedListener(BottomNavItemSelectedListener(activity))

            // Colors apply only when both are present; a string that Color.parseColor cannot read
            // throws.
            val primaryColor = tabInfoData?.activeColor
            val secondaryColor = tabInfoData?.inactiveColor
            if (primaryColor != null && secondaryColor != null) {
                val colors = intArrayOf(
                    Color.parseColor(secondaryColor),
                    Color.parseColor(primaryColor),
                )
                // State order pairs with the colors above: an unchecked item gets the inactive
                // color and a checked item the active one.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                )
                val navColorList = ColorStateList(states, colors)

                activity.binding.navView.setItemIconTintList(navColorList)
                activity.binding.navView.setItemTextColor(navColorList)
            }
            PartnerUtils.navigateToDeepLinkFromNotification(activity, null)


            activity.mainViewModel.cancelNotification()
            if (!verifyPasswordObserved) {
                verifyPasswordObserved = true
                activity.mainViewModel
                    .verifyPasswordFlag
                    .observe(activity, LiveDataObserver(VerifyPasswordFlagObserver(activity)))
            }

            // Swiping is disabled, so pages change only through the navigation listener set above.
            activity.binding.homeViewPager.isUserInputEnabled = false

            // The switch shows only when the remote flag is on and some tab's deeplink contains
            // either switch-owner-hub or switch-orders.
            activity.binding.switchBusiness.visibility =
                if (RemoteConfig.getBoolean("should_show_owner_hub_mode")) {
                    if (tabInfoData?.tabList?.firstOrNull {
                            it.deeplink?.contains("switch-owner-hub") == true ||
                                it.deeplink?.contains("switch-orders") == true
                        } != null
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
            // With the mode enabled the subtitle reads the orders string; otherwise the null falls
            // through the elvis to the business string.
            activity.binding.subtitleText.text =
                if (AppPreferences.isLorvaBexModeEnabled()) {
                    ResourceUtils2.mContext.getString(R.string.orders)
                } else {
                    null
                }
                    ?: ResourceUtils2.mContext.getString(R.string.business)
        }

}
