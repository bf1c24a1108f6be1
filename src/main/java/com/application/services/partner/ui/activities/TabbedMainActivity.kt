/*
 * Hosts the merchant home screen: a bottom navigation bar bound to a ViewPager2 of tab fragments
 * built from the tabs the server sends, plus a container where full-screen fragments are stacked
 * over the tabs. onCreate sends other view modes to another activity, and shows an outlet selector
 * when there is no merchant session. Only in a merchant session does it wire the view-model
 * observers, start the socket service and run init. routeDeepLink either switches to a tab and
 * hands the link to that tab's fragment, or dispatches by host to downloads, custom tabs, support
 * conversations or the shared router. refreshPending is shared between the resume-time coroutines
 * and onWindowFocusChanged, so notification clearing waits until the window has focus.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.utils.openDeepLink
import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.FeatureGate
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.DataRefresher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.databinding.ActivityTabbedMainBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.NetworkState
import com.application.services.partner.network.NotificationTabs
import com.application.services.partner.remoteconfig.FirebaseConfigFetchWorker
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.manageoutlet.OutletStatusProvider
import com.application.services.partner.ui.helpers.CustomTabsHelper
import com.application.services.partner.ui.viewinteractions.OrderActivityInteraction
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.DashboardViewModel
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.ItemHolder
import com.application.services.partner.ui.widget.BusinessReportWidgetProvider
import com.application.services.partner.utils.ActivityEventObserver
import com.application.services.partner.utils.AlertSoundManager
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DeviceDetailsSaveJob
import com.application.services.partner.utils.BackPressedHelper
import com.application.services.partner.utils.DeeplinkRouter
import com.application.services.partner.utils.FragmentListAdapter
import com.application.services.partner.utils.IntentUtils
import com.application.services.partner.utils.NetworkUtils2
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.aerobar.AerobarActionHandler
import com.application.services.partner.utils.aerobar.ArgsForwarder
import com.application.services.partner.utils.androidx.viewpager2.ViewPagerCallback
import com.application.services.partner.epicentre.ui.fragments.collectWithLifecycle
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import com.application.services.partner.utils.dynamicfeatures.SupportDetailsNavigator
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the listener interfaces that tab fragments, bottom sheets and in-app messages call
 * back into. Several of these callbacks are empty here, and the rest delegate to
 * TabbedMainViewModel, FeatureGate or the fragment manager.
 */
