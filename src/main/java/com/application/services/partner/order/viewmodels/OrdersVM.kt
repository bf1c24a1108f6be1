package com.application.services.partner.order.viewmodels

import android.app.Application
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.BaseAndroidViewModel
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.MarkOosRequest
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.network.NotificationTabs
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.application.services.partner.ui.snippet.model.CommunicationsData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The live orders of the outlet, shared by the order screens of one activity: the list the orders
 * tab shows (by state, narrowed by the search), the count of each state, and the actions taken on
 * an order card.
 */
class OrdersVM(app: Application) : BaseAndroidViewModel(app), OrderRejectRequest {
    val newOrdersRepo by lazy { OrderApiPresenter(app).ordersRepo }

    private val orders = LinkedHashMap<String, OrderItem>()
    val orderListItems = MutableLiveData<List<ListItem>>()
    val tabCounts = MutableLiveData<Map<String, Int>>()
    val searchQuery = MutableStateFlow("")
    /** The state the status tabs narrow the list to; null shows every state. */
    var statusFilter: String? = null
    var lastRefreshTime = 0L

    /** Whether the order socket's loss was already answered with a fetch; cleared when it connects again. */
    var wasSocketDisconnected = false

    /** Whether the order socket is connected, as SocketService last told. */
    val isSocketConnected = MutableLiveData<Boolean>()

    /** The order the rejection screens act on when the list doesn't hold it (one opened by link). */
    var currentOrder: OrderItem? = null

    /** When a rejecting outlet comes back online. */
    val outletAutoTurnOnUseCase = OutletAutoTurnOnUseCase()

    /** The instruction image (url, file name) waiting for the storage permission. */
    var pendingDownload: Pair<String?, String>? = null

    /** Whether the new-orders sheet fetches the orders again as it collapses (not when its close button collapsed it). */
    var shouldRefresh = true

    /** The orders tab's polling; cancelled to stop it. */
    var pollingJob: Job? = null

    /** A new order that the last refresh brought in. */
    val newOrderAlert = LiveEvent<OrderItem>()

    /** What the list shows when it holds no order: loading, the error of the last refresh, or no orders. */
    val noContentState = MutableLiveData<NoContentViewStateData?>()

    /** The delayed-orders pill's text; null hides it. */
    val delayedOrderPill = MutableLiveData<String?>()

    /** The order whose page asked for support last. */
    var selectedItem: OrderItem? = null

    /** Sheets, scrolls, prints and checklists that the orders tab carries out for the list's cards. */
    val bottomSheetEvent = LiveEvent<BottomSheetDialogFragment>()
    val scrollToStatusEvent = LiveEvent<String>()
    val printOrderEvent = LiveEvent<Pair<OrderItem, String?>>()
    val autoPrintDialogEvent = LiveEvent<Pair<OrderItem, String>>()
    val kotChecklistOrder = LiveEvent<OrderItem>()
    val orderUpdatedEvent = LiveEvent<Unit>()

    /** The complaint orders this list took from the shared complaint set, and those of them still ringing. */
    val realtimeComplaintIds = linkedSetOf<String>()
    val realtimeRingIds = linkedSetOf<String>()

    /**
     * Brings the complaint orders in step with the shared set: ids gone from it leave both local
     * sets, new ones join them (and ring), and the list is published again.
     */
    fun syncRealtimeOrders() {
        val shared = NotificationTabs.complaintOrderIds.toSet()
        realtimeComplaintIds.retainAll(shared)
        realtimeRingIds.retainAll(shared)
        shared.filterNot { it in realtimeComplaintIds }.forEach {
            realtimeComplaintIds.add(it)
            realtimeRingIds.add(it)
        }
        publish()
    }

    /** Where the realtime refresh stands: loading in its mode, updated with a source's message, or done. */
    val stateLiveData = MutableLiveData<Resource<CustomerIssueMode>>()

    /** The orders the realtime refresh has fetched. */
    val ordersLiveData = MutableLiveData<Resource<List<OrderItem>>>()

