/*
 * Runs the growth home tab: it builds a list of growth, offer and snippet cards, opens the promo,
 * ads, offers or approval pages when a card is tapped or a deep link arrives, and shows an
 * optional tooltip overlay. When the view is inflated it binds the layout, gets the view model,
 * wires observers and listeners, and asks for data once. Each list emission from the view model
 * refills the adapter and then redraws the tooltip. The card and deep-link handlers both end in
 * the same open helpers, which push pages through the host activity when it is a BaseActivity, and
 * they log an analytics event for most taps.
 */
package com.application.services.partner.base

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.AdsDiyHomeFragment
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.base.viewrenderers.GrowthHomeRvData
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.data.navigateToDeepLink
import com.application.services.partner.databinding.TipDialogBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.viewrenderer.OfferCardData
import com.application.services.partner.promos.databinding.GrowthHomeFragmentBinding
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.DeeplinkItem
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.onClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.buttons.SushiButton

@Suppress("TooManyFunctions")
class GrowthHomeFragment : TabsBaseFragment(), ListItemListener, ViewInteractionListener {
    /**
     * Set in onViewStubInflated and nulled in onDestroyView, so callbacks that outlive the view
     * reach it through safe calls and do nothing.
     */
    private var fragmentBinding: GrowthHomeFragmentBinding? = null
    /**
     * Bound to the same inflated root as fragmentBinding, so the tooltip views are looked up
     * inside this screen's layout.
     */
    private lateinit var toolTipOverlayBinding: TipDialogBinding

    var viewModel: GrowthHomeViewModel? = null
    private lateinit var mAdapter: ListItemAdapter
    /**
     * Read from the arguments each time the view is inflated; its presence alone decides whether
     * the tooltip starts visible.
     */
    private var tooltipData: TooltipBoxWithOverlayData? = null

    companion object {}

