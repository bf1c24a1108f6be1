/*
 * Runs the owner home tab: a pull-to-refresh list of banners, settings pills, business report
 * cards, titles, rows, images and buttons, under a toolbar showing the stored outlet's name,
 * address, logo and notification badge. onViewStubInflated wires everything: it builds the
 * binding, view model and adapter, then observes the view model's event list (fed to submitList)
 * and banner data (which toggles carousel scrolling). Taps from the renderers come back through
 * onItemClick and onItemAction, which pick a deep link, a ClickActionHandler action or a widget
 * pin request by item type. onApiResult shows click-action API loading on the swipe indicator.
 * onDestroyView undoes what onViewStubInflated registered, so the two must stay paired.
 */
package lorvabex.fragment

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.statistics.databinding.FragmentLorvaBexHomeBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.stories.CampaignsFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewrenderers.GenericBannerInteraction
import com.application.services.partner.ui.viewrenderers.GenericBannerRenderer
import com.application.services.partner.ui.viewrenderers.QuickLinkRenderModel
import com.application.services.partner.ui.viewrenderers.SettingsPillRenderer
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.widget.BusinessReportWidgetProvider
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.DateFormatProvider
import com.application.services.uikit.snippet.HorizontalListVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleVR
import com.application.services.uikit.snippet.LottieImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.VerticalListVR
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ValueProvider
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.zimageloader.ZImageLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lorvabex.ReportingViewModelFactory
import lorvabex.viewmodel.LorvaBexViewModel
import lorvabex.viewrenderer.BusinessReportAdapter
import lorvabex.viewrenderer.BusinessReportRvData

/**
 * Acts as the ListItemListener for every renderer built with this, and as the ApiResultListener
 * that ClickActionHandler reports back to.
 */