    /** The message a refresh's sources gave (why they had no record), shown once. */
    val errorLiveData = MutableLiveData<Resource<String>>()

    /** The orders the realtime refresh holds, by id; its fetches run at once, hence the concurrent map. */
    val realtimeComplaintOrders = ConcurrentHashMap<String, OrderItem>()

    /** The ids whose fetch is running. */
    private val fetchesInFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The orders screen's banners, modals and empty state, as last fetched. */
    val communications = MutableLiveData<CommunicationsData?>()

    /** Shows [state] in the list's status card. */
    fun showStatusCard(state: NoContentViewStateData) {
        noContentState.value = state
    }

    /**
     * Fetches [orderId] into [realtimeComplaintOrders] and the list; null when a fetch of it is
     * already running (unless [force]).
     */
    fun fetchOrderAsync(orderId: String, force: Boolean): Deferred<OrderItem?>? {
        if (!fetchesInFlight.add(orderId) && !force) return null
        return viewModelScope.async {
            try {
                newOrdersRepo.fetchNewOrder(Uri.decode(orderId)).getOrNull()?.orderItem?.also {
                    realtimeComplaintOrders[orderId] = it
                    updateOrderItem(it)
                    ordersLiveData.value = Resource.success(realtimeComplaintOrders.values.toList())
                }
            } finally {
                fetchesInFlight.remove(orderId)
            }
        }
    }

    /**
     * The open complaints: their orders join [ids] and the shared complaint set; complaint orders
     * whose issue is closed leave the set and [realtimeComplaintOrders]. A failure's message goes to [onMessage].
     */
    suspend fun deleteCompletedIssues(ids: MutableSet<String>, onMessage: (String) -> Unit) {
        val result = newOrdersRepo.getOpenIssueOrderIds(hashMapOf("res_id" to AppPreferences.getResId()))
        result.message?.let(onMessage)
        val open = result.data?.complaints?.mapNotNull { it?.orderId }?.toSet() ?: return
        NotificationTabs.complaintOrderIds.filterNot { it in open }.forEach {
            NotificationTabs.complaintOrderIds.remove(it)
            realtimeComplaintOrders.remove(it)
        }
        NotificationTabs.complaintOrderIds.addAll(open)
        ids.addAll(open)
    }

    /** The orders coming back to the outlet (returns not yet done) join [ids]; a failure's message goes to [onMessage]. */
    suspend fun deleteUncompletedIssues(ids: MutableSet<String>, onMessage: (String) -> Unit) {
        val result = newOrdersRepo.getReturningOrderIds()
        result.message?.let(onMessage)
        result.data?.orderIds?.mapNotNullTo(ids) { it.id }
    }

    /** Fetches the orders screen's communications into [communications]. */
    suspend fun fetchResponseBody() {
        newOrdersRepo.getOrderScreenComms().onSuccess { communications.value = it }
    }

    /** Keeps the ids of the orders the realtime refresh holds, for a refresh without network. */
    suspend fun updateOrderCache() {
        newOrdersRepo.cacheOrderIds("realtime_orders", realtimeComplaintOrders.keys.map { UriUtils.encode(it) })
    }

    /**
     * An order instruction's action was answered: [actionText], what the backend said of it, is shown
     * once; a "deeplink" in [handlerData] opens that page; the orders are fetched again.
     */
    fun onInstructionActionResult(actionText: String, handlerData: Map<String, Any>) {
        if (actionText.isNotBlank()) errorLiveData.value = Resource.updated(actionText)
        (handlerData["deeplink"] as? String)?.takeIf { it.isNotBlank() }?.let { handleNavigationEvent(it) }
        refreshOrderList()
    }

    /** The order whose KOT checklist was fetched last. */
    var kotChecklistOrderId: String? = null

    /** The home's banner carousel, at the head of the list. */
    private var carouselBanner: CarouselBannerRVData? = null

    fun getOrderById(orderId: String?): OrderItem? = orders[orderId]

    fun findOrderItem(orderId: String?): OrderItem? = getOrderById(orderId)

