/*
 * Runs the partner app's live order screen: a tabbed, searchable list of order cards, banners and
 * filter rows, with the restaurant status toggle, a rush-mode pill, an app-update bar and a
 * notification badge. OrdersVM is shared across the activity and pushes list items, tab counts,
 * the empty state and one-off events through LiveData into the SnippetListAdapter and the tab
 * buttons. Taps on cards, sheets and child screens come back through the listener interfaces and
 * mostly become OrdersVM.performOrderAction calls carrying a numeric action code. Tabs and
 * scrolling are kept in step: a tab tap scrolls to that status's first order, and a user scroll
 * recolours the tab of the first visible order, with isScrolling keeping the two apart.
 * onViewStubInflated must run before anything that touches mAdapter or the views, and printing and
 * image downloads pause on runtime permissions, then resume in onRequestPermissionsResult from
 * state kept in fields.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.application.services.partner.MerchantApp
import com.application.services.partner.OrderPoller
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.analytics.ScreenTrace
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.network.NetworkMonitor
import com.application.services.partner.network.NetworkPolling
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.order.databinding.FragmentOrderBinding
import com.application.services.partner.order.databinding.ItemOrderBinding
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintPopupDialogFragment
import com.application.services.partner.order.ui.fragments.deliverystaff.AssignDeliveryStaffBottomSheet
import com.application.services.partner.order.ui.viewholders.OrderViewHolder
import com.application.services.partner.order.ui.viewrenderers.OrderItemVR
import com.application.services.partner.order.utils.EnableBluetoothActivityContract
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ChargeInfoDialog
import com.application.services.partner.ui.customviews.fab.SnappingLinearLayoutManager
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.NPSListener
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.partner.ui.viewinteractions.ClickActionInteraction
import com.application.services.partner.ui.viewinteractions.NavigationInteraction
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.UpdateState
import com.application.services.partner.ui.viewmodels.CommonEventsViewModel
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModelFactory
import com.application.services.partner.ui.viewrenderers.CommonBannerData
import com.application.services.partner.ui.viewrenderers.GenericBannerInteraction
import com.application.services.partner.ui.viewrenderers.GenericBannerVR
import com.application.services.partner.utils.AppEventBus
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DownloadUtils
import com.application.services.partner.utils.PermissionUtils
import com.application.services.partner.utils.PrefsHelper
import com.application.services.partner.utils.SafeObserver
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.AlertSoundManager
import com.application.services.partner.utils.ViewUtils
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.customviews.MessageDialog
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.permissions.PermissionHandler
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.UiUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ConditionalDividerDecoration
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the callbacks of the order cards, bottom sheets, child screens and permission flows, so
 * these reach the list and OrdersVM only through this fragment. Handlers that take an order id
 * look the order up in OrdersVM first and return without doing anything when it isn't found.
 */
