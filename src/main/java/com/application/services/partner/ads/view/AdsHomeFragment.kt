/*
 * Runs the ads home screen. It shows a list built by the view model's curator with a create-info
 * row added at the end, and turns item taps, card taps and deep links into navigation and
 * analytics events. bindViews must run first: it looks up the required child views, builds the
 * binding and view model, then wires the adapter, the LiveData observers and any deep link passed
 * in the arguments. handleDeeplink finds a route in the path segment that follows an optional
 * web-host segment and an optional "ads" segment, falls back to the host, and opens the matching
 * budget, billing, preview, renewal or approval screen. The binding is cleared in onDestroyView,
 * so every view access uses safe calls.
 */
package com.application.services.partner.ads.view

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.CreateAdsRequest
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingFragment
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetFragment
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.ads.viewmodels.AdsHomeViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowVR
import com.application.services.partner.ads.viewrenderers.AdsRendererListener
import com.application.services.partner.ads.viewrenderers.HomeCardData
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsHomeBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import com.application.services.uikit.video.toro.CacheManager
import com.application.services.uikit.video.toro.widget.Container
import kotlinx.coroutines.launch

/**
 * Acts as the list's click listener and the renderers' listener, so taps on rows, home cards and
 * video mute toggles all arrive here.
 */
class AdsHomeFragment : AdsBaseFragment(), ViewInteractionListener, AdsRendererListener {