    /** Makes the order with [orderId] the current one (none when the list lacks it). */
    fun selectOrder(orderId: String?) {
        currentOrder = getOrderById(orderId)
    }

    fun setCarouselBanner(data: CarouselBannerRVData?) {
        carouselBanner = data
        publish()
    }

    /** The orders tab opened: a list never loaded is fetched. */
    fun onTabOpened() {
        if (lastRefreshTime == 0L) refreshOrders(RefreshType.AUTO_REFRESH)
    }

    /** The scheduled orders among the live ones, fetched again. */
    suspend fun fetchScheduledOrders(): List<OrderItem> {
        refreshOrders(RefreshType.AUTO_REFRESH).join()
        return orders.values.filter { it.isScheduled }
    }

    /** Scheduled orders whose time has come show in the list like the others; the list is published again. */
    fun onScheduledOrdersFetched(scheduled: List<OrderItem>) {
        scheduled.forEach { orders[it.id] = it }
        publish()
    }

    /** Readies the KOT checklist of [orderId]; the sheet reads the order's checklist. */
    suspend fun fetchKotChecklist(orderId: String) {
        kotChecklistOrderId = orderId
    }

    /** Whether marking [order] ready first shows the message the order carries for the outlet. */
    fun shouldShowOrderMessage(order: OrderItem): Boolean = !order.orderMessage?.text.isNullOrBlank()

    /** Refreshes the orders every [delayMs] until the caller's job is cancelled. */
    suspend fun pollOrders(delayMs: Long) {
        while (true) {
            delay(delayMs)
            refreshOrders(RefreshType.AUTO_REFRESH).join()
        }
    }

    /** Fetches the live order ids, then each order; ids the server can't give come from the cache. */
    fun refreshOrders(type: RefreshType): Job = viewModelScope.launch {
        if (orders.isEmpty()) noContentState.value = NoContentViewStateData(5)
        val idsResult = newOrdersRepo.getAllActiveOrderIds()
        val ids = idsResult.data?.orderIds.orEmpty().mapNotNull { it.id }
        val fetched = ids.map { id -> async { newOrdersRepo.fetchNewOrder(Uri.decode(id)).getOrNull()?.orderItem } }
        val items = fetched.awaitAll().filterNotNull()
        val known = orders.keys.toSet()
        if (idsResult.data != null) {
            orders.clear()
            items.forEach { orders[it.id] = it }
        }
        lastRefreshTime = System.currentTimeMillis()
        publish()
        if (orders.isEmpty()) noContentState.value = NoContentViewStateData(if (idsResult.data == null) 2 else 3)
        orders.values.firstOrNull { it.status == OrderItem.NEW && it.id !in known && known.isNotEmpty() }
            ?.let { newOrderAlert.setValue(it) }
    }

    /**
     * Runs action [action] on [order]; the card follows it through the order's loadingLD. An accept's
     * preparation time (delivery_time) travels on the order's handover details. The kitchen ticket's and the
     * bill's print (31, 37) go to the orders tab's printer. Once accepted where automatic KOT printing is
     * offered, the order's ticket prints when the outlet turned it on, else the tab asks once whether to.
     */
    fun performOrderAction(action: Int, order: OrderItem, position: Int, body: Map<String, String> = emptyMap()) {
        if (action == 31 || action == 37) return printOrderEvent.setValue(order to if (action == 37) PRINT_BILL else PRINT_KOT)
        order.loadingLD.setValue(Resource.loading())
        body["delivery_time"]?.toIntOrNull()?.let { order.handoverDetails?.time = it }
        viewModelScope.launch {
            val result = newOrdersRepo.orderActionClicked(action, order, body)
            result.getOrNull()?.orderItem?.let { updateOrderItem(it) }
            val outcome = result.fold(
                { Resource.success(OrderCardActionResult(it.orderItem, actionCode = action), it.message) },
                { Resource.error(it.message, OrderCardActionResult(order, actionCode = action)) },
            )
            order.loadingLD.setValue(outcome)
            order.orderActionEvent.setValue(outcome)
            val accepted = result.getOrNull()?.orderItem
            if (action == 3 && accepted != null && RemoteConfigFlags.isAutoKotPrintingEnabled()) {
                if (AppPreferences.isAutoPrintKotEnabled()) printOrderEvent.setValue(accepted to PRINT_KOT)
                else if (AppPreferences.getPreferenceBoolean("show_auto_print_kot_dialog", true)) autoPrintDialogEvent.setValue(accepted to "order_screen")
            }
        }
    }

