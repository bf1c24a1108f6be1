/*
 * Hosts a two-page offers screen: a view pager with a tab layout, a toolbar, a nav drawer button
 * and an optional tooltip overlay, all built once the view stub is inflated. Incoming deep links
 * either post navigation onto the pager after the fragment resumes, open promo or approval
 * screens, or go back to the activity. Fragment-result listeners on the parent and child managers
 * connect it to sibling and page fragments. Back presses and screen-view events first return the
 * pager to its first tab.
 */
package com.application.services.partner.offer.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.ads.view.FragmentClickListener
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.ads.view.FragmentRunnable
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.databinding.TipDialogBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.offer.ui.customoffer.FragmentResultListener
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.databinding.CampaignCreationStatusBinding
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setButtonData
import com.google.android.material.tabs.TabLayoutMediator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextOrHide

class OffersHomeFragment :
    TabsBaseFragment(),
    ViewInteractionListener {
    companion object Factory {
        private const val KEY_IS_BOTTOM_TAB_MODE = "is_bottom_tab_mode"

        fun newInstance(
            bundle: Bundle?,
            isBottomTabMode: Boolean,
        ): OffersHomeFragment =
            OffersHomeFragment().apply {
                // The flag is written before the caller's bundle is merged, so a caller bundle
                // that holds the same key overrides isBottomTabMode.
                arguments =
                    Bundle().apply {
                        putBoolean(KEY_IS_BOTTOM_TAB_MODE, isBottomTabMode)
                        bundle?.let {
                            putAll(it)
                        }
                    }
            }
    }

    class TabPagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        /**
         * Filled by createFragment, keyed by page position; a later creation for the same position
         * replaces the earlier entry.
         */
        val fragments = LinkedHashMap<Int, Fragment>()

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Exactly two pages: position 0 is the offer-type page and every other position, in
            // practice 1, is the track-offers page.
            val fragment = if (position == 0) OfferTypeFragment() else TrackOffersFragment()
            fragments[position] = fragment
            return fragment
        }
    }

    override fun routeDeepLink(
        uri: Uri?,
        clickSource: Bundle?,
    ) {
        // A null uri is ignored rather than passed on to the activity.
        if (uri == null) return

        val host: String? = uri.host
        // Holds only the first path segment, which becomes hostText when the link uses the web
        // host.
        val pathSegments: String? = uri.pathSegments.firstOrNull()

        // On the web host the first path segment takes the place of the host
        val (hostText: String?, pathFirst: String?) =
            if (host?.equals("www.partner-site.example", ignoreCase = true) == true) {
                // For example, a web link with path /offers/track gives hostText "offers" and
                // pathFirst "track", just as a link with host "offers" and path /track does.
                pathSegments to (uri.pathSegments.getOrNull(1))
            } else {
                host to (uri.pathSegments.getOrNull(0))
            }

        when (hostText) {
            "offers" -> {
                when (pathFirst) {
                    "promo-create", "offer-details", "offer-config", "offer-config-v2" -> {
                        // launchWhenResumed waits until the fragment is resumed, and the post then
                        // runs after pending view work, so the pager exists when the runnable
                        // executes; the safe calls make the step do nothing if the binding has
                        // been cleared.
                        lifecycleScope.launchWhenResumed {
                            viewBinding?.viewPager?.post(
                                DeepLinkRunnable(this@OffersHomeFragment, uri, clickSource),
                            )
                        }
                    }

                    "track" -> {
                        lifecycleScope.launchWhenResumed {
                            viewBinding?.viewPager?.post(FragmentRunnable(this@OffersHomeFragment, 3))
                        }
                    }
                }
            }

            "promos" -> {
                lifecycleScope.launchWhenResumed {
                    (activity as? BaseActivity)?.showFragment(
                        PromoHomeFragment.newInstanceForTabFrag(true),
                    )
                }
            }

            "approval", "ad-approval-detail" -> {
                // The approval fragment is added first and then handed the same uri and click
                // source, so it can route on the link's path itself.
                val adApprovalFragment = GrowthApprovalHomeFragment()
                addFragment(adApprovalFragment)
                adApprovalFragment.routeDeepLink(uri, clickSource)
            }

            "track-approval" -> {
                addFragment(GrowthApprovalTrackingFragment())
            }

            else -> (activity as? DeepLinkHandler)?.routeDeepLink(uri, clickSource)
        }
    }

    /**
     * Set in onViewStubInflated and cleared in onDestroyView, so every use goes through safe
     * calls.
     */
    var viewBinding: CampaignCreationStatusBinding? = null
    /**
     * Bound to the same stub view as viewBinding; updateTooltip throws if it runs before
     * onViewStubInflated has set this.
     */
    lateinit var toolTipOverlayBinding: TipDialogBinding
    var isBottomTabMode = true

    override fun sendScreenView(tabPos: Int) {
        super.sendScreenView(tabPos)
        // Each screen-view event sends the pager back to its first tab before the tap event is
        // logged.
        resetToFirstTab()
        AnalyticsEvent2(
            "offers_tab_tap",
            arrayOf("bottom_navigation", MerchantPrefs.getResId()),
        ).send()
    }

    override fun onViewStubInflated(
        stubView: View,
        savedInstanceState: Bundle?,
    ) {
        Analytics.start("offers_screen")
        viewBinding = CampaignCreationStatusBinding.bind(stubView)
        toolTipOverlayBinding = TipDialogBinding.bind(stubView)
        // A missing flag or missing arguments both count as bottom-tab mode.
        isBottomTabMode =
            arguments?.getBoolean(
                KEY_IS_BOTTOM_TAB_MODE,
                true,
            ) ?: true
        tooltipData =
            arguments?.getParcelable(
                "data_tooltip_box_overlay",
            )
        // The overlay is shown only when the arguments carried tooltip data under this key.
        hasTooltip = tooltipData != null
        viewBinding?.toolbar?.run {
            val title =
                if (MerchantPrefs.isLorvaBexModeEnabled()) {
                    ResourceUtils2.mContext.resources.getString(R.string.marketing)
                } else {
                    null
                }
            // The null branch falls through to the default title, so the marketing title appears
            // only when that mode is enabled.
            setTitle(title ?: ResourceUtils2.mContext.resources.getString(R.string.offers_and_discounts))
        }
        viewBinding?.toolbar?.setNavigationOnClickListener(FragmentClickListener(this, 3))
        viewBinding?.navDrawerView?.setClickListener(NavDrawerClickCallback(this))
        // Bottom-tab mode shows the nav drawer button and no toolbar icon; otherwise the toolbar
        // gets a back arrow and the drawer button is hidden.
        if (isBottomTabMode) {
            viewBinding?.toolbar?.navigationIcon = null
            viewBinding?.navDrawerView?.visibility = View.VISIBLE
        } else {
            viewBinding?.toolbar?.navigationIcon =
                ResourceUtils2.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    ResourceUtils2.mContext.theme,
                )
            viewBinding?.navDrawerView?.visibility = View.GONE
        }
        viewBinding?.viewPager?.adapter = TabPagerAdapter(this)
        viewBinding?.run {
            tabLayout?.let { tabs ->
                viewPager?.let { pager ->
                    TabLayoutMediator(tabs, pager, OffersTabCallback(this@OffersHomeFragment)).attach()
                }
            }
        }
        viewBinding?.viewPager?.registerOnPageChangeCallback(OffersPageChangeCallback(this))

        // Swiping is turned off, so pages change only through the tabs or through code such as
        // resetToFirstTab.
        viewBinding?.viewPager?.isUserInputEnabled = false
        // These listeners are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed; the parent-manager keys receive results from sibling or parent fragments.
        parentFragmentManager.setFragmentResultListener(
            "offers_action",
            viewLifecycleOwner,
            FragmentResultListener(this, 1),
        )

        // Registered on the child manager, so it receives results that the pager's own pages send
        // through their parent manager.
        childFragmentManager.setFragmentResultListener(
            "active_offers_count",
            viewLifecycleOwner,
            FragmentCallbacks(this, 4),
        )
        parentFragmentManager.setFragmentResultListener(
            "open_track_offers",
            viewLifecycleOwner,
            OffersTabCallback(this),
        )
        updateTooltip()
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("growth_offers_home_page", MerchantPrefs.getResId()),
            isImpression = true,
        ).send()
        // Paired with the start call above so that the measurement covers only the setup of the
        // view.
        Analytics.stop("offers_screen")
    }

    var tooltipData: TooltipBoxWithOverlayData? = null
    var hasTooltip = false

    fun updateTooltip() {
        // The overlay root is looked up by id and may be missing, in which case only the
        // visibility step is skipped.
        toolTipOverlayBinding.root
            .findViewById<ConstraintLayout>(com.application.services.partner.R.id.overlayRootLayout)
            ?.setVisibility(
                if (hasTooltip) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
        if (hasTooltip) {
            toolTipOverlayBinding.tvTipTitle.setTextOrHide(tooltipData?.title)
            toolTipOverlayBinding.tvTipDesc.setTextOrHide(tooltipData?.desc)
            (toolTipOverlayBinding.backButton as? SushiButton)?.setButtonData(tooltipData?.negBtnData)
            toolTipOverlayBinding.backButton.setClickListener(TooltipBackClickListener(this))
            (toolTipOverlayBinding.okayButton as? SushiButton)?.setButtonData(tooltipData?.posBtnData)
            toolTipOverlayBinding.okayButton.setClickListener(TooltipOkayClickListener(this))
        } else {
            // Without a tooltip the tab layout instead gets the small spacing dimension as its
            // elevation.
            viewBinding?.tabLayout?.elevation =
                ResourceUtils2.mContext.resources.getDimension(
                    com.application.services.partner.R.dimen.sushi_spacing_pico,
                )
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Child-attach events are passed on to the fragment tagged "PromoHomeFragment" in the
        // activity's manager, if one exists.
        val promoHomeFragment =
            (activity as? BaseActivity)?.supportFragmentManager?.findFragmentByTag(
                "PromoHomeFragment",
            )
        promoHomeFragment?.onAttachFragment(childFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped again here in case the view is destroyed before setup has finished.
        Analytics.stop("offers_screen")
        viewBinding = null
    }

    /**
     * Returns true only when a tab after the first is selected and the pager was moved, with
     * smooth scrolling, to page 0. For example, selected position 1 gives setCurrentItem(0, true)
     * and true. Position 0, a null binding or a missing tab layout all give false.
     */
    fun resetToFirstTab(): Boolean =
        viewBinding?.tabLayout?.selectedTabPosition?.takeIf { position ->
            position > 0
        }?.run {
            viewBinding?.viewPager?.setCurrentItem(0, true)
            true
        } ?: false

    override fun onBackPressed(): Boolean {
        // The empty result is sent on every back press, before it is decided whether the press is
        // consumed.
        parentFragmentManager.setFragmentResult(
            "result_update_res_growth_stats",
            bundleOf(),
        )
        // Consumes the press only by leaving the second tab; on the first tab it returns false so
        // the caller handles back.
        if (resetToFirstTab()) {
            return true
        }
        return false
    }

    /**
     * The layout comes from the feature module's R, not from the partner app's R used for the
     * drawables and dimensions above.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_offers_home
}