class TabbedMainActivity : BaseActivity(), InAppNotificationButtonListener,
    ResStatusToggleBottomSheet.ResStatusToggleListener, OutletStatusProvider,
    OrderActivityInteraction, OrderGlobalInteraction, DeepLinkHandler {

    companion object {
        /**
         * Used as a back-stack position. Popping the entry at index 0 inclusively removes every
         * fragment stacked over the tabs. For example, with three entries the count is 3, which is
         * above 0, so all three go.
         */
        private const val PLACEHOLDER_INDEX = 0
    }

    /**
     * Assigned only after the view-mode redirect check in onCreate, so any code that may run after
     * an early return must test isInitialized first.
     */
    lateinit var binding: ActivityTabbedMainBinding
    /**
     * Stays null outside a merchant session and starts with an empty list. Every use goes through
     * ?., so lookups before the tabs load return null and do nothing.
     */
    var tabFragments: FragmentListAdapter<TabsBaseFragment>? = null
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    val mainViewModel: TabbedMainViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))[TabbedMainViewModel::class.java]
    }
    /**
     * Exposed as the Lazy itself, so callers can test isInitialized() without creating the
     * instance. notificationViewModel delegates to this same Lazy, so both names refer to one
     * object.
     */
    val notificationCentreViewModelLazy = lazy { NotificationCentreViewModel.getInstance(this) }
    private val notificationViewModel: NotificationCentreViewModel by notificationCentreViewModelLazy
    /**
     * Nullable, so the badge code falls back to a count of 0 when no instance is returned.
     */
    private val dashboardViewModel: DashboardViewModel? by lazy {
        DashboardViewModel.getInstance(this)
    }

    private val deprecatedDateFormat =
        SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())
    /**
     * Asked first on back press. If it implements ViewInteractionListener and consumes the press,
     * tab navigation is skipped.
     */
    private var currentFragment: Fragment? = null
    /**
     * Set when the activity resumes without window focus. clearNotificationsAndSync resets it,
     * which ensures onWindowFocusChanged runs the clearing only once per deferral.
     */
    private var refreshPending = false

    private val deeplinkRouter by lazy { DeeplinkRouter(this) }

    /**
     * Read once per activity instance. onNewIntent and onRestart use this cached value, not a
     * fresh preference read.
     */
    private val isMerchantSession: Boolean by lazy {
        AppPreferences.isMerchantSession()
    }

    /**
     * Lazy, and building it also forces mainViewModel into existence, because the handler needs
     * its aerobarManager.
     */
    private val aerobarInteraction by lazy {
        AerobarActionHandler(
            this, mainViewModel.aerobarManager,
        )
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The result callback is empty.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(EnableBluetoothActivityContract()) { }

    private val permissionManager by lazy {
        PermissionManager()
    }

    var dialog: Dialog? = null

    /**
     * Returns the activity itself as the context that fragments and helpers use to reach this
     * host.
     */
    override fun getHostContext(): Context {
        return this
    }

    /**
     * The single container used by openFragment and by the weburl custom-tab branch for
     * full-screen fragments.
     */
    override fun getContainerId(): Int {
        return R.id.container
    }

    /**
     * Sends one analytics event whose store ids are the permission group, outlet id, user id, app
     * id, stored login method and a fixed literal. A missing login method is sent as an empty
     * string.
     */
    private fun logPermissionGroupEvent() {
        AnalyticsEvent2(
            eventName = "permission_group",
            storeIds = arrayOf(
                AppPreferences.getPermissionGroup(),
                AppPreferences.getResId(),
                AppPreferences.getUserId(),
                AppPreferences.getAppId(),
                AppPreferences.getPreferenceString("login_method", ""),
                "5.16.5"
            ))
            .track()
    }

    /**
     * Takes the given uri and falls back to the activity intent's data. If both are null, nothing
     * is tracked or routed.
     */
    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        val currentUri = uri ?: intent?.data ?: return
        // Records the outlet id, whether the outlet is online (true unless the stored restaurant
        // says it is offline), and the full link.
        AnalyticsEvent2(
            eventName = "event_tabbed_main_deeplink_handle",
            storeIds = arrayOf(
                AppPreferences.getResId(),
                (AppPreferences.getRestaurant()?.isOffline != true).toString(),
                currentUri.toString(),
            ),
        ).track()

        // A missing fullPage parameter reads as false, so tab routing is tried. For example,
        // ?fullPage=true skips the tab lookup and goes straight to the host dispatch below.
        if (!currentUri.getQueryParameter("fullPage").toBoolean()) {
            // Returns null when the host does not name a loaded tab. In that case control falls
            // through to the host dispatch.
            var tabIndex =
                mainViewModel.getTabIndex(UriUtils.getDeeplinkHost(currentUri))
            if (tabIndex != null) {
                // The same value serves as the menu item id and as the adapter position passed to
                // fragmentAt, so tab ids and pager positions must match.
                binding.navView.selectedItemId = tabIndex
                // Clears any full-screen fragments so the newly selected tab is visible rather
                // than covered.
                if (supportFragmentManager.backStackEntryCount > PLACEHOLDER_INDEX) {
                    val entry = supportFragmentManager.getBackStackEntryAt(PLACEHOLDER_INDEX)
                    supportFragmentManager.popBackStack(
                        entry.name,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                }

                // Forwards the deeplink_data extra from the activity's intent, not the bundle
                // argument, to the tab fragment.
                tabFragments?.fragmentAt(tabIndex)?.routeDeepLink(
                    currentUri,
                    intent.getBundleExtra("deeplink_data"),
                )
                // A tab handled the link, so none of the host branches below run.
                return
            }
        }

        // Reached for full-page links and for hosts that are not tabs.
        val host = UriUtils.getDeeplinkHost(currentUri)
        // While the stored restaurant is offline, every host except weburl is dropped without
        // feedback.
        if (host != "weburl" && AppPreferences.getRestaurant()?.isOffline == true) {
            return
        }

        when (host) {
            "download" -> {
                // From API 29 the download runs without checking the storage permission. Below
                // that, the permission is checked first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    UriUtils.download(this, currentUri)
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    UriUtils.download(this, currentUri)
                } else {
                    // A status of 0 downloads at once. A status of 1 calls
                    // UriUtils.requestPermission, whose callback asks permissionManager to
                    // request. Any other status does nothing.
                    val granted = permissionManager.check(this).status
                    if (granted == 0) {
                        UriUtils.download(this, currentUri)
                    }
                    if (granted == 1) UriUtils.requestPermission(
                        this
                    ) { permissionManager.request(this) }
                }
            }
            "edit-phone" -> mainViewModel.getEditFieldLiveData("phone").observe(this,
                Observer {})
            "edit-email" -> mainViewModel.getEditFieldLiveData("email").observe(this,
                Observer {})
            "weburl" -> {
                // Takes everything after the first "url=" in the raw link string, so query
                // characters of the target stay intact. For example, ...?title=T&url=A?b=1&c=2
                // yields A?b=1&c=2. A missing or blank value becomes null and nothing opens.
                val url =
                    currentUri.toString().substringAfter("url=", "").ifBlank {
                        null
                    }

                url?.let {
                    CustomTabsHelper.openCustomTab(it,
                        currentUri.getQueryParameter("title") ?: "",
                        this,
                        R.id.container)
                }
            }
            "unified-support" -> {
                // Strips the ticketing- prefix when present; without it the whole id is kept. For
                // example, ticketing-42 gives 42, and 42 stays 42.
                val chatId = currentUri.getQueryParameter("id")?.substringAfter("ticketing-")
                // Only ticketing conversations with a non-blank id are fetched before opening.
                // Every other unified-support link is opened directly.
                if (currentUri.path == "/conversation" && currentUri.getQueryParameter("flowType") == "ticketing" && !chatId.isNullOrBlank()) {
                    // The progress view shows while the fetch runs. The link opens only after the
                    // conversation loads, and a failure shows its message instead.
                    mainViewModel.fetchConversation(chatId).observe(this) {
                        // Resource status by ordinal: 0 success, 1 failure, 2 in progress
                        when (it.status.ordinal) {
                            0 -> {
                                deeplinkRouter.openUri(currentUri)
                                binding.progressView.isVisible = false
                            }
                            1 -> {
                                binding.progressView.isVisible = false
                                ViewUtils2.showToast(this, it.message)
                            }
                            2 -> binding.progressView.isVisible = true
                        }
                    }
                } else {
                    deeplinkRouter.openUri(currentUri)
                }
            }
            else -> deeplinkRouter.routeDeepLink(currentUri, bundle)
        }
    }

    override fun onItemTapped(orderItem: OrderItem) {
        // nothing to do
    }

    /**
     * Ignores a null fragment, and skips the transaction once state is saved, because committing
     * after onSaveInstanceState is not allowed for a normal commit.
     */
    override fun onItemSelectedAction(
        fragment: Fragment?, menuId: Int?, actionId: Int?, deepLink: String?,
    ) {
        if (supportFragmentManager.isStateSaved || fragment == null) return
        showFragment(fragment,
            menuId,
            actionId,
            deepLink)
    }

    override fun findOrderItem(orderId: String): OrderItem? {
        return null
    }

    /**
     * Reorders the arguments for FeatureGate.fetchLiveData and passes the view model's coroutine
     * context, which ties the fetch to viewModelScope rather than to the activity.
     */
    override fun observeStatus(
        period: Int, startTime: String, endTime: String,
        timeRange: String?, secondaryDimension: String?, forAllLocation: Boolean,
    ): LiveData<*> {
        return FeatureGate.fetchLiveData(
            startTime,
            endTime,
            forAllLocation,
            period,
            mainViewModel.viewModelScope.coroutineContext,
            timeRange,
            secondaryDimension
        )
    }

    override fun refreshSession() {
        FeatureGate.refreshSession(this)
    }

    override fun onAerobarClick(item: ListItem?, index: Int) {
        // nothing to do
    }

    /**
     * Resets refreshPending first so a later focus change does not repeat this work. It then
     * cancels two fixed notification ids, refreshes the notification helper and calls
     * AlertSoundManager.vibrate with false.
     */
    fun clearNotificationsAndSync() {
        refreshPending = false
        val notificationHelper = NotificationHelper.getInstance(this)
        notificationHelper.cancelNotification(1012)
        notificationHelper.cancelNotification(1008)
        notificationHelper.refresh(this)
        AlertSoundManager.vibrate(this, false)
    }

    /**
     * Uses the sheet's class simple name as the fragment tag, and drops the request once state is
     * saved.
     */
    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        if (!supportFragmentManager.isStateSaved) fragment.show(supportFragmentManager,
            fragment.javaClass.simpleName)
    }

    /**
     * Opens the notification centre with "order_screen" as its source argument, using default
     * animations and no tag.
     */
    override fun openNotificationCentre() = openFragment(NotificationCentreFragment.newInstance("order_screen"))

    /**
     * Replaces the container's content and records the step on the back stack under the tag. A
     * null animation becomes 0, meaning none. Committing with state loss allowed means a commit
     * made after onSaveInstanceState is not kept in the saved state.
     */
    override fun openFragment(fragment: Fragment, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim ?: 0, exitAnim ?: 0)
            .replace(getContainerId(), fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * If no default CleverTap instance exists, the push and in-app steps are skipped. It then
     * observes session status for as long as the activity lives.
     */
    fun refreshUserAndCleverTap() {
        val clevertap = CleverTapAPI.getDefaultInstance(MerchantApp.getInstance(), null)
        clevertap?.run {
            // Lets pending in-app messages display now that this activity is in front.
            coreState.inAppController.checkPendingInAppNotifications(this@TabbedMainActivity)
            coreState.pushProviders.onTokenRefresh()
        }

        mainViewModel.getSessionStatus().observe(this) {
            if (!(isFinishing || it.status != Resource.Status.SUCCESS)) {
                if (!isFinishing && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    lifecycleScope.launch {
                    }
                }
            }
        }
    }

    /**
     * Opens the "deeplink" value of the tapped button's extras. Null extras or a missing key do
     * nothing.
     */
    override fun onInAppButtonClick(extras: HashMap<String, String>?) {
        extras?.let {
            it["deeplink"]?.let { link ->
                openDeepLink(this, link, null)
            }
        }
    }

    /**
     * Reads the current intent, so onNewIntent must call setIntent before this runs. The whole
     * extras bundle goes to NotificationTabs.handle only when appActionType is present and not
     * blank.
     */
    fun handleAppAction() {
        val data = intent?.extras
        data?.let {
            it.getString("appActionType")?.run {
                if (isNotBlank()) NotificationTabs.handle(it)
            }
        }
    }

    override fun onSettingsAction() {
        // nothing to do
    }

    /**
     * Prefers the customer-issues tab and falls back to feedback. A count of 3 puts 3 on that tab;
     * a null or zero count removes the badge. Nothing happens if neither tab exists.
     */
    fun updateMenuBadge() {
        val index =
            mainViewModel.getTabIndex("customer-issues") ?: (mainViewModel.getTabIndex(
                "feedback"))

        index?.let {
            val filledCount = dashboardViewModel?.badgeCount?.value ?: 0
            if (filledCount > 0) {
                binding.navView.getOrCreateBadge(it).number = filledCount
            } else {
                binding.navView.removeBadge(it)
            }
        }
    }

    /**
     * True only when a menu_v3 tab index exists and is 0 or more.
     */
    override fun hasMenuTab(): Boolean {
        val index = mainViewModel.getTabIndex("menu_v3")
        return index != null && index > -1
    }

    /**
     * The body waits until the activity is first resumed, then logs the permission event before
     * the readiness logic starts.
     */
    fun init() {
        Analytics.start("tabbed_init")
        this.lifecycleScope.launchWhenResumed {
            coroutineScope {
                logPermissionGroupEvent()
            }

            // onReady only sets this flag. Both the fallback job and each switchingCheckStatus
            // emission check it first, so only the first caller changes it.
            var readyHandled = false

            val onReady: suspend () -> Unit = {
                readyHandled = true
            }

            val fallbackJob = launch {
                if (!readyHandled) onReady()
            }

            // Collects only while at least STARTED. Each emission cancels the fallback job if it
            // has not yet run.
            mainViewModel.switchingCheckStatus.collectWithLifecycle(
                this@TabbedMainActivity, Lifecycle.State.STARTED,
            ) {
                fallbackJob.cancel()
                if (!readyHandled) onReady()
            }
        }

        // Sends an explicit broadcast to the widget provider so home-screen widgets refresh, but
        // only when UriUtils reports widget support.
        if (UriUtils.isWidgetSupported(this)) {
            Intent("UPDATE_WIDGET").apply {
                component = ComponentName(this@TabbedMainActivity,
                    BusinessReportWidgetProvider::class.java)
            }.also {
                sendBroadcast(it)
            }
        }
    }

    /**
     * The splash timer stops and the tabbed timer starts before super.onCreate, so both cover the
     * framework's own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Analytics.start("tabbed_oncreate")
        Analytics.stop("splash_active")

        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity created")

        // Execution continues after handleSessionExpired; this check does not return early.
        if (!FeatureGate.isEnabled()) handleSessionExpired()

        // For any view mode other than MERCHANT, the activity starts the intent built by
        // IntentUtils and finishes before inflating. binding stays uninitialized on this path.
        if (AppPreferences.getUserViewMode() != "MERCHANT") {
            startActivity(IntentUtils.createIntent(this, mainViewModel.featureManager))
            finish()
            return
        }

        // On recreation, every restored fragment is removed so the tabs are rebuilt from freshly
        // loaded data instead of stale restored instances.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.forEach { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        binding = ActivityTabbedMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a merchant session only the outlet selector is shown. tabFragments stays null,
        // and no observers, socket service or init run.
        if (!isMerchantSession) {
            val fragment = ResSelectorFragment.create()
            showFragment(fragment)
            Analytics.stop("tabbed_oncreate")
            return
        }

        // Runs at the first resume. If the window already has focus it clears at once; otherwise
        // onWindowFocusChanged does it later through refreshPending. NetworkState.setActive(false)
        // is called only on this onCreate path.
        lifecycleScope.launchWhenResumed {
            if (hasWindowFocus()) {
                NetworkState.setActive(false)
                clearNotificationsAndSync()
            } else {
                refreshPending = true
            }
        }

        NotificationTabs.initialize()

        // Starts empty. Tab fragments only appear after homeData delivers the server's tabs.
        tabFragments = FragmentListAdapter(supportFragmentManager,
            lifecycle,
            emptyList())
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        binding.homeViewPager.offscreenPageLimit = 5

        binding.navView.setBackgroundColor(
            ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary,
                ResourceUtils2.mContext.theme))

        actionBar?.title = getString(R.string.app_name)
        binding.progressView.isVisible = true

        // The server's tabs build the bottom menu and the pager.
        val tabsObserver = TabbedMainStateObserver(this)
        // The observer is attached before loadTabs, so the load result is delivered to it. The
        // progress view set visible above stays on until something hides it.
        mainViewModel.homeData.observe(this) { tabsObserver(it) }
        mainViewModel.loadTabs()

        FeatureGate.sessionEvents.observe(this) { }
        mainViewModel.subscribeLiveData.observe(this) { }
        NotificationTabs.notificationMarked.observe(this) { }
        NotificationTabs.allNotificationsMarked.observe(this) { }
        NotificationTabs.feedUpdates.observe(this) { }
        // Every badge-count change recomputes the bottom-bar badge.
        dashboardViewModel?.badgeCount?.observe(this) { updateMenuBadge() }
        mainViewModel.outletStatusChange.observe(this) { }
        // Lets the view model trigger the same back handling as the system back key.
        mainViewModel.backPressEvent.observe(this) { onBackPressed() }
        NotificationTabs.statusUpdates.observe(this) { }

        // One ListAdapter backs both the aerobar container and its view pager, and the callback
        // links the tab indicator to that pager.
        binding.aerobarContainer.run {
            ListAdapter(arrayListOf(ItemHolder(aerobarInteraction))).also {
                adapter = it
                viewBinding.run {
                    aerobarViewpager.adapter = it
                    ViewPagerCallback(aerobarTabs, aerobarViewpager) { _, _ -> }.attach()
                }
            }
        }

        aerobarInteraction.assetsListener = ArgsForwarder { _, _, _ -> }
        supportFragmentManager.setFragmentResultListener(
            "product_tour_completed",
            this
        ) { _, _ -> }

        // The outlet's order alerts come over the socket while the home runs it.
        startService(Intent(this, SocketService::class.java))

        // init registers resume-bound work; handleAppAction then processes the extras of the
        // launching intent.
        init()
        handleAppAction()
        // This device is registered for the outlet it runs (the server counts an outlet's devices).
        lifecycleScope.launch { DeviceDetailsSaveJob().saveDeviceDetails() }

        ActivityEventObserver(this) { }

        ViewUtils2.setClickListener(binding.tvInfo) { }

        Analytics.stop("tabbed_oncreate")
    }

    /**
     * Stops both timers, which also covers onCreate paths that returned before their own stop
     * call. binding may be uninitialized after the view-mode redirect, hence the check. Clearing
     * the pager adapter detaches it from the tab fragments before destruction.
     */
    override fun onDestroy() {
        Analytics.stop("tabbed_oncreate")
        Analytics.stop("tabbed_init")
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity onDestroy")
        Glide.get(this).clearMemory()
        if (::binding.isInitialized) binding.homeViewPager.adapter = null
        super.onDestroy()
    }

    /**
     * setIntent comes first so handleAppAction, and routeDeepLink's fallback to intent data, see
     * the new intent rather than the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        setIntent(intent)
        super.onNewIntent(intent)
        if (!isMerchantSession) return
        DataRefresher.refresh(this)
        handleAppAction()
    }

    /**
     * Shows or hides the progress view and the blocking view together.
     */
    fun updateBlocker(blocked: Boolean) {
        binding.progressView.isVisible = blocked
        binding.blockingView.isVisible = blocked
    }

    /**
     * Repeats the focus-deferred notification clearing from onCreate on every return from the
     * background.
     */
    override fun onRestart() {
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity onRestart")
        lifecycleScope.launchWhenResumed {
            if (hasWindowFocus()) {
                clearNotificationsAndSync()
            } else {
                refreshPending = true
            }
        }

        // Only merchant sessions refresh outlet status, schedule FirebaseConfigFetchWorker with
        // 3600L and refresh CleverTap and session state.
        if (isMerchantSession) {
            this.lifecycleScope.launch {
                mainViewModel.refreshStatus()
            }

            FirebaseConfigFetchWorker.schedule(3600L)
            refreshUserAndCleverTap()
        }
        super.onRestart()
    }

    /**
     * The connectivity block below runs on every resume while the activity is at least started.
     */
    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity onResume")

        this.lifecycleScope.launchWhenStarted {
            // The remote flag gates an extra check. A first connectivity check runs on the main
            // thread, and the dialog appears only if a repeat of it on the IO dispatcher then
            // fails. For example, flag true, first check true, IO check false shows the dialog.
            if (RemoteConfig.getBoolean("should_ping_dns") && NetworkUtils2.isNetworkConnected()) {
                val result = withContext(Dispatchers.IO) {
                    NetworkUtils2.isNetworkConnected()
                }

                if (!result) {
                    // Uses the non-localized label when the application has no label resource
                    // (labelRes is 0).
                    val appName = applicationContext.applicationInfo.let {
                        if (it.labelRes == 0) {
                            it.nonLocalizedLabel.toString()
                        } else {
                            applicationContext.getString(it.labelRes)
                        }
                    }
                    val noInternetDialog = BoxDialog(
                        this@TabbedMainActivity,
                        ResourceUtils2.getFormattedString(R.string.no_internet_access, appName),
                        ResourceUtils2.getString(R.string.network_enable_prompt),
                    )
                    noInternetDialog.setCancelable(true)
                    noInternetDialog.setPositiveButton(
                        ResourceUtils2.getString(R.string.app_settings),
                        ResourceUtils2.getColor(R.color.sushi_blue_500),
                    ) { noInternetDialog.dismiss() }
                    noInternetDialog.setNegativeButton(
                        ResourceUtils2.getString(R.string.close),
                        null,
                    ) { noInternetDialog.dismiss() }
                    // The IO switch may outlast the resume, so the dialog is shown only if the
                    // activity is still resumed.
                    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        noInternetDialog.show()
                    }
                }
            }
        }

        AnalyticsEvent2(
            eventName = "home_activity_foreground",
            storeIds = arrayOf(AppPreferences.getResId()),
        ).track()

        // While this activity is in front, hardware volume keys adjust the media stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onStop() {
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity onStop")
        AnalyticsEvent2(
            eventName = "home_activity_background",
            storeIds = arrayOf(AppPreferences.getResId()),
        ).track()
        super.onStop()
    }

    /**
     * A current fragment that consumes the press stops here. Otherwise BackPressedHelper chooses
     * the tab id to select, and its lambda calls the default back behaviour.
     */
    override fun onBackPressed() {
        FirebaseCrashlytics.getInstance().log("TabbedMainActivity onBackPressed")

        if ((currentFragment as? ViewInteractionListener)?.consumeBackPress() == true) return

        binding.navView.selectedItemId = BackPressedHelper.resolve(this,
            tabFragments?.fragmentAt(binding.homeViewPager.currentItem),
            binding.homeViewPager.currentItem,
        ) { super.onBackPressed() }
    }

    /**
     * Deferred until resumed, then forwarded to the page current at that moment, which may differ
     * from the page current at attach time.
     */
    override fun onAttachFragment(fragment: Fragment) {
        lifecycleScope.launchWhenResumed {
            val position = binding.homeViewPager.currentItem
            tabFragments?.fragmentAt(position)?.onAttachFragment(fragment)
        }
    }

    /**
     * Gaining focus with a deferred refresh runs the clearing. Losing focus while finishing calls
     * vibrate with false and logs the first known host, which is null when there is none.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && refreshPending) {
            clearNotificationsAndSync()
        } else if (!hasFocus && isFinishing) {
            AlertSoundManager.vibrate(this, false)
            FeatureGate.logWindowFocus(0, NetworkState.hosts.firstOrNull(), this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Pressing volume-down also calls vibrate with false. The event still reaches super, so
        // the volume changes as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) AlertSoundManager.vibrate(this, false)
        return super.onKeyDown(keyCode, event)
    }

    override fun onFeedItemSelected(item: ListItem?, type: Int, deeplink: String?) {
        // nothing to do
    }

    /**
     * Forwards a fixed 0 together with the extras, push message, minutes, hours and mobileNumber
     * as the reason argument to setOfflineStatus.
     */
    override fun onGoOfflineConfirmed(
        disabledReason: Int, selectedDays: Int, selectedMinutes: Int, selectedHours: Int,
        extras: String?, pushMessage: String?, mobileNumber: String?,
    ) {
        mainViewModel.setOfflineStatus(0,
            extras,
            pushMessage,
            selectedMinutes,
            selectedHours,
            reason = mobileNumber)
    }

    /**
     * Gives the status-toggle bottom sheet the view model's toggle results, each paired with an
     * int.
     */
    override fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>> {
        return mainViewModel.statusToggleLiveData
    }

    /**
     * Does nothing when the support feature has no navigator or the navigator is not a
     * SupportDetailsNavigator.
     */
    override fun onOrderIssueSelected(orderIssueDetail: SupportOrderIssueDetail, source: String) {
        getFeatureNavigator(mainViewModel.featureManager, "zmfeaturesupport")?.run {
            (this as? SupportDetailsNavigator)?.showIssueDetail(orderIssueDetail,
                source,
                this@TabbedMainActivity)
        }
    }
}