    /** Runs action [actionType] on [order] with the form [request] (a rejection's, from [create]); [requestCode] is the card's position. */
    fun updateOrderStatus(actionType: Int, order: OrderItem, requestCode: Int, request: Map<String, String>) =
        performOrderAction(actionType, order, requestCode, request)

    /** A rejection's form, as `OrderRejectionFragment` sends it: order id, reason, and the dishes out of stock unless dismissed. */
    override fun create(
        orderId: String,
        rejectionCategoryOptionId: Int,
        menuItemsList: List<Any?>,
        isMenuItemsDismissed: Boolean,
    ): Map<String, String> = buildMap {
        put("id", orderId)
        put("reason_id", rejectionCategoryOptionId.toString())
        menuItemsList.filterNotNull().takeIf { !isMenuItemsDismissed && it.isNotEmpty() }?.let { put("dish_ids", it.joinToString(",")) }
    }

    /** The preparation time [orderId] may still take: the minutes the outlet may add, or why it may add none. */
    suspend fun fetchPickupDelay(orderId: String): Resource<PickupDelayResponse> =
        newOrdersRepo.getDelayData(orderId).fold({ Resource.success(it) }, { Resource.error(it.message) })

    /** One order as the backend has it now: loading, then the order, or why it could not be had. */
    fun fetchOrder(orderId: String): LiveData<Resource<OrderItem>> = liveData {
        emit(Resource.loading())
        emit(newOrdersRepo.fetchNewOrder(orderId).fold(
            { Resource.create(it.orderItem, if (it.orderItem == null) it.message else null) },
            { Resource.error(it.message) },
        ))
    }

    /**
     * What the outlet may give as its reason to reject [orderId]: loading, then the reasons, or why
     * there are none. The order comes from the list, else from the backend (then [currentOrder]).
     */
    fun fetchRejectionInfo(orderId: String): LiveData<Resource<OrderRejectionInfo>> = liveData {
        emit(Resource.loading())
        if (getOrderById(orderId) == null) {
            currentOrder = newOrdersRepo.fetchNewOrder(orderId).getOrNull()?.orderItem
        }
        emit(newOrdersRepo.fetchRejectionInfo(orderId).fold(
            { Resource.create(it?.rejectionInfo, it?.message) },
            { Resource.error(it.message) },
        ))
    }