    override fun getLayoutResId(): Int = R.layout.growth_home_fragment
    /**
     * Built on first use, so the activity is cast to ViewHost only then, and a host that is not a
     * ViewHost passes null.
     */
    private val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, this, "growth_screen")
    }

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        Analytics.start("growth_home_screen")
        fragmentBinding = GrowthHomeFragmentBinding.bind(view)
        toolTipOverlayBinding = TipDialogBinding.bind(view)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(GrowthHomeViewModel::class.java)
        tooltipData = arguments?.getParcelable("data_tooltip_box_overlay")
        // The flag lives in the view model, and showTooltip reads only this flag, not tooltipData,
        // to decide visibility.
        viewModel?.show_gpt_tool_tip = tooltipData != null
        fragmentBinding?.imgNavDrawer?.onClick {
            val activityInstance = activity
            if (activityInstance is BaseActivity) {
                activityInstance.openNavDrawer()
            }
        }
        // The renderer list is the base curator's renderers with the growth curator's renderers
        // appended; if no view model exists the adapter starts with no renderers.
        mAdapter = ListItemAdapter(
            viewModel?.let { viewmodel ->
                viewmodel.curator.getRenderers(this).also { renderers ->
                    renderers.addAll(viewmodel.growthHomeCurator.provideRendererList(this))
                }
            } ?: ArrayList(),
        )
        fragmentBinding?.rvCampaigns?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // Data arrives before the tooltip is drawn, so the overlay is re-checked and its click
        // listeners rebound on every emission.
        viewModel?.growthHomeData?.observe(viewLifecycleOwner) {
            mAdapter.setData(it)
            showTooltip()
        }
        // Tab events carry a position and a screen tag; only events tagged for this screen count
        // as a screen view of that position.
        viewModel?.tabEvent?.observe(viewLifecycleOwner) { it ->
            it?.let { pair ->
                if (pair.second == "growth_screen") {
                    sendScreenView(pair.first)
                }
            }
        }

        // Scoped to the view lifecycle, so an approval result sent while this view exists triggers
        // one more data refresh and the listener goes away with the view.
        parentFragmentManager.setFragmentResultListener("result_approval_action", viewLifecycleOwner) { _, _ ->
            viewModel?.refreshHomeData()
        }

        viewModel?.refreshHomeData()

        // The spinner is switched off straight after the request rather than when data returns,
        // and the isAdded check skips the refresh once the fragment is detached.
        fragmentBinding?.swipeRefresh?.setOnRefreshListener {
            if (isAdded) {
                viewModel?.refreshHomeData()
            }
            fragmentBinding?.swipeRefresh?.isRefreshing = false
        }

        // When this fragment sits above others in the back stack it shows a back arrow that
        // triggers the activity's back handling, and hides the drawer button.
        if (parentFragmentManager.backStackEntryCount > 0) {
            fragmentBinding?.toolbar?.let { toolBar ->
                val backIcon: Drawable = ResourceUtils.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    ResourceUtils.mContext.theme,
                )
                toolBar.navigationIcon = backIcon
                toolBar.setNavigationOnClickListener { activity?.onBackPressed() }
                toolBar.contentInsetStartWithNavigation =
                    ResourceUtils.mContext.resources
                        .getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_femto)
            }
            fragmentBinding?.imgNavDrawer?.visibility = View.GONE
        }

        Analytics.stop("growth_home_screen")
    }

    override fun onBackPressed(): Boolean {
        // Sends an empty result under this key to any listener on the parent fragment manager each
        // time back is handled here, then returns false.
        parentFragmentManager.setFragmentResult("result_update_res_growth_stats", bundleOf())
        return false
    }

    /**
     * The when branches are checked in order, so an item matching several types, for example a
     * card that is also a ClickableItem, only ever takes the first matching branch.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        when (item) {
            is GrowthHomeRvData -> {
                // Card type and delivery flag go straight to handleCardAction; this branch logs no
                // event of its own.
                handleCardAction(item.cardType, item.isAdDelivered)
            }

            is GrowthCardData -> {
                // A card with no main body passes null type, which handleCardAction ignores, yet
                // the tap event is still logged with null title and subtitle.
                handleCardAction(item.mainBody?.cardType, item.mainBody?.isAdDelivered)
                AnalyticsEvent(
                    "growth_card_tap",
                    arrayOf("growth_screen", AppPreferences.resId, item.mainBody?.title, item.mainBody?.subtitle),
                    highPriority = true,
                ).track()
            }

            is OfferCardData -> {
                // A null or blank deeplink opens nothing, while the offer tap event below is still
                // logged.
                item.deeplink
                    ?.takeIf { it.isNotBlank() }
                    ?.let { Uri.parse(it) }
                    ?.let {
                        navigateToDeepLink(it)
                    }
                AnalyticsEvent(
                    "growth_offer_card_tap",
                    arrayOf(
                        "growth_screen",
                        AppPreferences.resId,
                        "${item.mainBody?.title} ${item.mainBody?.subtitle}",
                        "${item.offerId}",
                        "offer_card",
                        item.footers?.firstOrNull()?.title,
                    ),
                    highPriority = true,
                ).track()
            }

            is ImageSnippetData -> {
                item.deeplink
                    ?.takeIf { it.isNotBlank() }
                    ?.let { Uri.parse(it) }
                    ?.let {
                        navigateToDeepLink(it)
                    }
                // Logged whether or not a deeplink was present, with the raw deeplink value as a
                // parameter.
                AnalyticsEvent(
                    "deeplink_tap",
                    arrayOf("growth_screen", AppPreferences.resId, item.deeplink),
                    highPriority = true,
                ).track()
            }

            is LeftImageWithTitleAndSubtitleData -> {
                item.deeplink
                    ?.takeIf { it.isNotBlank() }
                    ?.let { Uri.parse(it) }
                    ?.let {
                        navigateToDeepLink(it)
                    }
                // Title and subtitle are logged as plain strings, or null when absent.
                AnalyticsEvent(
                    "growth_card_tap",
                    arrayOf(
                        "growth_screen",
                        AppPreferences.resId,
                        item.title?.text?.toString(),
                        item.subtitle?.text?.toString(),
                    ),
                    highPriority = true,
                ).track()
            }
            is ClickableItem -> {
                item.clickAction.let { clickAction ->
                    clickActionHandler.handleClickAction(clickAction)
                }
            }
            is DeeplinkItem -> {
                // Unlike the snippet branches above, the tap event here is logged only when a
                // non-blank deeplink was parsed and opened.
                item.deeplink?.takeIf { it.isNotBlank() }?.let {
                    Uri.parse(it)?.let { deepLink ->
                        navigateToDeepLink(deepLink)

                        AnalyticsEvent(
                            "deeplink_tap",
                            arrayOf("growth_screen", AppPreferences.resId, item.deeplink),
                            highPriority = true,
                        ).track()
                    }
                }
            }
        }
    }

    /**
     * Maps a card type to its page: 0 opens promos, 1 opens ads, 2 opens offers with no link; null
     * or any other value does nothing.
     */
    private fun handleCardAction(
        cardType: Int?,
        isAdDelivered: Boolean?
    ) {
        when (cardType) {
            0 -> {
                openPromoScreen()
                AnalyticsEvent(
                    "growth_promo_tap",
                    arrayOf("growth_screen", AppPreferences.resId, AppPreferences.userId),
                ).track()
            }

            1 -> {
                // A null delivery flag counts as false, so the ads page gets 0 instead of 1.
                openAdsScreen(null, isAdDelivered ?: false)
                AnalyticsEvent(
                    "growth_ad_campaign_tap",
                    arrayOf("growth_screen", AppPreferences.resId, AppPreferences.userId),
                ).track()
            }

            2 -> openOffersScreen(null, null)
        }
    }

    override fun onItemAction(item: ListItem, position: Int, action: String?) {
    }

    /**
     * The delivery flag is sent to the ads page as 1 when true and 0 when false.
     */
    private fun openAdsScreen(uri: Uri?, isAdDelivered: Boolean) {
        (activity as? BaseActivity)?.addFragment(
            AdsDiyHomeFragment.newInstance(uri, if (isAdDelivered) 1 else 0)
        )
    }

    private fun openPromoScreen() {
        (activity as? BaseActivity)?.addFragment(
            PromoHomeFragment.newInstanceForTabFrag(true),
        )
    }

    /**
     * The offers page receives the link right after being added, not after a post; with null uri
     * and bundle, as from a card tap, it gets nothing to route.
     */
    private fun openOffersScreen(uri: Uri?, bundle: Bundle?) {
        val fragment = OffersHomeFragment.newInstance(null, false)
        (activity as? BaseActivity)?.addFragment(
            fragment,
        )
        fragment.routeDeepLink(uri, bundle)
    }

    @Suppress("ComplexMethod")
    override fun routeDeepLink(uri: Uri?, deepLinkTransitionData: Bundle?) {
        if (uri != null) {
            // Only a partner web link whose path is exactly one segment, growth, counts as legacy;
            // it is then read from segment 0 and lands in the empty growth branch.
            val isLegacyMerchantWebDeeplink = uri.host.equals("www.partner-web.example", ignoreCase = true) && uri.pathSegments.size == 1 && uri.pathSegments.firstOrNull() == "growth"
            val isMerchantWebUrlDeepLink = uri.host.equals("www.partner-web.example", ignoreCase = true) && !isLegacyMerchantWebDeeplink
            // On partner web links the route key is the second path segment
            val segmentsIndex = if (isMerchantWebUrlDeepLink) 1 else 0
            // Example: a partner web link with segments [x, offers] gives key offers; a link with
            // no path segments, such as host promos, uses the host as the key.
            val deepLinkRedirectionKey = if (uri.pathSegments.isNotEmpty()) {
                uri.pathSegments.getOrNull(segmentsIndex) ?: uri.host
            } else {
                uri.host
            }

            // Example: segments [x, ads, ad-list-detail] give second key ad-list-detail, so that
            // branch runs and not the ads branch.
            val deepLinkRedirectionSecondKey = uri.pathSegments.getOrNull(2) ?: deepLinkRedirectionKey

            when (deepLinkRedirectionSecondKey) {
                "offer-config",
                "offers",
                "track",
                "offer-details",
                "offer-config-v2"
                -> {
                    openOffersScreen(uri, deepLinkTransitionData)
                }
                "promos" -> {
                    openPromoScreen()
                    AnalyticsEvent(
                        "growth_promo_tap",
                        arrayOf("growth_screen", AppPreferences.resId, AppPreferences.userId),
                    ).track()
                }
                "promo-info" -> {
                    uri.getQueryParameter("category")
                    val activity = activity as? BaseActivity
                    if (activity != null) {
                        val fragmentManager = parentFragmentManager
                        // If isReviewPushedInGraph reports the promo page for this tag, the link
                        // goes to that existing page and no second copy is added.
                        if (isReviewPushedInGraph(fragmentManager, "PromoHomeFragment")) {
                            (fragmentManager.findFragmentByTag("PromoHomeFragment") as? DeepLinkHandler)
                                ?.routeDeepLink(uri, deepLinkTransitionData)
                            return
                        }
                        val promoFragment = PromoHomeFragment.newInstanceForTabFrag(true)
                        activity.addFragment(
                            promoFragment,
                        )
                        // Routed once the add has run: until attached the new page can open nothing.
                        activity.window.decorView.post { promoFragment.routeDeepLink(uri, deepLinkTransitionData) }
                    }
                }
                "growth" -> {
                }
                "ads" -> {
                    // The ads page gets the delivered flag only when the first key is
                    // ad-list-detail, for example segments [ad-list-detail, x, ads] on a non-web
                    // link.
                    openAdsScreen(
                        uri,
                        deepLinkRedirectionKey == "ad-list-detail"
                    )
                    AnalyticsEvent(
                        "growth_ad_campaign_tap",
                        arrayOf("growth_screen", AppPreferences.resId, AppPreferences.userId),
                    ).track()
                }
                "ad-list-detail" -> {
                    addFragment(AdsDiyHomeFragment.newInstance(uri, 1))
                }
                "ad-create-home" -> {
                    addFragment(AdsDiyHomeFragment.newInstanceWithTab(0))
                }

                "renewal-ad-billing-details" -> {
                    val adsFragment = AdsDiyHomeFragment.newInstance(uri, 0)
                    addFragment(adsFragment)
                }
                "promo-create" -> {
                    // Missing type, category or promoId become empty strings, a blank promoId also
                    // becomes empty, and a missing defaultFill reads as false.
                    val type = uri.getQueryParameter("type") ?: ""
                    val promoId = uri.getQueryParameter("promoId")?.takeIf { it.isNotBlank() } ?: ""
                    val canFillDefault = uri.getBooleanQueryParameter("defaultFill", false)
                    val category = uri.getQueryParameter("category") ?: ""
                    val activity = activity as? BaseActivity
                    activity?.addFragment(
                        CreatePromoFragment.newInstance(
                            category,
                            type,
                            promoId,
                            canFillDefault
                        )
                    )
                }
                "approval", "ad-approval-detail" -> {
                    // The approval page is added, then routed at once with the same link and
                    // bundle, so it can pick the detail view itself.
                    val approvalFragment = GrowthApprovalHomeFragment()
                    addFragment(
                        approvalFragment
                    )
                    approvalFragment.routeDeepLink(uri, deepLinkTransitionData)
                }
                "track-approval" -> {
                    // Added without passing the link on, so this page opens in its default state.
                    val approvalFragment = GrowthApprovalTrackingFragment()
                    addFragment(
                        approvalFragment
                    )
                }
                else -> {
                    // Keys not handled here go back to the activity when it implements
                    // DeepLinkHandler; otherwise the link is dropped.
                    activity?.let { activityInstance ->
                        (activityInstance as? DeepLinkHandler)?.routeDeepLink(uri, deepLinkTransitionData)
                    }
                }
            }
        }
    }

    override fun sendScreenView(position: Int) {
        // Keeps the base class's screen-view handling, then logs a tab tap as coming from bottom
        // navigation.
        super.sendScreenView(position)
        AnalyticsEvent(
            "growth_tab_tap",
            arrayOf("bottom_navigation", AppPreferences.resId, AppPreferences.userId),
            highPriority = true,
        ).track()
    }

    fun showTooltip() {
        // Visibility is set on every call, so the same method both shows the overlay and hides it
        // once the flag turns false.
        toolTipOverlayBinding.containerView
            .findViewById<ConstraintLayout>(com.application.services.partner.R.id.overlayRootLayout)
            ?.visibility = if (viewModel?.show_gpt_tool_tip == true) View.VISIBLE else View.GONE
        if (viewModel?.show_gpt_tool_tip == true) {
            with(toolTipOverlayBinding) {
                tvTipTitle.setTextOrHide(tooltipData?.title)
                tvTipDesc.setTextOrHide(tooltipData?.desc)
                (backButton as? SushiButton)?.setButtonData(tooltipData?.negBtnData)
                // The negative button triggers the activity's back handling instead of just
                // closing the overlay.
                backButton.onClick {
                    activity?.onBackPressed()
                }
                (okayButton as? SushiButton)?.setButtonData(tooltipData?.posBtnData)
                okayButton.onClick {
                    // Clearing the flag and removing the argument keep the tooltip from returning
                    // on later emissions or when the view is inflated again, and the re-call hides
                    // the overlay.
                    viewModel?.show_gpt_tool_tip = false
                    arguments?.remove("data_tooltip_box_overlay")
                    showTooltip()
                }
            }
        }
    }

    /**
     * Passes each attached child to the promo page found by tag in the activity's fragment
     * manager, if it is there.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        (activity as? BaseActivity)?.let { activity ->
            val promoFragment = activity.supportFragmentManager.findFragmentByTag("PromoHomeFragment")
            promoFragment?.onAttachFragment(childFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
        // The screen timer is stopped here too, so it ends even when the view is torn down.
        Analytics.stop("growth_home_screen")
    }
}