    /**
     * The view model, adapter and binding are all assigned in bindViews and are null before it
     * runs; only binding is reset to null again, in onDestroyView.
     */
    var viewModel: AdsHomeViewModel? = null
    var adapter: ListAdapter? = null
    var binding: AdsHomeBinding? = null
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is started.
     */
    val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        IntentResultHandler(this)
    )
    /**
     * bindViews expects this layout to hold the ads_home_container, ncv, pbLoading and rvAds
     * children and to have a ConstraintLayout root.
     */
    override val layoutId: Int
        get() = R.layout.ads_info_fragment
    override val allowsRefresh: Boolean
        get() = false

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        // Each lookup throws a NullPointerException naming the missing id's resource, so a layout
        // without one of these views fails at bind time rather than at a later null access.
        val adsHomeContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.ads_home_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ads_home_container)))
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ncv)))
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbLoading)))
        val rvAds = ViewBindings.findChildViewById<Container>(view, R.id.rvAds)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvAds)))
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        binding = AdsHomeBinding(view as ConstraintLayout, adsHomeContainer, ncv, pbLoading, rvAds)
        // Scoped to this fragment, so the same model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(
            this,
            AdsViewModelFactory(MerchantApp.getInstance())
        )[AdsHomeViewModel::class.java]

        // diyRepository is only assigned when a DIY home fragment is found; otherwise it keeps its
        // current value and the later safe calls on it do nothing.
        getDiyHomeFragment()?.let {
            diyRepository = AdsDiyRepository.create(it)
        }

        // The create-info row is always appended after the curator's items; without a view model
        // the list starts empty and the row is not added.
        val items = viewModel?.let { model ->
            model.curator.buildItems(this).also { it.addAll(listOf(AdsCreateInfoRowVR(this))) }
        } ?: arrayListOf()
        adapter = ListAdapter(items)
        binding?.rvAds?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            cacheManager = CacheManager.DEFAULT
            setHasFixedSize(true)
            adapter = this@AdsHomeFragment.adapter
        }
        // Loading runs in viewModelScope, so it is not cancelled when the view is destroyed; its
        // results reach the screen only through the observers registered next, which are bound to
        // viewLifecycleOwner.
        viewModel?.run { viewModelScope.launch { loadAdsHome() } }
        viewModel?.stateLiveData?.observe(viewLifecycleOwner, AdsStateObserver(this, 0))
        viewModel?.eventLiveData?.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 5))
        viewModel?.statusLiveData?.observe(viewLifecycleOwner, AdsLifecycleObserver(this))
        // A true value redraws the whole list; false is ignored.
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, { state ->
            if (state) adapter?.notifyDataSetChanged()
        })
        if (arguments != null) {
            // Handles a deep link passed in the arguments when the screen is opened.
            val deeplink: Uri? = arguments?.getParcelable("deeplink")
            deeplink?.also { uri: Uri ->
                uri.pathSegments.takeIf { !it.lastOrNull().equals("ads") }?.also {
                    AnalyticsEvent2(
                        "ad_deeplink_landing_impression",
                        arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), uri.toString())
                    ).track()
                    PartnerUtils.navigateToDeepLink(this, uri)
                }
            }
        }
    }

    /**
     * The deep-link routes below call this before they open another screen from this list.
     */
    fun clearPlayerSelector() {
        binding?.rvAds?.setPlayerSelector(null)
    }

    /**
     * The type checks run in order, so an item matching more than one type is handled only by the
     * first branch that matches.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is VideoData) {
            // The video is passed to the fullscreen activity as a Parcelable under "video_data",
            // and that activity is started through intentLauncher.
            val intent = Intent(activity, VideoFullscreenActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("video_data", item)
            intent.putExtras(bundle)
            intentLauncher.launch(intent)
            AnalyticsEvent2(
                "ad_campaign_video_full_screen_tap",
                arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), AppPreferences.getUserId())
            ).track()
        } else if (item is TitleData) {
            // Nothing happens when extraData is null. If extraData is not a CreateAdsRequest, the
            // repository keeps the request it already held, and the event below reports that
            // request's campaignId.
            item.extraData?.also {
                if (it is CreateAdsRequest) {
                    diyRepository?.createAdsRequest = it
                }
                clearPlayerSelector()
                (activity as? BaseActivity)?.also { acty ->
                    acty.openFragment(fragment = AdsRenewCreateBillingFragment().apply {
                        arguments = bundleOf()
                    })
                }
                AnalyticsEvent2(
                    "ad_campaign_renew_ad_tap",
                    arrayOf(
                        "ad_campaign_create_choose_page",
                        AppPreferences.getResId(),
                        diyRepository?.createAdsRequest?.campaignId?.toString()
                    )
                ).track()
            }
        } else if (item is GrowthCardData) {
            // A blank or missing deeplink skips navigation, but the tap is still tracked.
            item.deeplink?.takeIf { it.isNotBlank() }?.also {
                PartnerUtils.navigateToDeepLink(this, Uri.parse(it))
            }
            AnalyticsEvent2(
                "ads_home_card_tap",
                arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), item.mainBody?.title)
            ).track()
        } else if (item is ImageSnippetData) {
            item.deeplink?.takeIf { it.isNotBlank() }?.also {
                PartnerUtils.navigateToDeepLink(this, Uri.parse(it))
                // Tracked only after a non-blank link was opened.
                AnalyticsEvent2(
                    "deeplink_tap",
                    arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), it)
                ).track()
            }
        } else if (item is ClickableItem) {
            // Clickable items with a non-blank action URL only navigate; no analytics event is
            // sent for them.
            item.clickAction?.deeplink?.url?.takeIf { it.isNotBlank() }?.also {
                PartnerUtils.navigateToDeepLink(this, Uri.parse(it))
            }
        }
    }

    /**
     * The layout manager and adapter are detached before the binding is dropped, so the
     * RecyclerView keeps no reference to them after the view is gone.
     */
    override fun onDestroyView() {
        binding?.rvAds?.layoutManager = null
        binding?.rvAds?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun handleDeeplink(deeplink: Uri?, source: Bundle?) {
        deeplink ?: return
        // Trace: a web-host link with path x/ads/ad-preview starts at index 1, skips "ads" to
        // index 2 and routes "ad-preview". A custom-scheme link with host ads and path
        // ad-budget-details starts at 0 and routes "ad-budget-details".
        var currentIndex = if (deeplink.host?.equals("www.partner-portal.example", ignoreCase = true) == true) 1 else 0
        if (deeplink.pathSegments.getOrNull(currentIndex) == "ads") currentIndex++
        val route: String? = if (deeplink.scheme != null) {
            // When there is no segment at the chosen index, the host becomes the route, so a link
            // whose host is approval and whose path is empty routes "approval".
            deeplink.pathSegments.getOrNull(currentIndex) ?: deeplink.host
        } else {
            deeplink.host
        }
        when (route) {
            "video-ad-budget-details", "subscription-packages-budget", "impression-ad-budget-details" -> {
                clearPlayerSelector()
                // A blank product parameter is stored as null rather than as an empty string.
                val campaignValProductId =
                    deeplink.getQueryParameter("product")
                        ?.takeIf { it.isNotBlank() }
                val campaignValFlowType =
                    deeplink.getQueryParameter("flow_type")
                // Only the subscription-packages route sets use_gateway to true; the two
                // budget-details routes pass false.
                val useGateway = route == "subscription-packages-budget"
                val fragment =
                    VideoAdsBudgetFragment().apply {
                        arguments = bundleOf(
                            "arg_product_id" to campaignValProductId,
                            "flow_type" to campaignValFlowType,
                            "use_gateway" to useGateway,
                        )
                    }
                showFragment(fragment)
            }
            "subscription-packages-billing" -> {
                val campaignValProductId =
                    deeplink.getQueryParameter("product")
                        ?.takeIf { it.isNotBlank() }
                val subTypeCode =
                    deeplink.getQueryParameter("subscription_type_code")
                        ?.takeIf { it.isNotBlank() }
                // A missing or non-numeric duration_type_code becomes null.
                val durationTypeCode =
                    deeplink.getQueryParameter("duration_type_code")
                        ?.toIntOrNull()
                val campaignValFlowType =
                    deeplink.getQueryParameter("flow_type")
                showFragment(
                    VideoAdsBillingFragment.newInstance(campaignValProductId, subTypeCode, campaignValFlowType, true, durationTypeCode)
                )
            }
            "ad-list-detail" -> {}
            "ad-preview" -> {
                val campaignVal =
                    deeplink.getQueryParameter("product")
                        ?.takeIf { it.isNotBlank() }
                clearPlayerSelector()
                showFragment(AdsCreatePreviewFragment().apply {
                    arguments = bundleOf(
                        "arg_campaign_val" to campaignVal
                    )
                })
                // When the product parameter is missing, campaignVal.toString() sends the literal
                // "null".
                AnalyticsEvent2(
                    "ad_campaign_create_tap",
                    arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), campaignVal.toString())
                ).track()
            }
            "ad-budget-details" -> {
                clearPlayerSelector()
                val campaignVal =
                    deeplink.getQueryParameter("product")
                        ?.takeIf { it.isNotBlank() }
                showFragment(AdsCreateBudgetFragment.newInstance(campaignVal))
            }
            "renewal-ad-billing-details" -> {
                // A missing parent_campaign_id becomes an empty string and then a null id, and a
                // non-numeric res id also becomes null. The new request replaces any request held
                // before, but only when diyRepository is set; the renew screen opens either way.
                val parentCampaignId = deeplink.getQueryParameter("parent_campaign_id") ?: ""
                diyRepository?.createAdsRequest =
                    CreateAdsRequest(parentCampaignId.toIntOrNull(), AppPreferences.getResId().toIntOrNull())
                clearPlayerSelector()
                (activity as? BaseActivity)?.also { acty ->
                    acty.openFragment(fragment = AdsRenewCreateBillingFragment().apply {
                        arguments = bundleOf()
                    })
                }
                AnalyticsEvent2(
                    "ad_campaign_renew_ad_tap",
                    arrayOf(
                        "ad_campaign_create_choose_page",
                        AppPreferences.getResId(),
                        diyRepository?.createAdsRequest?.campaignId?.toString()
                    )
                ).track()
            }
            "ad_video_ads" -> {
                val videoAdsVideoLink = deeplink.getQueryParameter("product")
                    ?.takeIf { it.isNotBlank() }
                // The event below is tracked as soon as the call is launched, not after
                // interestedCampaign finishes.
                viewModel?.run { viewModelScope.launch { interestedCampaign(videoAdsVideoLink) } }
                AnalyticsEvent2(
                    "ad_campaign_video_interested_tap",
                    arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), videoAdsVideoLink.toString())
                ).track()
            }
            "approval", "ad-approval-detail" -> {
                // The approval fragment is shown first and then given the same link, with a null
                // source, to route inside itself.
                val fragment = GrowthApprovalHomeFragment()
                showFragment(fragment)
                fragment.routeDeepLink(deeplink, null)
            }
            else -> {
                // Links that end at the ads root stay here; anything else goes to the activity's router
                if (deeplink.host == "ads" && deeplink.pathSegments.isEmpty()) return
                // With a path like ads, adsIndex 0 equals lastIndex 0, so the link stays here. An
                // empty path with any host gives -1 for both values and also returns, so such
                // links never reach the activity's router.
                val adsIndex = deeplink.pathSegments.indexOfFirst { it == "ads" }
                if (adsIndex == deeplink.pathSegments.lastIndex) return
                (activity as? DeepLinkHandler)?.routeDeepLink(deeplink, source)
            }
        }
    }

    /**
     * A blank deeplink skips navigation, but the card tap is still tracked with its label and
     * subtitle.
     */
    override fun onHomeCardTap(card: HomeCardData) {
        card.deeplink?.takeIf { it.isNotBlank() }?.also {
            PartnerUtils.navigateToDeepLink(this, Uri.parse(it))
        }
        AnalyticsEvent2(
            "ad_campaign_home_card_tap",
            arrayOf(
                "ad_campaign_create_choose_page",
                AppPreferences.getResId(),
                card.label,
                card.subtitle?.toString()
            )
        ).track()
    }

    /**
     * The mute state is sent as "true" or "false".
     */
    override fun onVideoMuteChanged(isMuted: Boolean) {
        AnalyticsEvent2(
            "ad_campaign_video_mute_unmute_tap",
            arrayOf("ad_campaign_create_choose_page", AppPreferences.getResId(), isMuted.toString())
        ).track()
    }

    /**
     * Item change notifications are accepted and ignored.
     */
    override fun onItemChanged(item: ListItem, position: Int, payload: String) {
    }

    companion object
}