    /** Marks the dishes [dishIds] of [orderId] out of stock at the outlet: loading, then the answer or why it failed. */
    fun markItemsOutOfStock(dishIds: List<Any?>, orderId: String): LiveData<Resource<MarkIOOSResponse?>> = liveData {
        emit(Resource.loading())
        emit(newOrdersRepo.markItemsOutOfStock(MarkOosRequest(orderId, dishIds.filterNotNull().map { it.toString() }))
            .fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    /** Publishes the order socket's current state. */
    fun updateSocketStatus() {
        isSocketConnected.value = SocketService.socketState.value == SocketService.STATE_CONNECTED
    }

    /**
     * The realtime refresh in [mode] (RefreshOrdersCoroutine): the live, complaint, returning and recently alerted
     * orders are fetched into the list, and the screen's communications into [communications].
     */
    fun fetchOrders(mode: CustomerIssueMode): Job = launchRefreshOrders(mode)

    /** The orders again, as a pull to refresh fetches them (after a sheet acted on one). */
    fun refreshOrderList() {
        refreshOrders(RefreshType.PULL_TO_REFRESH)
    }

    /** Opens the app link [deeplink] a sheet's answer named. */
    fun handleNavigationEvent(deeplink: String) = openDeepLink(getApplication(), deeplink, null)

    fun updateOrderItem(orderItem: OrderItem) {
        orders[orderItem.id] = orderItem
        publish()
    }

    fun searchOrders(query: String) {
        searchQuery.value = query
        publish()
    }

    /** Narrows the list to the orders in state [status] (null: every state); [subStatus] narrows nothing yet (its callers pass none). */
    fun filterOrders(status: String?, subStatus: String?) {
        statusFilter = status
        publish()
    }

    /** The orders the list shows now. */
    val listItems: List<ListItem> get() = orderListItems.value.orEmpty()

    /** Where the first order in state [status] stands in the list shown; -1 when none is shown. */
    fun getFirstPositionForStatus(status: String): Int = listItems.indexOfFirst { (it as? OrderItem)?.status == status }

    /** The orders shown: those in the tab's state whose id or customer matches the search, new ones first, then by state. */
    private fun publish() {
        val query = searchQuery.value.trim()
        val shown = orders.values
            .filter { statusFilter == null || it.status == statusFilter }
            .filter { query.isEmpty() || it.id.contains(query) || it.creator?.name?.contains(query, ignoreCase = true) == true }
            .sortedBy { STATE_ORDER.indexOf(it.status).let { i -> if (i < 0) STATE_ORDER.size else i } }
        orderListItems.value = listOfNotNull<ListItem>(carouselBanner) + shown
        if (orders.isNotEmpty()) noContentState.value = null
        tabCounts.value = orders.values.groupingBy { it.status.orEmpty() }.eachCount()
        updateDelayedOrders()
    }

    /** The spoken reminder of the orders running late; it ends once none is left. */
    private var delayedRingJob: Job? = null

    /**
     * The orders in preparation whose time was extended are the ones running late: the shared set of them,
     * the pill that counts them, and the reminder while any is left.
     */
    private fun updateDelayedOrders() {
        val delayed = orders.values.filter { it.status == OrderItem.IN_PREP && (it.handoverDetails?.delayInMins ?: 0) > 0 }.map { it.id }
        NotificationTabs.delayedOrderIds.retainAll(delayed.toSet())
        NotificationTabs.delayedOrderIds.addAll(delayed)
        delayedOrderPill.value = delayed.size.takeIf { it > 0 }
            ?.let { getApplication<Application>().resources.getQuantityString(R.plurals.no_of_delayed_orders, it, it) }
        if (delayed.isNotEmpty() && delayedRingJob?.isActive != true) delayedRingJob = viewModelScope.launch(block = ScheduleDelayedRingCoroutine())
    }

    companion object {
        /** What a print makes: the bill, else the kitchen ticket (PrintOrderTask). */
        const val PRINT_BILL = "pint_type_bill"
        const val PRINT_KOT = "pint_type_kot"

        private val STATE_ORDER = listOf(OrderItem.NEW, OrderItem.ACCEPTED, OrderItem.IN_PREP, OrderItem.READY, OrderItem.DISPATCHED)

        fun getInstance(activity: FragmentActivity): OrdersVM = ViewModelProvider(activity)[OrdersVM::class.java]

        fun get(activity: FragmentActivity): OrdersVM = getInstance(activity)

        fun from(activity: FragmentActivity): OrdersVM = getInstance(activity)
    }
}

/** The outlet's live orders join [ids]; a failure's message goes to [onMessage]. */
internal suspend fun orderIds(vm: OrdersVM, ids: MutableSet<String>, onMessage: (String) -> Unit) {
    val result = vm.newOrdersRepo.getAllActiveOrderIds()
    result.message?.let(onMessage)
    result.data?.orderIds?.mapNotNullTo(ids) { it.id }
}

/** Fetches the orders of the shared complaint set that [vm] doesn't hold yet, one by one. */
internal suspend fun fetchCustomerOrders(vm: OrdersVM) {
    NotificationTabs.complaintOrderIds.toList().filterNot { vm.realtimeComplaintOrders.containsKey(it) }
        .forEach { vm.fetchOrderAsync(it, false)?.await() }
}