class LorvaBexHomeFragment : TabsBaseFragment(), ListItemListener,
    ClickActionHandler.ApiResultListener {

    /**
     * Set in onViewStubInflated and cleared in onDestroyView, so callbacks that arrive after the
     * view is gone go through safe calls and do nothing.
     */
    var homeBinding: FragmentLorvaBexHomeBinding? = null
    /**
     * Stays null if context was null when the view was inflated; every use is a safe call, so a
     * missing view model means no data and no refresh.
     */
    var viewModel: LorvaBexViewModel? = null
    private var adapter: ListAdapter? = null
    /**
     * Non-null only while registered with the activity's fragment manager; the null check in
     * onItemClick keeps it from being added twice.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Lazy so the activity is read at the first click, once the fragment is attached; if the
     * activity is not a ViewHost, null is passed instead.
     */
    private val presenterHelper by lazy {
        ClickActionHandler(activity as? ViewHost, this, "owner_hub_home", this)
    }

    /**
     * First read in onViewStubInflated while the activity is attached; if it were first read with
     * no activity, the lazy value would stay null for good.
     */
    private val notificationViewModel: NotificationCentreViewModel? by lazy {
        activity?.let { NotificationCentreViewModel.getInstance(it) }
    }

    /**
     * One lazy instance, so the object unregistered in onDestroyView is the same one registered in
     * onViewStubInflated; a fresh instance would not match.
     */
    private val preferencesListener by lazy {
        LorvaBexPreferencesListener(this)
    }

    /**
     * The indicator is on only while the resource is loading, e.g. a ClickActionHandler API call
     * started from a list tap.
     */
    override fun onApiResult(resource: Resource<GenericApiResponse>) {
        homeBinding?.swipeRefreshLorvaBexHome?.isRefreshing = UriUtils.isLoading(resource)
    }

    /**
     * Created with the fragment and reused by each adapter built in onViewStubInflated;
     * updateCarouselState changes its scrollEnabled flag.
     */
    private val bannerRenderer = GenericBannerRenderer(object : GenericBannerInteraction {
        override fun onBannerClick(action: Int, data: GenericBannerRVData) {
            // 3: banner dismissed, 4: banner tapped
            when (action) {
                3 -> {
                    // With no id, no runnable is posted but the event is still tracked, with the
                    // id sent as the text of a null. Posting to view defers the work, and it is
                    // skipped once the view is gone.
                    data.id?.let { id ->
                        view?.post(BannerCancelRunnable(this@LorvaBexHomeFragment, id.toInt()))
                    }
                    // Argument order is screen name, restaurant id, banner id, title, user id,
                    // user role; keep it when adding fields.
                    AnalyticsEvent2(
                        "common_banner_cancel_clicked",
                        arrayOf(
                            "owner_hub_home",
                            AppPreferences.getResId(),
                            data.id.toString(),
                            data.title,
                            AppPreferences.getUserId(),
                            AppPreferences.getUserRole()
                        )
                    ).track()
                }

                4 -> {
                    // If the activity is not a DeepLinkHandler, navigation is skipped but the
                    // runnable and the tap event still go out.
                    val deeplinkUri = UriUtils.parseUri(data.deeplink)
                    (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, deeplinkUri) }
                    data.id?.let { id ->
                        view?.post(BannerActionRunnable(this@LorvaBexHomeFragment, id.toInt()))
                    }
                    AnalyticsEvent2(
                        "common_banner_tap",
                        arrayOf(
                            "owner_hub_home",
                            AppPreferences.getResId(),
                            data.id.toString(),
                            data.title,
                            AppPreferences.getUserId(),
                            AppPreferences.getUserRole()
                        ),
                        highPriority = true
                    ).track()
                }
            }
        }

        // The banner renderer only reacts through onBannerClick; these list callbacks do nothing.
        override fun onItemClick(item: ListItem, position: Int) {}
        override fun onTitleAction(index: Int?, key: String, value: String) {}
        override fun onItemAction(item: ListItem, position: Int, action: String?) {}
    })

    override fun onItemClick(item: ListItem, position: Int) {
        // A when with no subject takes the first matching branch, so an item that matches several
        // types is handled by the earliest one, and the order of branches matters.
        when {
            item is QuickLinkRenderModel -> {
                // Clears the stored unread-chat flag and reloads view model data on the Default
                // dispatcher, then navigates like any other quick link.
                if (item.id == "chat") {
                    AppPreferences.storeBoolean("has_unread_kam_mx_chats", false)
                    viewModel?.let { vm ->
                        vm.viewModelScope.launch(Dispatchers.Default) { vm.loadData() }
                    }
                }
                val deeplink = item.deeplink
                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, UriUtils.parseUri(deeplink)) }
                // Tracked even when the activity cannot handle deep links and nothing was opened.
                AnalyticsEvent2("quick_link_tap", arrayOf(deeplink, AppPreferences.getResId())).track()
            }

            item is BusinessReportRvData -> {
                val deeplink = item.deeplink
                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, UriUtils.parseUri(deeplink)) }
                AnalyticsEvent2(
                    "business_report_tap",
                    arrayOf(deeplink, AppPreferences.getResId()),
                    highPriority = true
                ).track()
            }

            // Rows without a deeplink fall through to the generic click handling below
            item is LeftImageWithTitleAndSubtitleData && !item.deeplink.isNullOrBlank() -> {
                val deeplink = item.deeplink
                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, UriUtils.parseUri(deeplink)) }
                AnalyticsEvent2(
                    "grow_your_business_row_tap",
                    arrayOf(item.id, deeplink, AppPreferences.getResId()),
                    highPriority = true
                ).track()
            }

            item is ImageSnippetData -> {
                // A null or blank deep link becomes null. Then, or when the activity is not a
                // DeepLinkHandler, the item's clickAction is handled instead.
                val deeplink = item.deeplink?.takeIf { !it.isBlank() }
                if (deeplink != null) {
                    val uri = UriUtils.parseUri(deeplink)
                    val handler = activity as? DeepLinkHandler
                    if (handler != null) {
                        PartnerUtils.navigateToDeepLink(handler, uri)
                        // Returning here keeps the clickAction from also running after a
                        // successful navigation.
                        return
                    }
                }
                presenterHelper.handleClickAction(item.clickAction)
            }

            item is ClickableItem -> {
                // The value is read only when the item also provides one; anything else gives null
                // and skips the listener setup.
                val value = (item as? ValueProvider)?.value
                // The first "set_refresh_action" tap registers a BackStackListener; later taps
                // find the field set and skip it. The clickAction runs either way.
                if ((value as? String) == "set_refresh_action" && backStackListener == null) {
                    val listener = BackStackListener(this)
                    backStackListener = listener
                    activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
                }
                presenterHelper.handleClickAction(item.clickAction)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_owner_hub_home
    }

    /**
     * Analytics.start and stop use the same key and bracket this whole setup; onDestroyView stops
     * the same key again.
     */
    override fun onViewStubInflated(view: View, bundle: Bundle?) {
        Analytics.start("owner_hub_home_screen")
        val binding = FragmentLorvaBexHomeBinding.bind(view)
        homeBinding = binding

        context?.let {
            // The view model is scoped to this fragment, so a re-created view gets the same
            // instance; the factory needs the context, hence the null guard.
            viewModel = ViewModelProvider(this, ReportingViewModelFactory(it))[LorvaBexViewModel::class.java]
        }

        // Loading starts before the observers below exist. LiveData hands the latest value to an
        // observer when it attaches, so results set in between are not lost.
        viewModel?.loadData()

        // The pill width comes from getWidthPercent(0.27f); the pill renderer sits inside a
        // horizontal list renderer.
        val spRenderer = SettingsPillRenderer(ResourceUtils2.getWidthPercent(0.27f), this)
        val hcVr = HorizontalListVR(arrayListOf(spRenderer))
        // Renderers built with this send their item clicks and actions to onItemClick and
        // onItemAction here.
        adapter = ListAdapter(
            arrayListOf(
                bannerRenderer,
                hcVr,
                BusinessReportAdapter(this),
                TitleVR(this),
                VerticalListVR(
                    arrayListOf(LeftImageWithTitleAndSubtitleVR(this), SpaceVR())
                ),
                SpaceVR(),
                LottieImageVR(),
                ImageVR(this),
                LeftImageWithTitleAndSubtitleVR(this),
                ButtonVR(this),
                DateFormatProvider(this)
            )
        )

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and not duplicated when the view is inflated again.
        viewModel?.bannerData?.observe(
            viewLifecycleOwner,
            Observer { updateCarouselState(it) }
        )

        viewModel?.events?.observe(
            viewLifecycleOwner,
            Observer { list ->
                binding.swipeRefreshLorvaBexHome.isRefreshing = false
                // The refresh indicator is turned off for every emission, but the list is only
                // submitted, and ncv hidden, while the fragment is added.
                if (isAdded) {
                    binding.ncv.visibility = View.GONE
                    adapter?.submitList(list)
                }
            }
        )

        notificationViewModel?.unreadCount?.observe(
            viewLifecycleOwner,
            Observer {
                // The badge reads the stored unread flag rather than the emitted count; a change
                // in count only triggers the re-read.
                binding.lorvaBexTb.notificationIcon.handleBadgeAppearance(
                    AppPreferences.hasUnreadNotifications()
                )
            }
        )

        // Paired with the unregister call in onDestroyView through the same lazy listener
        // instance.
        AppPreferences.getSharedPreferences()?.registerOnSharedPreferenceChangeListener(
            this.preferencesListener
        )

        with(binding) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            rvLorvaBex.layoutManager = LinearLayoutManager(rvLorvaBex.context, 1, false)
            rvLorvaBex.setHasFixedSize(true)
            rvLorvaBex.adapter = adapter

            // Title and subtitle text, the drawer button and the notification button are set up
            // only when a restaurant is stored; without one those views keep no listener from this
            // block.
            AppPreferences.getRestaurant()?.let { restaurant ->
                lorvaBexTb.tbTitle.text = restaurant.name
                lorvaBexTb.tbSubtitle.text = restaurant.address
                ViewUtils2.setClickListener(lorvaBexTb.ivMore) {
                    (activity as? BaseActivity)?.openNavDrawer()
                }
                ViewUtils2.setClickListener(lorvaBexTb.notificationIcon) {
                    openFragment(
                        NotificationCentreFragment.newInstance("owner_hub_home")
                    )
                    AnalyticsEvent2(
                        "notification_centre_opened",
                        arrayOf(
                            AppPreferences.getResId(),
                            "owner_hub_home",
                            AppPreferences.getNotificationCount().toString()
                        )
                    ).track()
                }
            }

            // Unlike the block above, the title and subtitle open the outlet switcher whether or
            // not a restaurant is stored.
            ViewUtils2.setClickListener(lorvaBexTb.tbTitle) {
                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, Uri.parse("partnerapp://switch_outlet")) }
            }
            ViewUtils2.setClickListener(lorvaBexTb.tbSubtitle) {
                (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, Uri.parse("partnerapp://switch_outlet")) }
            }
            // Resets the logo animation first. The stored "is_stories_available" flag, default
            // false, then picks the campaigns screen over the outlet switcher.
            ViewUtils2.setClickListener(lorvaBexTb.ivLocation) {
                homeBinding?.lorvaBexTb?.logoContainer?.resetAnimation()
                val includeApi = AppPreferences.getPreferenceBoolean("is_stories_available", false)
                if (includeApi) {
                    openFragment(CampaignsFragment.newInstance(null, "owner_hub_home"))
                } else {
                    (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, Uri.parse("partnerapp://switch_outlet")) }
                }
            }

            // The logo container is a square whose side comes from getWidthPercent(0.15f).
            val logoSize = ResourceUtils2.getWidthPercent(0.15f)
            lorvaBexTb.logoContainer.apply {
                updateLayoutParams {
                    width = logoSize
                    height = logoSize
                }
            }

            // Half the side as corner radius makes the image round; a side of 163 gives 163 / 2 =
            // 81 by integer division, then 81f.
            lorvaBexTb.ivLocation.setCornerRadius((logoSize / 2).toFloat())

            AppPreferences.getRestaurant()?.let { restaurant ->
                val url = restaurant.coverPhoto?.url ?: restaurant.logo?.url ?: restaurant.defaultImageUrl
                ZImageLoader.o(lorvaBexTb.ivLocation, url, null)
            }

            // The indicator started by the gesture is cleared when the next event list arrives in
            // the observer above.
            swipeRefreshLorvaBexHome.setOnRefreshListener { viewModel?.onPullToRefresh() }
        }

        AnalyticsEvent2(
            "owner_hub_home_shown",
            arrayOf(AppPreferences.getResId()),
            highPriority = true
        ).track()
        Analytics.stop("owner_hub_home_screen")
    }

    /**
     * Only the first CarouselBannerRVData in the list counts. Scrolling is on only with more than
     * one banner item: 1 item gives false, 3 give true. If there is no carousel or no items, the
     * flag keeps its last value.
     */
    private fun updateCarouselState(list: List<*>) {
        val carouselData = list.firstOrNull { it is CarouselBannerRVData } as? CarouselBannerRVData
        carouselData?.bannerItems?.let { bannerItems ->
            bannerRenderer.scrollEnabled = bannerItems.size > 1
        }
    }

    /**
     * Runs the base behaviour, then tracks the tab tap with "bottom_navigation" as the source.
     */
    override fun sendScreenView(tabIndex: Int) {
        super.sendScreenView(tabIndex)
        AnalyticsEvent2(
            "owner_hub_home_tap",
            arrayOf("bottom_navigation", AppPreferences.getResId()),
            highPriority = true
        ).track()
    }

    /**
     * Undoes onViewStubInflated's registrations and clears view state so a later view starts
     * fresh.
     */
    override fun onDestroyView() {
        Analytics.stop("owner_hub_home_screen")
        // Removes a pending pulse so it does not run against a view that is being torn down.
        homeBinding?.lorvaBexTb?.notificationIcon?.let { icon ->
            icon.notificationPulseHandler.removeCallbacks(icon.pulseRunnable)
        }
        homeBinding?.lorvaBexTb?.logoContainer?.resetAnimation()
        homeBinding = null
        // Clearing the field after removing the listener lets the next view register a new one on
        // its first "set_refresh_action" tap.
        backStackListener?.let { listener ->
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(listener)
        }
        backStackListener = null
        super.onDestroyView()
        AppPreferences.getSharedPreferences()?.unregisterOnSharedPreferenceChangeListener(
            preferencesListener
        )
    }

    override fun onItemAction(item: ListItem, position: Int, action: String?) {
        // Pin requests need API 26 (Android O) or later; below that, "add_widget" does nothing, as
        // does any other action.
        if (action == "add_widget"
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(requireContext(), BusinessReportWidgetProvider::class.java)
            // Some launchers do not support pinning; then no request is made and no metric is
            // tracked.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                WidgetPinHelper.requestPinWidget(appWidgetManager, componentName)
                MerchantAppMetric(
                    MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                    AppPreferences.getResId(),
                    source = "reporting_android_widget"
                ).track()
            }
        }
    }

    companion object
}