class OrderFragment :
    TabsBaseFragment(),
    ResStatusToggleBottomSheet.ResStatusToggleListener,
    OrderFragmentCallbacks,
    OrderActionListener,
    TimeSelectorBottomSheet.TimeSelectionListener,
    AssignDeliveryStaffBottomSheet.OnStaffAssignListener,
    KPTDelayBottomSheet.KPTDelayAdditionMinActionListener,
    CompoundButton.OnCheckedChangeListener,
    NPSListener,
    OrderRefundCallback,
    EORWarningBottomSheetFragment.OnWarningActionListener,
    OrderListInteraction,
    ClickActionInteraction,
    ValueSelectionView {
    private var printSourceScreen: String? = null // Source kept for the print retried after the permission grant
    /**
     * The order waiting on the Bluetooth permission result. printOrder stores it, and
     * onRequestPermissionsResult prints it when the Bluetooth status comes back as 0.
     */
    private var pendingPrintOrder: OrderItem? = null
    /**
     * True while a scroll started by a tab tap is running. The tab button's click listener sets it
     * and the scroll listener clears it once the list goes idle, so the tabs aren't recoloured for
     * rows passed on the way.
     */
    var isScrolling = false
    /**
     * The activity-scoped instance, assigned in onViewStubInflated and null until then, so earlier
     * calls do nothing through the safe calls.
     */
    internal var ordersViewModel: OrdersVM? = null
    /**
     * Set in onViewStubInflated and nulled in onDestroyView. Every use goes through a safe call,
     * so callbacks that arrive after the view is gone do nothing.
     */
    internal var binding: FragmentOrderBinding? = null
    /**
     * The host activity, set in onAttach. Navigation, bottom sheets, notification-centre opening
     * and deep links this fragment doesn't handle are passed to it.
     */
    private var globalInteraction: OrderGlobalInteraction? = null
    /**
     * Created in onViewStubInflated. scrollToTab, highlightVisibleTab, onOrderMovedToPreparing,
     * onOrderItemAction and the divider lambda all read it, so they must not run earlier, or
     * lateinit throws.
     */
    lateinit var mAdapter: SnippetListAdapter
    /**
     * Kept so showKOTCheckListFragment can cancel an earlier fetch before starting a new one,
     * leaving at most one checklist sheet pending.
     */
    private var kotChecklistJob: Job? = null
    private var animator: ObjectAnimator? = null
    private var searchView: SearchView? = null
    private val handler: Handler = Handler()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED. PrintOrderManager uses it to ask for Bluetooth to be
     * switched on, and when the contract returns an order, printOrder runs again with that order's
     * source. A null result or null order prints nothing.
     */
    private val actionLauncher: ActivityResultLauncher<Pair<OrderItem, String?>> =
        registerForActivityResult(EnableBluetoothActivityContract()) { result ->
            result?.let { (order, source) -> order?.let { printOrder(it, source) } }
        }

    /**
     * The gap between scheduled-order fetches: 5 minutes, which TimeUnit turns into 300000 ms for
     * postDelayed.
     */
    private val refreshIntervalMinutes: Long by lazy { 5L }

    /**
     * Lazy because requireActivity only works once the fragment is attached. The host is passed
     * only if it implements NavigationInteraction, otherwise null.
     */
    private val clickActionHandler by lazy {
        ClickActionHandler(requireActivity() as? NavigationInteraction, this, "order_screen")
    }

    // Highlights the tab of the first visible order unless a tab click started the scroll
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The idle state ends every scroll, including the smooth scroll a tab tap starts, so
            // tracking by scroll position resumes from here.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!isScrolling) {
                highlightVisibleTab(recyclerView)
            }
        }
    }

    /**
     * A shared instance that may be null. Printing and the auto-print dialog are skipped when it
     * is.
     */
    private val printOrderManager: PrintOrderManager? by lazy { PrintOrderManager.getInstance() }

    private val bluetoothPermissionManager by lazy { PermissionHandler.forBluetooth() }

    private val storagePermissionManager by lazy { PermissionHandler.forStorage() }

    /**
     * Fetches scheduled orders and reposts itself every refreshIntervalMinutes. onViewStubInflated
     * starts it when scheduling_enabled is stored, and onDestroyView stops it with
     * removeCallbacks. Each run builds a new liveData block that does the fetch on Dispatchers.IO
     * in the view model's scope and passes the result to onScheduledOrdersFetched; the fragment,
     * not its view, owns that observer.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            ordersViewModel?.let { vm ->
                liveData(vm.viewModelScope.coroutineContext + Dispatchers.IO) {
                    emit(vm.fetchScheduledOrders())
                }.observe(this@OrderFragment) { ordersViewModel?.onScheduledOrdersFetched(it) }
            }
            // Reposted as soon as the fetch is set up rather than when it ends, so runs stay 5
            // minutes apart however long a fetch takes.
            handler.postDelayed(this, TimeUnit.MINUTES.toMillis(refreshIntervalMinutes))
        }
    }

    /**
     * Handles the banner rows in the list. A dismiss or a tap removes the banner through
     * tabbedMainViewModel, and a tap first routes the banner's deeplink through the activity when
     * it is a DeepLinkRouter. Each callback then sends an analytics event with the screen name,
     * restaurant, banner fields and user.
     */
    private val bannerRenderer = GenericBannerVR(object : GenericBannerInteraction {
        override fun onBannerClick(actionType: Int, data: GenericBannerRVData) {
            val eventName: String
            // Action type 3 only dismisses, and 4 opens the deeplink and then dismisses. Any other
            // value still sends the event below, with an empty name.
            if (actionType == 3) {
                data.id?.let { tabbedMainViewModel?.dismissBanner(it) }
                eventName = "common_banner_cancel_clicked"
            } else if (actionType == 4) {
                val uri = Uri.parse(data.deeplink)
                (activity as? DeepLinkRouter)?.routeDeepLink(uri, null)
                data.id?.let { tabbedMainViewModel?.dismissBanner(it) }
                eventName = "common_banner_tap"
            } else {
                eventName = ""
            }
            AnalyticsEvent(
                eventName,
                arrayOf(
                    "order_screen",
                    PrefsHelper.getResId(),
                    data.id.toString(),
                    data.title,
                    PrefsHelper.getUserRole(),
                    PrefsHelper.getUserId()
                )).send()
        }

        override fun onItemClick(item: ListItem?, position: Int) {
        }

        override fun onBannerImpression(bannerId: Int?, bannerType: String?, bannerPosition: String?) {
            tabbedMainViewModel?.trackBannerImpression(bannerId, bannerType, bannerPosition)
        }

        // Acts only on CommonBannerData. An impression is reported only while impressionTracked is
        // false and shouldTrackImpression is true. bannerId is a string passed through
        // toIntOrNull, so an id such as "abc" reports a null id for impressions and skips the
        // dismiss on tap and on dismiss.
        override fun onItemAction(item: ListItem?, position: Int, action: String?) {
            if (item !is CommonBannerData) return
            val eventName = when (action) {
                "impression" -> {
                    if (!item.impressionTracked && item.shouldTrackImpression) {
                        tabbedMainViewModel?.trackBannerImpression(
                            item.bannerId?.toIntOrNull(),
                            item.bannerType,
                            item.bannerPosition
                        )
                    }
                    ""
                }
                "banner_tap" -> {
                    val uri = Uri.parse(item.deeplink)
                    (activity as? DeepLinkRouter)?.routeDeepLink(uri, null)
                    item.bannerId?.toIntOrNull()?.let { tabbedMainViewModel?.dismissBanner(it) }
                    "common_banner_tap"
                }
                "dismiss_tap" -> {
                    item.bannerId?.toIntOrNull()?.let { tabbedMainViewModel?.dismissBanner(it) }
                    "common_banner_cancel_clicked"
                }
                else -> ""
            }
            // The event is sent for every action, with an empty name for impressions and for
            // unknown actions.
            AnalyticsEvent(
                eventName,
                arrayOf(
                    "order_screen",
                    PrefsHelper.getResId(),
                    item.bannerId,
                    item.deeplink,
                    PrefsHelper.getUserRole(),
                    PrefsHelper.getUserId()
                )
            ).send()
        }
    })

    /**
     * Scoped to the host activity through ViewModelProvider, so this fragment shares one
     * TabbedMainViewModel with the activity and its other screens. It is null when there is no
     * activity.
     */
    val tabbedMainViewModel: TabbedMainViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it, TabbedMainViewModelFactory(it)).get(TabbedMainViewModel::class.java)
        }
    }

    /**
     * Activity-level shared instances come from getInstance rather than a ViewModelProvider here
     * and for the notification-centre model below.
     */
    private val commonEventsViewModel by lazy { CommonEventsViewModel.getInstance(requireActivity()) }

    internal val notificationCentreViewModel by lazy {
        activity?.let { NotificationCentreViewModel.getInstance(it) }
    }

    private val callPermissionManager by lazy { PermissionHandler.forCall() }

    companion object

    /**
     * Scrolls the list to the first row of status, painting that tab's button blue and the others
     * grey. Nothing happens without a view model or when the position is negative or past the
     * adapter's end. For example, a first position of 7 with 12 items scrolls to row 7, while -1
     * leaves both the list and the tabs unchanged. Tabs are matched on the tags set in
     * onViewStubInflated.
     */
    fun scrollToTab(status: String) {
        val vm = ordersViewModel ?: return
        val position = vm.getFirstPositionForStatus(status).takeIf { it >= 0 && it < mAdapter.itemCount } ?: return
        val tabCount = binding?.tabs?.tabCount ?: 0
        for (i in 0..tabCount) {
            val tab = binding?.tabs?.getTabAt(i)
            val button = tab?.customView as? ZButton
            if (button != null) {
                val color = if (tab.tag == status) {
                    ResourceUtils.getColor(R.color.sushi_blue_500)
                } else {
                    ResourceUtils.getColor(R.color.sushi_merchant_grey_400)
                }
                button.setButtonColor(color)
            }
        }
        binding?.rvOrdersList?.let { ViewUtils.smoothScrollToPosition(it, position, 2) }
    }

    /**
     * Colours the tab of the first order on screen. It walks the visible positions and takes the
     * status of the first OrderItem, skipping banners and filter rows. With rows 2 to 6 visible,
     * row 2 a banner and row 3 a READY order, the READY tab turns blue. When no order is visible,
     * or the layout manager isn't linear, every tab turns grey. Does nothing unless the order-list
     * scroll flag is on.
     */
    fun highlightVisibleTab(recyclerView: RecyclerView) {
        if (!FeatureFlags.isOrderListScrollEnabled()) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition()
        val lastPosition = layoutManager?.findLastVisibleItemPosition()
        var visibleStatus: String? = null
        if (firstPosition != null && lastPosition != null) {
            for (position in firstPosition..lastPosition) {
                val item = mAdapter.currentList.getOrNull(position)
                if (item is OrderItem) {
                    visibleStatus = item.status
                    break
                }
            }
        }
        val tabs = binding?.tabs
        val tabCount = tabs?.tabCount ?: 0
        if (visibleStatus != null) {
            for (i in 0..tabCount) {
                val tab = tabs?.getTabAt(i)
                val button = tab?.customView as? ZButton ?: continue
                // Orders under review are shown in the preparing tab
                val isSelected = tab.tag == visibleStatus ||
                    (tab.tag == "PREPARING" && visibleStatus == "UNDER_REVIEW")
                val color = if (isSelected) {
                    ResourceUtils.getColor(R.color.sushi_blue_500)
                } else {
                    ResourceUtils.getColor(R.color.sushi_merchant_grey_400)
                }
                button.setButtonColor(color)
            }
        } else {
            for (i in 0..tabCount) {
                val tab = tabs?.getTabAt(i)
                val button = tab?.customView as? ZButton ?: continue
                button.setButtonColor(ResourceUtils.getColor(R.color.sushi_merchant_grey_400))
            }
        }
    }

    /**
     * Handles deep links whose host is "order" by their last path segment; any other host goes to
     * the activity. For order-details and complaint-details, a blank or missing tabId opens
     * nothing. An unknown segment under the order host is dropped silently.
     */
    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        uri ?: return
        if (uri.host == "order") {
            when (uri.pathSegments.lastOrNull()) {
                "complaint-details" -> uri.getQueryParameter("tabId")?.takeIf { it.isNotBlank() }?.let { tabId ->
                    openFragment(
                        ComplaintDetailFragment.newInstance(null, tabId, "deeplink", PrefsHelper.getResId())
                    )
                }
                "order-details" -> uri.getQueryParameter("tabId")?.takeIf { it.isNotBlank() }?.let { tabId ->
                    openFragment(OrderDetailFragment.newInstance(tabId, "deeplink"))
                }
                "return-cancelled" -> {
                    // return-cancelled needs both a tabId and a numeric position. A position of
                    // "3" goes on, while "x" or a missing parameter returns before the analytics
                    // event.
                    val tabId = uri.getQueryParameter("tabId") ?: return
                    val positionParam = uri.getQueryParameter("position") ?: return
                    val position = positionParam.toIntOrNull() ?: return
                    // The order's status is read inside the posted block, after the action was
                    // dispatched, so the tab scroll runs on a later view message. The analytics
                    // event below is sent even when no order has that id.
                    ordersViewModel?.getOrderById(tabId)?.let { order ->
                        dispatchOrderAction(6, position, order)
                        view?.post { order.status?.let { scrollToTab(it) } }
                    }
                    AnalyticsEvent(
                        "aerobar_view_order_click",
                        arrayOf("order_screen", PrefsHelper.getResId(), tabId)
                    ).send()
                }
            }
        } else {
            globalInteraction?.routeDeepLink(uri, null)
        }
    }

    /**
     * With no matching order, nothing is sent. The rider goes under key_rider_id.
     */
    override fun onStaffAssigned(position: Int, orderId: String, riderId: String) {
        val order = ordersViewModel?.getOrderById(orderId) ?: return
        ordersViewModel?.performOrderAction(30, order, position, mapOf("key_rider_id" to riderId))
    }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) {
    }

    /**
     * Goes through provideOrdersVM, so it returns null until onViewStubInflated sets the view
     * model.
     */
    override fun findOrderItem(orderId: String): OrderItem? {
        return provideOrdersVM()?.getOrderById(orderId)
    }

    override fun onNpsClosed() {
        dismissNpsNotification()
    }

    /**
     * Passes the action to the lazily built ClickActionHandler, whose result tells the caller
     * whether it was handled.
     */
    override fun handleClickAction(action: ClickAction?): Boolean {
        return clickActionHandler.handleClickAction(action)
    }

    /**
     * With the scroll flag on, the list holds every status, so it only jumps to the moved row when
     * the index is in range. With it off, the list is first filtered to PREPARING, and 100 ms
     * later the order is looked up again and its current status tab is scrolled to. An unknown id
     * or a null status leaves the list where it is.
     */
    override fun onOrderMovedToPreparing(position: Int, orderId: String?) {
        if (FeatureFlags.isOrderListScrollEnabled()) {
            if (position > -1 && position < mAdapter.itemCount) {
                binding?.rvOrdersList?.scrollToPosition(position)
            }
        } else {
            ordersViewModel?.filterOrders("PREPARING", null)
            binding?.rvOrdersList?.postDelayed({
                ordersViewModel?.getOrderById(orderId)?.status?.let { scrollToTab(it) }
            }, 100L)
        }
    }

    /**
     * Accepting sends action code 19 for the order found by id.
     */
    override fun onAcceptClicked(position: Int, orderId: String?) {
        val order = ordersViewModel?.getOrderById(orderId) ?: return
        ordersViewModel?.performOrderAction(19, order, position)
    }

    /**
     * Each call builds a new LiveData whose block fetches the pickup delay once it has an active
     * observer. Without a view model it returns null and nothing is fetched.
     */
    override fun getPickupDelayDetails(orderId: String): LiveData<Resource<PickupDelayResponse>>? {
        val vm = ordersViewModel ?: return null
        return liveData { emit(vm.fetchPickupDelay(orderId)) }
    }

    override fun onOrderClicked(orderItem: OrderItem) {
    }

    override fun getInteractionContext(): Context {
        return requireContext()
    }

    /**
     * The view's owner rather than the fragment's, so observers tied to it end with the view; it
     * throws if called while there is no view.
     */
    override fun getInteractionLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onStatusToggleCancelled() {
    }

    /**
     * Only filter rows do anything. A TwoTextHorizontalData whose payload is Pair("order_filter",
     * "READY") filters the list to READY and logs filter_tap with "READY". Other payloads,
     * including ones that aren't pairs, are ignored.
     */
    override fun onItemClick(item: ListItem?, position: Int) {
        if (item !is TwoTextHorizontalData) return
        val pair = item.payload as? Pair<*, *>
        if (pair?.first as String? == "order_filter") {
            ordersViewModel?.filterOrders(pair?.second as String?, null)
            AnalyticsEvent(
                "click_action",
                arrayOf("filter_tap", PrefsHelper.getResId(), "order_screen", pair?.second as String?)
            ).send()
        }
    }

    /**
     * Unlike onConfirmReadyTap, this sends action code 3 straight away without checking whether an
     * order message sheet should show first.
     */
    override fun onMarkOrderReady(position: Int, orderId: String?) {
        orderId ?: return
        val order = ordersViewModel?.getOrderById(orderId) ?: return
        updateOrderStatus(3, order, position)
    }

    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        globalInteraction?.showBottomSheet(fragment)
    }

    /**
     * create may return null, in which case no sheet is shown.
     */
    override fun showExtraRiderSheet(orderItem: OrderItem, source: String?) {
        ExtraRiderBottomSheet.create(orderItem, source)?.let { showBottomSheet(it) }
    }

    /** A card's action [actionType] on its order goes to the backend through the view model. */
    override fun onOrderItemAction(actionType: Int, position: Int, item: OrderItem, message: String?) {
        // Bill details (13) is the card's own: its bill lines are shown or hidden (the card reads
        // isBillExpanded after the dispatch); every other action goes to the backend.
        if (actionType == 13) {
            item.isBillExpanded = !item.isBillExpanded
            mAdapter.notifyItemChanged(position)
            return
        }
        // Every other action code goes unchanged to the view model with the card's position.
        updateOrderStatus(actionType, item, position)
    }

    /**
     * The list data, the sub-list flag and both texts are ignored; only the action, the order and
     * the position are passed on.
     */
    override fun onOrderItemListAction(
        actionType: Int,
        position: Int,
        item: OrderItem,
        data: List<Any?>?,
        subList: Boolean,
        firstText: String,
        secondText: String,
    ) = updateOrderStatus(actionType, item, position)

    /**
     * The single path for card actions into the view model. It does nothing before the view model
     * is set.
     */
    private fun updateOrderStatus(actionType: Int, order: OrderItem, position: Int) {
        ordersViewModel?.performOrderAction(actionType, order, position)
    }

    override fun showBreakupInfo(breakupInfo: BreakupInfo) {
        ChargeInfoDialog(requireContext(), breakupInfo).show()
    }

    override fun getHostContext(): Context = requireContext()

    /** A refund given from the order history: its reason is shown. */
    override fun onRefundSubmitted(reason: String?) {
        reason?.let { UiUtils.showToast(requireContext(), it) }
    }

    /**
     * Prefers the view model's list items and falls back to the click-action handler's snippets
     * when those are empty or missing.
     */
    override fun getItems(): List<ListItem> {
        ordersViewModel?.listItems?.takeIf { it.isNotEmpty() }?.let { return it }
        return clickActionHandler.snippets
    }

    override fun provideOrdersVM(): OrdersVM? {
        return ordersViewModel
    }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) {
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled with the view. The dialog and its
     * impression metric appear only when a PrintOrderManager exists, and enabling passes the
     * screen source on. The show_auto_print_kot_dialog preference is stored as false whether or
     * not the dialog was shown.
     */
    override fun showAutoPrintKOTDialog(orderItem: OrderItem, sourceScreen: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (printOrderManager != null) {
                val context = requireContext()
                val dialog = MessageDialog(
                    context,
                    ResourceUtils.getString(R.string.enable_automatic_kot_printing),
                    ResourceUtils.getString(R.string.choose_whether_auto_kot_printing_subtitle)
                )
                dialog.buildIcon(
                    ResourceUtils.getString(R.string.iconfont_print_filled),
                    ResourceUtils.getColor(R.color.colorPrimary)
                )
                dialog.setTitleColor(ResourceUtils.getColor(R.color.textColorPrimary))
                dialog.setPositiveButton(ResourceUtils.getString(R.string.enable_now), null) {
                    printOrderManager?.enableAutoPrint(context, sourceScreen)
                }
                // Lowercased and then first-letter capitalised, so "DISMISS" becomes "dismiss" and
                // then "Dismiss". Locale.ROOT keeps the lowercasing the same whatever the device
                // locale.
                val dismissText = ResourceUtils.getString(R.string.dismiss).lowercase(Locale.ROOT)
                dialog.setNegativeButton(ViewUtils.capitalizeFirstLetter(dismissText), null) {
                    dialog.dismiss()
                }
                dialog.show()
                MerchantAppMetric(
                    MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                    resId = PrefsHelper.getResId(),
                    source = sourceScreen,
                    operationType = MerchantAppMetric.OperationType.OPERATION_TYPE_ENABLE_AUTO_PRINT_KOT_DIALOG
                ).send()
            }
            PrefsHelper.storeBoolean("show_auto_print_kot_dialog", false)
        }
    }

    override fun onResStatusUpdated() {
        updateResStatusView()
    }

    override fun dismiss() {
        onBackPressed()
    }

    /**
     * The order and source are stored first because from API 31 the print only continues in
     * onRequestPermissionsResult, after the Bluetooth permission result. Below 31
     * PrintOrderManager checks Bluetooth and prints directly, using actionLauncher when Bluetooth
     * has to be switched on.
     */
    override fun printOrder(orderItem: OrderItem, source: String?) {
        pendingPrintOrder = orderItem
        printSourceScreen = source
        if (Build.VERSION.SDK_INT >= 31) {
            bluetoothPermissionManager.request(this)
        } else {
            printOrderManager?.checkBluetoothAndPrint(
                orderItem,
                actionLauncher,
                requireContext(),
                lifecycle.coroutineScope.coroutineContext,
                viewLifecycleOwner,
                source,
                parentFragmentManager
            )
        }
    }

    /**
     * Names the file from a string resource and the order id. From API 34 the download starts at
     * once. Below that the storage permission status decides: 1 keeps the download pending and
     * asks, but only while the fragment is at least STARTED; 0 downloads straight away; any other
     * value only sends the analytics, which go out on every call.
     */
    override fun downloadInstructionImage(item: OrderItem, url: String?) {
        val fileName = ResourceUtils.mContext.resources.getString(R.string.cake_instruction_image_file_name, item.id)
        if (Build.VERSION.SDK_INT >= 34) {
            DownloadUtils.downloadFile(activity, Pair(url, fileName))
        } else {
            val status = storagePermissionManager.check(this).status
            if (status == 1) {
                ordersViewModel?.pendingDownload = Pair(url, fileName)
                context?.let { context ->
                    val title = ResourceUtils.getString(R.string.permission_storage_title)
                    val message = ResourceUtils.getString(R.string.photo_download_storage_permission_text)
                    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        val dialog = MessageDialog(context, title, message)
                        // Allow requests the permission, and the pending download resumes in
                        // onRequestPermissionsResult. Deny still downloads pendingDownload through
                        // DownloadUtils.
                        dialog.setPositiveButton(ResourceUtils.getString(R.string.allow), null) {
                            storagePermissionManager.request(this)
                        }
                        dialog.setNegativeButton(ResourceUtils.getString(R.string.deny), null) {
                            DownloadUtils.downloadFile(activity, ordersViewModel?.pendingDownload)
                        }
                        dialog.setOnDismissListener { }
                        dialog.show()
                    }
                }
            }
            if (status == 0) {
                DownloadUtils.downloadFile(activity, Pair(url, fileName))
            }
        }
        AnalyticsEvent(
            "click_action",
            arrayOf("download_instruction_image_tap", item.status, PrefsHelper.getResId(), item.id, url)
        ).send()
    }

    /**
     * Only the order id, status, detail and breakup indexes and objectId reach the view model.
     * action and orderIndex are not passed on, and the first argument is always 0.
     */
    override fun onCarouselAction(
        action: Int,
        orderIndex: Int,
        detailIndex: Int,
        breakupIndex: Int,
        orderId: String?,
        currentStatus: String?,
        objectId: String?
    ) {
        tabbedMainViewModel?.handleCarouselAction(
            0,
            orderId,
            currentStatus,
            detailIndex,
            breakupIndex,
            objectId = objectId
        )
    }

    /**
     * Sends action code 33 with the added minutes, passed as the string under pickup_delay_mins.
     */
    override fun onPickupDelayAdded(position: Int, orderId: String?, additionTimeInMins: String) {
        val order = ordersViewModel?.getOrderById(orderId) ?: return
        ordersViewModel?.performOrderAction(33, order, position, mapOf("pickup_delay_mins" to additionTimeInMins))
    }

    override fun getLayoutResId(): Int {
        return com.application.services.partner.zmfeatureorder.R.layout.fragment_order
    }

    /**
     * Builds the whole screen once the view stub inflates, binding first because every later step
     * reads it. Most observers use viewLifecycleOwner and end in onDestroyView. The carousel,
     * rush-mode, tabCounts and resStatusChanged observers are tied to the fragment's own lifecycle
     * instead.
     */
    override fun onViewStubInflated(view: View, bundle: Bundle?) {
        binding = FragmentOrderBinding.bind(view)
        ScreenTrace.startTrace("orders_home_screen")
        // The update bar shows only when the remote flag and a pending update are both set and the
        // host is a BaseActivity, and it hides once the update state reaches DOWNLOADED. With the
        // flag off, the bar's visibility is left untouched.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_show_app_update_banner")) {
            if (PrefsHelper.isAppUpdateAvailable()) {
                (activity as? BaseActivity)?.let { baseActivity ->
                    binding?.appUpdateNotificationBar?.visibility = View.VISIBLE
                    // The update button is looked up in the activity's view tree, not through the
                    // binding.
                    val updateButton = baseActivity.findViewById<SushiButton>(R.id.updateAppBtn)
                    updateButton.setTextColor(ContextCompat.getColor(baseActivity, R.color.sushi_teal_500))
                    updateButton.setOnClickListener { baseActivity.inAppUpdateManager?.startFlexibleUpdate(baseActivity, true) }
                    baseActivity.inAppUpdateManager?.state?.observe(viewLifecycleOwner) { state ->
                        if (state == UpdateState.DOWNLOADED) {
                            binding?.appUpdateNotificationBar?.visibility = View.GONE
                        }
                    }
                }
            } else {
                binding?.appUpdateNotificationBar?.visibility = View.GONE
            }
        }
        // Activity-scoped, so order data and the search query survive this view being rebuilt.
        ordersViewModel = OrdersVM.getInstance(requireActivity())
        binding?.orderToolbar?.title = ""
        binding?.orderToolbar?.inflateMenu(R.menu.tabbed_activity_menu)
        // Menu item clicks are consumed and do nothing; the search item works through its action
        // view.
        binding?.orderToolbar?.setOnMenuItemClickListener { true }
        searchView = binding?.orderToolbar?.menu?.findItem(R.id.app_bar_search)?.actionView as? SearchView
        // A maxWidth of Int.MAX_VALUE lets the expanded search fill the toolbar, and the start
        // padding is zeroed while the other paddings are kept.
        searchView?.apply {
            maxWidth = Int.MAX_VALUE
            setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)
            queryHint = getString(R.string.search_with)
            setOnSearchClickListener { }
            // Closing clears the query, and returning false lets SearchView go on with its own
            // collapse.
            setOnCloseListener {
                ordersViewModel?.searchQuery?.value = ""
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // Every change writes the query, with null stored as "", and the flow collected
                // further down runs searchOrders on it. Submitting returns false so SearchView's
                // default handling runs.
                override fun onQueryTextChange(newText: String?): Boolean {
                    ordersViewModel?.searchQuery?.value = newText.orEmpty()
                    return true
                }
            })
        }
        // Set from the stored flag here; rushModeStatus and workInfoFlow update it later.
        binding?.rushMode?.visibility = if (PrefsHelper.isResRushHourActive()) View.VISIBLE else View.GONE
        binding?.swipeRefresh?.setOnRefreshListener { onPullToRefresh() }

        // The adapter picks a renderer for each row type: order cards, banners and filter rows.
        val renderers = arrayListOf(
            OrderItemVR(this, lifecycleScope),
            bannerRenderer,
            TwoTextHorizontalVR(this)
        )
        mAdapter = SnippetListAdapter(renderers)
        // Rows inserted at index 0 pull the list back to the top so newly arrived orders are in
        // view. Inserts further down leave the scroll position alone.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding?.rvOrdersList?.scrollToPosition(0)
                }
            }
        })
        binding?.rvOrdersList?.let { recyclerView ->
            val manager: RecyclerView.LayoutManager = SnappingLinearLayoutManager(recyclerView.context, 1, false)
            manager.isItemPrefetchEnabled = true
            binding?.rvOrdersList?.layoutManager = manager
            // Adapter changes don't resize the RecyclerView itself, which lets it skip relayouts
            // of its own size when items change.
            recyclerView.setHasFixedSize(true)
            val itemAnimator = DefaultItemAnimator()
            // With change animations off, notifyItemChanged, as used by the bill toggle in
            // onOrderItemAction, redraws a card in place instead of cross-fading it.
            itemAnimator.supportsChangeAnimations = false
            recyclerView.itemAnimator = itemAnimator
            // The divider is drawn only under order cards, never under banners or filter rows.
            val decoration = ConditionalDividerDecoration(
                recyclerView.context,
                orientation = 1,
                shouldDrawDivider = { position -> mAdapter.currentList.getOrNull(position) is OrderItem }
            )
            decoration.dividerDrawable = ResourceUtils.mContext.resources.getDrawable(
                R.drawable.z_divider,
                ResourceUtils.mContext.theme
            )
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = mAdapter
        }

        // An extra tab is added only when a return flow flag is on. Tabs are then labelled and
        // tagged by index, and index 3 gets RETURN_ACK. The tags are the status strings that
        // scrollToTab and highlightVisibleTab match against.
        binding?.tabs?.let { tabs ->
            if (PrefsHelper.isReturnAckEnabled() || PrefsHelper.isReturnFlowEnabled()) {
                val tab = tabs.newTab()
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.button_item, tabs, false)
                customView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                tab.customView = customView
                tabs.addTab(tab)
            }
            val tabCount = tabs.tabCount
            for (i in 0..tabCount) {
                val tab = tabs.getTabAt(i)
                val button = tab?.customView as? ZButton
                if (button != null) {
                    UiUtils.setDebouncedClickListener(button) {
                        // Set before the tab is selected, so the scroll that selection starts
                        // doesn't recolour tabs as it passes other statuses.
                        isScrolling = true
                        tab.select()
                    }
                }
                val greyColor = ResourceUtils.getColor(R.color.sushi_merchant_grey_400)
                when (i) {
                    0 -> {
                        button?.text = StringUtils.getPreparingTabTitle()
                        button?.setButtonStroke(strokeColor = greyColor)
                        tab?.tag = "PREPARING"
                    }
                    1 -> {
                        button?.text = ResourceUtils.getString(R.string.tag_ready)
                        button?.setButtonStroke(strokeColor = greyColor)
                        tab?.tag = "READY"
                    }
                    2 -> {
                        button?.text = ResourceUtils.getString(R.string.tag_dispatched)
                        button?.setButtonStroke(strokeColor = greyColor)
                        tab?.tag = "DISPATCHED"
                    }
                    3 -> {
                        button?.text = ResourceUtils.getString(R.string.tag_returned)
                        button?.setButtonStroke(strokeColor = greyColor)
                        tab?.tag = "RETURN_ACK"
                    }
                }
            }
            // Both selecting and reselecting a tab scroll to its status, so tapping the current
            // tab again still jumps back to its first order.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? String)?.let { scrollToTab(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    (tab?.tag as? String)?.let { scrollToTab(it) }
                }
            })
        }

        // Observed with the fragment as owner through SafeObserver.
        tabbedMainViewModel?.let { mainViewModel ->
            mainViewModel.carouselData.observe(this, SafeObserver(::onCarouselValueFetched))
            mainViewModel.rushModeStatus.observe(this, SafeObserver(::onRushModeActivationStatusFetched))
        }
        // A reconnect refreshes orders; a false or null status does nothing.
        NetworkMonitor.networkStatus.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true) {
                ordersViewModel?.refreshOrders(RefreshType.AUTO_REFRESH)
            }
        }
        ordersViewModel?.newOrderAlert?.observe(viewLifecycleOwner) { }
        // Each new list replaces the adapter's contents through submitList, while
        // orderUpdatedEvent below forces a full rebind for changes made inside items.
        ordersViewModel?.orderListItems?.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        ordersViewModel?.bottomSheetEvent?.observe(viewLifecycleOwner) { showBottomSheet(it) }
        commonEventsViewModel?.refreshOrdersEvent?.observe(viewLifecycleOwner) {
            ordersViewModel?.refreshOrders(RefreshType.AUTO_REFRESH)
        }
        ordersViewModel?.scrollToStatusEvent?.observe(viewLifecycleOwner) { scrollToTab(it) }
        ordersViewModel?.printOrderEvent?.observe(viewLifecycleOwner) { (order, source) -> printOrder(order, source) }
        ordersViewModel?.autoPrintDialogEvent?.observe(viewLifecycleOwner) { (order, source) ->
            showAutoPrintKOTDialog(order, source)
        }

        // Titles are read once here so the tabCounts observer doesn't look resources up again on
        // each update.
        val preparingTitle = StringUtils.getPreparingTabTitle()
        val readyTitle = ResourceUtils.getString(R.string.tag_ready)
        val dispatchedTitle = ResourceUtils.getString(R.string.tag_dispatched)
        val returnedTitle = ResourceUtils.getString(R.string.tag_returned)
        val scheduledTitle = ResourceUtils.getString(R.string.tag_scheduled)
        val arrivedTitle = ResourceUtils.getString(R.string.tag_arrived)
        // Each tab's text becomes its title plus a count. With counts of READY to 4, the ready tab
        // reads its title followed by " (4)". A tag missing from the map, or a null map, shows
        // (0), and tabs with an unknown tag are left unchanged.
        ordersViewModel?.tabCounts?.observe(this) { counts ->
            val tabs = binding?.tabs ?: return@observe
            for (i in 0 until tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                val button = tab?.customView as? ZButton ?: continue
                val title = when (tab.tag) {
                    "PREPARING" -> preparingTitle
                    "READY" -> readyTitle
                    "DISPATCHED" -> dispatchedTitle
                    "RETURN_ACK" -> returnedTitle
                    "SCHEDULED" -> scheduledTitle
                    "ARRIVED" -> arrivedTitle
                    else -> null
                } ?: continue
                button.text = "$title (${counts?.get(tab.tag) ?: 0})"
            }
        }

        // The current empty state is applied after layout through post, and the observer below
        // follows later changes.
        val noContentState = ordersViewModel?.noContentState?.value
        view.post { binding?.ncv?.setData(noContentState) }
        ordersViewModel?.noContentState?.observe(viewLifecycleOwner) { binding?.ncv?.setData(it) }
        AppEventBus.resStatusChanged.observe(this) { updateResStatusView() }
        tabbedMainViewModel?.deeplinkEvent?.observe(viewLifecycleOwner) { routeDeepLink(Uri.parse(it), null) }
        tabbedMainViewModel?.resStatusToggleResult?.observe(viewLifecycleOwner) { updateResStatusView() }
        // Each socket state is handed to a new SocketStateObserver built on this fragment.
        SocketService.socketState.observe(viewLifecycleOwner) { SocketStateObserver(this).invoke(it) }
        NetworkMonitor.forceRefreshEvent.observe(viewLifecycleOwner) {
            ordersViewModel?.refreshOrders(RefreshType.AUTO_REFRESH)
        }
        // The delayed-order pill shows only while its text is non-null.
        ordersViewModel?.delayedOrderPill?.observe(viewLifecycleOwner) { text ->
            binding?.delayedOrderPill?.apply {
                root.visibility = if (text != null) View.VISIBLE else View.GONE
                txtTitle.text = text
            }
        }
        tabbedMainViewModel?.stripBanner?.observe(viewLifecycleOwner) { showStripBanner(it) }
        // the orders screen's communications (fetched by the realtime refresh) carry the strip banner
        ordersViewModel?.communications?.observe(viewLifecycleOwner) { tabbedMainViewModel?.stripBanner?.value = it?.topStripBanner }
        ordersViewModel?.kotChecklistOrder?.observe(viewLifecycleOwner) { showKOTCheckListFragment(it) }
        ordersViewModel?.orderUpdatedEvent?.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        // Collected only while the view is at least STARTED. repeatOnLifecycle stops collecting
        // below that state and restarts above it, and because a StateFlow gives its current value
        // to each new collector, the latest query is searched again on every restart.
        ordersViewModel?.let { vm ->
            val searchQuery = vm.searchQuery.asStateFlow()
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchQuery.collect { query -> ordersViewModel?.searchOrders(query) }
                }
            }
        }
        UiUtils.setRoundedBackground(
            binding?.delayedOrderPill?.root,
            ResourceUtils.getColor(R.color.textColorPrimary),
            R.dimen.sushi_spacing_alone,
            ResourceUtils.getColor(R.color.color_transparent),
            R.dimen.sushi_spacing_nano
        )
        binding?.rvOrdersList?.addOnScrollListener(scrollListener)
        binding?.resOfflineDetails?.let {
            UiUtils.setDebouncedClickListener(it) { tabbedMainViewModel?.fetchResStatus() }
        }
        binding?.rushMode?.let {
            UiUtils.setDebouncedClickListener(it) { tabbedMainViewModel?.openRushModeDetails() }
        }
        binding?.delayedOrderPill?.root?.let {
            UiUtils.setDebouncedClickListener(it) { scrollToTab("PREPARING") }
        }
        binding?.statusInfoButton?.let {
            UiUtils.setDebouncedClickListener(it) { onPullToRefresh() }
        }
        binding?.allOrders?.let {
            UiUtils.setDebouncedClickListener(it) { ordersViewModel?.filterOrders(null, null) }
        }
        AnalyticsEvent(
            "o2_home_screen_impression",
            arrayOf(PrefsHelper.getResId(), PrefsHelper.getUserRole())).send()
        // The scheduled-order refresh starts only when scheduling_enabled is stored as true. run()
        // fetches at once and then every 5 minutes.
        if (PrefsHelper.getPreferenceBoolean("scheduling_enabled", false)) {
            refreshRunnable.run()
        }
        // The CleverTap inbox is set up only when a default instance exists and the remote flag is
        // on.
        val cleverTap = CleverTapAPI.getDefaultInstance(MerchantApp.getAppContext(), null)
        if (cleverTap != null && FirebaseRemoteConfig.getInstance().getBoolean("is_ct_inbox_enabled")) {
            cleverTap.initializeInbox()
        }
        notificationCentreViewModel?.unreadCount?.observe(viewLifecycleOwner) {
            binding?.notificationIcon?.setNotificationCount(it)
        }
        binding?.notificationIcon?.let {
            UiUtils.setDebouncedClickListener(it) { globalInteraction?.openNotificationCentre() }
        }
        // poll_delay_ms must be a whole-number string because toLong throws on anything else. With
        // should_poll false the delay is still parsed and both poll jobs are cancelled.
        val shouldPoll = FirebaseRemoteConfig.getInstance().getBoolean("should_poll")
        togglePolling(FirebaseRemoteConfig.getInstance().getString("poll_delay_ms").toLong(), shouldPoll)
        // The trace stops here, so it covers only the setup above; onDestroyView stops it again.
        ScreenTrace.stopTrace("orders_home_screen")
        // When the work item succeeds, the rush-mode pill is re-read from preferences. Collection
        // runs only while the view is at least STARTED.
        tabbedMainViewModel?.workInfoFlow?.let { workInfoFlow ->
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    workInfoFlow.collect { workInfo: WorkInfo ->
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            binding?.rushMode?.visibility =
                                if (PrefsHelper.isResRushHourActive()) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onCarouselValueFetched(data: CarouselBannerRVData?) {
        ordersViewModel?.setCarouselBanner(data)
    }

    private fun onRushModeActivationStatusFetched(isActive: Boolean) {
        binding?.rushMode?.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /**
     * Called when this tab is shown: it refreshes the status toggle, tells the view model the tab
     * opened and logs the tab tap.
     */
    override fun sendScreenView(position: Int) {
        super.sendScreenView(position)
        updateResStatusView()
        ordersViewModel?.onTabOpened()
        AnalyticsEvent(
            "order_tap",
            arrayOf("bottom_navigation", PrefsHelper.getResId(), PrefsHelper.getUserRole())).send()
    }

    /**
     * Only logs the KOT checklist submission, with the view model's current checklist order id.
     */
    override fun showButton(data: ButtonData?) {
        AnalyticsEvent(
            "click_action",
            arrayOf(
                "event_kot_checklist_submission",
                PrefsHelper.getResId(),
                ordersViewModel?.kotChecklistOrderId,
                "order_screen"
            )
        ).send()
    }

    /**
     * Collapses the search when the tab is hidden.
     */
    override fun onTabHidden() {
        searchView?.isIconified = true
    }

    override fun openOrderIssue(orderIssueDetail: SupportOrderIssueDetail, source: String) {
        globalInteraction?.onOrderIssueSelected(orderIssueDetail, source)
    }

    /**
     * A host that doesn't implement OrderGlobalInteraction makes attach throw a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        globalInteraction = if (context is OrderGlobalInteraction) {
            context
        } else {
            throw RuntimeException("$context must implement OrderGlobalInteraction")
        }
    }

    /**
     * Listeners are set as children attach, so both new child fragments and ones restored by the
     * system call back into this fragment. Other child types get none.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        when (childFragment) {
            is AssignDeliveryStaffBottomSheet -> childFragment.listener = this
            is OrderDetailFragment -> {
                childFragment.orderActionListener = this
                childFragment.orderFragmentCallbacks = this
            }
            is NPSFragment -> childFragment.listener = this
            is OrderMessageBottomSheet -> childFragment.listener = this
            is EORWarningBottomSheetFragment -> childFragment.listener = this
            is ComplaintDetailFragment -> childFragment.listener = this
            is ComplaintPopupDialogFragment -> childFragment.listener = this
        }
    }

    /**
     * Posted so the view model is told after the switch finishes handling its own click.
     * updateResStatusView removes this listener while it sets the switch, so only user changes
     * reach here.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        button?.post { tabbedMainViewModel?.onResStatusToggled(isChecked) }
    }

    /**
     * Releases the view in order: nested adapters, the search query, the list adapter, the
     * scheduled refresh and the notification pulse. It then hands polling to a global job, stops
     * text-to-speech, removes two observers, ends the trace, and finally drops binding before
     * super.
     */
    override fun onDestroyView() {
        // Nested item lists hold adapters that must be released with the view
        val childCount = binding?.rvOrdersList?.childCount ?: 0
        for (i in 0..childCount) {
            val child = binding?.rvOrdersList?.getChildAt(i) ?: continue
            val holder = binding?.rvOrdersList?.getChildViewHolder(child) as? OrderViewHolder
            if (holder != null) {
                (holder.binding as? ItemOrderBinding)?.rvOrderItems?.adapter = null
            }
        }
        // Cleared because the query lives in the activity-scoped view model, so a rebuilt view
        // would otherwise start filtered.
        ordersViewModel?.searchQuery?.value = ""
        binding?.rvOrdersList?.adapter = null
        handler.removeCallbacks(refreshRunnable)
        binding?.ncv?.findViewById<SushiTextView>(R.id.tvSubtitle)?.movementMethod = null
        binding?.notificationIcon?.let {
            it.notificationPulseHandler.removeCallbacks(it.pulseRunnable)
        }
        // With should_poll on, polling goes on in a GlobalScope job running OrderPoller.poll,
        // which outlives the view; any earlier global job is cancelled first so only one runs.
        // With it off, the global job is only cancelled.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_poll")) {
            val delayMs = FirebaseRemoteConfig.getInstance().getString("poll_delay_ms").toLong()
            NetworkPolling.pollingJob?.cancel(null)
            NetworkPolling.pollingJob = GlobalScope.launch { OrderPoller.poll(delayMs) }
        } else {
            NetworkPolling.pollingJob?.cancel(null)
        }
        // Text-to-speech is stopped, shut down and the shared reference cleared, so the next user
        // has to create a new engine.
        AlertSoundManager.textToSpeech?.stop()
        AlertSoundManager.textToSpeech?.shutdown()
        AlertSoundManager.textToSpeech = null
        // Both removals run only while the fragment is added.
        if (isAdded) {
            NetworkMonitor.networkStatus.removeObservers(viewLifecycleOwner)
        }
        if (isAdded) {
            ordersViewModel?.newOrderAlert?.removeObservers(viewLifecycleOwner)
        }
        ScreenTrace.stopTrace("orders_home_screen")
        // Nulled last so the steps above can still reach the views, and callbacks after this point
        // see null.
        binding = null
        super.onDestroyView()
    }

    /**
     * Pull-to-refresh is off while paused and turned back on in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding?.swipeRefresh?.isEnabled = false
    }

    /**
     * Request code 1005 is handled as a storage result only. Any other code is offered to the
     * call, storage and Bluetooth handlers in turn, and each acts on its own status.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1005) {
            val status = storagePermissionManager.handleResult(this, requestCode, grantResults).status
            // Status 0 downloads the pending file into partner_order_instruction_images and shows
            // a toast made of two strings joined by ". ". Status 1 shows the storage permission
            // title as a toast, and 2 opens the app settings with a hint toast.
            if (status == 0) {
                val vm = ordersViewModel
                ZFileDownloader.downloadFile(
                    vm?.pendingDownload?.first,
                    activity,
                    "partner_order_instruction_images",
                    vm?.pendingDownload?.second
                )
                context?.let { context ->
                    val started = ResourceUtils.getString(R.string.downloading_started)
                    val viewFromNotifications = ResourceUtils.getString(R.string.view_from_notifcations)
                    UiUtils.showColoredToast(R.color.sushi_merchant_grey_800, context, "$started. $viewFromNotifications")
                }
            }
            if (status == 1) {
                context?.let { context ->
                    UiUtils.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        ResourceUtils.getString(R.string.permission_storage_title)
                    )
                }
            }
            if (status == 2) {
                PermissionUtils.openAppSettings(activity)
                activity?.let { UiUtils.showToast(it, ResourceUtils.getString(R.string.storage_permission_allow)) }
            }
        } else {
            // Call statuses 1 and 2 both toast permission_denied.
            val callStatus = callPermissionManager.handleResult(this, requestCode, grantResults).status
            if (callStatus == 1) {
                val message = getString(R.string.permission_denied)
                context?.let { UiUtils.showToast(it, message) }
            }
            if (callStatus == 2) {
                val message = getString(R.string.permission_denied)
                context?.let { UiUtils.showToast(it, message) }
            }
            // Here the pending file goes through DownloadUtils, while the 1005 branch uses
            // ZFileDownloader.
            val storageStatus = storagePermissionManager.handleResult(this, requestCode, grantResults).status
            if (storageStatus == 0) {
                DownloadUtils.downloadFile(activity, ordersViewModel?.pendingDownload)
            }
            if (storageStatus == 1) {
                context?.let { context ->
                    UiUtils.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        getString(R.string.permission_storage_title)
                    )
                }
            }
            if (storageStatus == 2) {
                PermissionUtils.openAppSettings(activity)
                activity?.let { UiUtils.showToast(it, ResourceUtils.getString(R.string.storage_permission_allow)) }
            }
            // A Bluetooth status of 0 resumes the print printOrder stored, with its source or a
            // fixed default. Status 1 offers to request again, and 2 offers the app settings; both
            // dialogs appear only while the fragment is at least STARTED.
            val bluetoothStatus =
                bluetoothPermissionManager.handleResult(this, requestCode, grantResults).status
            if (bluetoothStatus == 0) {
                pendingPrintOrder?.let { order ->
                    printOrderManager?.checkBluetoothAndPrint(
                        order,
                        actionLauncher,
                        requireContext(),
                        lifecycle.coroutineScope.coroutineContext,
                        viewLifecycleOwner,
                        printSourceScreen ?: "pint_type_bill",
                        parentFragmentManager
                    )
                }
            }
            if (bluetoothStatus == 1) {
                context?.let { context ->
                    val title = ResourceUtils.getString(R.string.bluetooth_permission)
                    val message = ResourceUtils.getString(R.string.allow_bluetooth)
                    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        val dialog = MessageDialog(context, title, message)
                        dialog.setPositiveButton(ResourceUtils.getString(R.string.allow), null) {
                            bluetoothPermissionManager.request(this)
                        }
                        dialog.setNegativeButton(ResourceUtils.getString(R.string.deny), null) { }
                        dialog.setOnDismissListener { }
                        dialog.show()
                    }
                }
            }
            if (bluetoothStatus == 2) {
                context?.let { context ->
                    val title = ResourceUtils.getString(R.string.bluetooth_permission)
                    val message = ResourceUtils.getString(R.string.allow_bluetooth)
                    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        val dialog = MessageDialog(context, title, message)
                        dialog.setPositiveButton(ResourceUtils.getString(R.string.allow), null) {
                            PermissionUtils.openAppSettings(activity)
                        }
                        dialog.setNegativeButton(ResourceUtils.getString(R.string.deny), null) { }
                        dialog.setOnDismissListener { }
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after layout. A selected TextView is what lets a marquee text scroll.
        binding?.statusInfoText?.post { binding?.statusInfoText?.isSelected = true }
        binding?.swipeRefresh?.isEnabled = true
    }

    /**
     * Refreshes on start when the last refresh is older than order_refresh_interval_secs. With an
     * interval of 60 and a refresh 90 s ago, 90000 > 60000 refreshes; 30 s ago does not. Without a
     * view model the last time counts as 0, so the check passes, but the refresh call then does
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        val timeSinceRefresh = System.currentTimeMillis() - (ordersViewModel?.lastRefreshTime ?: 0L)
        val refreshInterval = FirebaseRemoteConfig.getInstance().getLong("order_refresh_interval_secs")
        if (timeSinceRefresh > TimeUnit.SECONDS.toMillis(refreshInterval)) {
            ordersViewModel?.refreshOrders(RefreshType.AUTO_REFRESH)
        }
    }

    /**
     * With polling on, the view model's previous job is cancelled before a new pollOrders job
     * starts in its scope, so one loop runs per view model. With it off, both that job and the
     * global one from onDestroyView are cancelled.
     */
    fun togglePolling(delayMs: Long, shouldPoll: Boolean) {
        if (shouldPoll) {
            ordersViewModel?.let { vm ->
                vm.pollingJob?.cancel(null)
                vm.pollingJob = vm.viewModelScope.launch { vm.pollOrders(delayMs) }
            }
        } else {
            ordersViewModel?.pollingJob?.cancel(null)
            NetworkPolling.pollingJob?.cancel(null)
        }
    }

    /** Shows the home's strip banner again as it now stands (the search closed). */
    fun updateBannerVisibility() = showStripBanner(tabbedMainViewModel?.stripBanner?.value)

    /**
     * Puts the banner title's text into statusInfoText from a lifecycleScope coroutine. A null
     * banner or title hides the text at once.
     */
    fun showStripBanner(banner: ZMStripBanner?) {
        val config = banner?.title
        if (config != null) {
            lifecycleScope.launch {
                binding?.statusInfoText?.apply {
                    text = config.getValue()
                    visibility = View.VISIBLE
                }
            }
            return
        }
        binding?.statusInfoText?.visibility = View.GONE
    }

    override fun showSelectedValues(map: Map<String, Set<String>>) {
    }

    /**
     * Back collapses an expanded search and is consumed with true; otherwise false leaves it to
     * the host. dismiss() also routes here.
     */
    override fun onBackPressed(): Boolean {
        val search = searchView
        if (search != null && !search.isIconified) {
            search.isIconified = true
            return true
        }
        return false
    }

    /**
     * Logs to Crashlytics and analytics, then refreshes orders with PULL_TO_REFRESH and the main
     * view model's data. The status info button uses it too.
     */
    fun onPullToRefresh() {
        FirebaseCrashlytics.getInstance().log("Pull to refresh orders")
        AnalyticsEvent(
            "pull_to_refresh_orders",
            arrayOf(
                PrefsHelper.getResId(),
                FirebaseRemoteConfig.getInstance().getBoolean("should_show_error_info").toString()
            )
        ).send()
        ordersViewModel?.refreshOrders(RefreshType.PULL_TO_REFRESH)
        tabbedMainViewModel?.refreshData()
    }

    override fun onCloseClicked(orderId: String?) {
    }

    /**
     * Reads the online flag now and applies it on the next view message. The listener is removed
     * while isChecked is set, so this programmatic change doesn't reach onCheckedChanged and
     * onResStatusToggled, and it is restored afterwards.
     */
    fun updateResStatusView() {
        val isOnline = PrefsHelper.isResOnline()
        view?.post {
            binding?.resStatusToggle?.apply {
                setOnCheckedChangeListener(null)
                isChecked = isOnline
                setOnCheckedChangeListener(this@OrderFragment)
            }
        }
    }

    override fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? =
        tabbedMainViewModel?.resStatusToggleResult

    /**
     * Marks the NPS prompt as seen in the notification centre, updates the NPS state to 1 and
     * stores show_nps_notification as false.
     */
    override fun dismissNpsNotification() {
        notificationCentreViewModel?.markNpsSeen(PrefsHelper.getResId())
        tabbedMainViewModel?.updateNpsState(1)
        PrefsHelper.storeBoolean("show_nps_notification", false)
    }

    override fun onOrderItemUpdated(orderItem: OrderItem) {
        provideOrdersVM()?.updateOrderItem(orderItem)
    }

    override fun openFragment(fragment: Fragment, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        globalInteraction?.openFragment(fragment, enterAnim, exitAnim, tag)
    }

    /**
     * Sends action code 3 with the chosen minutes under delivery_time, then offers the KOT
     * checklist for the same order.
     */
    override fun onTimeSelected(position: Int, minutes: Int, orderId: String) {
        val order = ordersViewModel?.getOrderById(orderId) ?: return
        ordersViewModel?.performOrderAction(3, order, position, mapOf("delivery_time" to minutes.toString()))
        showKOTCheckListFragment(order)
    }

    /**
     * Acts only for orders with showKotCheckList. An earlier pending job is cancelled so only the
     * latest sheet appears. The sheet opens after the fetch returns, and because the job belongs
     * to the view's lifecycle, none opens after the view is gone.
     */
    override fun showKOTCheckListFragment(orderItem: OrderItem) {
        if (orderItem.showKotCheckList) {
            kotChecklistJob?.cancel(null)
            kotChecklistJob = viewLifecycleOwner.lifecycleScope.launch {
                ordersViewModel?.fetchKotChecklist(orderItem.id)
                withContext(Dispatchers.Main) {
                    showBottomSheet(KotChecklistBottomSheet.newInstance(orderItem))
                }
            }
        }
    }

    override fun onItemAction(item: ListItem?, position: Int, action: String?) {
    }

    override fun getListAdapter(): SnippetListAdapter {
        return mAdapter
    }

    /**
     * If the view model says a message is due, the OrderMessageBottomSheet opens with the position
     * and id; otherwise action code 3 is sent. The tap analytics go out in every case, even for a
     * null id, together with the rider OTP flag.
     */
    override fun onConfirmReadyTap(position: Int, orderId: String?) {
        if (orderId != null) {
            val order = ordersViewModel?.getOrderById(orderId)
            if (order != null) {
                if (ordersViewModel?.shouldShowOrderMessage(order) == true) {
                    globalInteraction?.showBottomSheet(OrderMessageBottomSheet.newInstance(position, orderId))
                } else {
                    updateOrderStatus(3, order, position)
                }
            }
        }
        AnalyticsEvent(
            "confirm_order_ready_tap",
            arrayOf(
                "order_flow_preparing",
                PrefsHelper.getResId(),
                orderId,
                FirebaseRemoteConfig.getInstance().getBoolean("hide_rider_otp_till_food_marked_ready").toString()
            )
        ).send()
    }

    /**
     * Cancelling only logs the tap; the order is left unchanged.
     */
    override fun onCancelReadyTap(orderId: String?) {
        AnalyticsEvent(
            "cancel_order_ready_tap",
            arrayOf(
                "order_flow_preparing",
                PrefsHelper.getResId(),
                orderId,
                FirebaseRemoteConfig.getInstance().getBoolean("hide_rider_otp_till_food_marked_ready").toString()
            )
        ).send()
    }
}
