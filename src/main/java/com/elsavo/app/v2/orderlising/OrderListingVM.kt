/*
 * Drives the order history page: it loads orders page by page into lists that hold placeholder
 * rows, builds the order-type filter rail once, and turns widget actions into redirections or
 * background tasks. updateUiAndLoadOrders replaces the list with five shimmer rows and fetches
 * page 1 together with the payment options. loadMoreOrders appends one shimmer row and swaps it
 * for the next page. Both keep their coroutine in loadJob and cancel the previous one, so only the
 * latest load writes to orderWidgets. A filter click sets orderType and restarts from page 1,
 * while the other item actions hand the clicked row to their own task class.
 */
package com.elsavo.app.v2.orderlising

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.toWidgetList
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderListingVM(app: Application) :
    BaseHPVM<HPOrderListingRepository, OrderListingInteractor>(app) {

    /**
     * The filter picked in the rail; its key goes with every orders request, and null sends a null
     * type.
     */
    var orderType: OrderType? = null
    /**
     * Filter chips, filled from the first successful page-1 response and published through
     * filterWidgetsLiveData.
     */
    var filterWidgets: MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * The rows the list shows, shimmers included; replaced on each fresh load, appended to when
     * paging, and read by startCreatePayment for ticked orders.
     */
    var orderWidgets: MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * The orders load that is running; each new load cancels it first.
     */
    private var loadJob: Job? = null

    val filterWidgetsLiveData: MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()
    val widgetsLiveData: MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()
    val communicationsLiveData: MutableLiveData<CommunicationsResponse> = MutableLiveData()

    val clearListEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()
    val payNowStatusEvent: SingleLiveEvent<HPOrdersPayNowView.Status> = SingleLiveEvent()
    val headerEvent: SingleLiveEvent<OrderListingInteractor.ToolbarInfo> = SingleLiveEvent()

    /** A page of orders is loading: the page shows its loader. */
    val loadingLiveData: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** The rail above the filters. */
    val headerWidgets: MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()

    /** Hides the pay-now bar (true). */
    val hidePayNow: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** The header's title, description and whether its main block shows. */
    val titleText: MutableLiveData<String?> = MutableLiveData()
    val descriptionText: MutableLiveData<String?> = MutableLiveData()
    val showMainLayout: MutableLiveData<Boolean> = MutableLiveData()

    /** The credit nudge's image url. */
    val creditNudger: MutableLiveData<String?> = MutableLiveData()

    init {
        // Both get viewModelScope, so their coroutines end when this view model is cleared.
        repository = HPOrderListingRepository(viewModelScope)
        interactor = OrderListingInteractor(viewModelScope)
    }

    override fun onArguments(extras: Bundle?) {
        super.onArguments(extras)
        // Null when no extras were passed; false when the key is absent.
        val showBackIcon = extras?.getBoolean("SHOW_BACK_BUTTON")
        interactor.toolbarInfo = OrderListingInteractor.ToolbarInfo("Orders", showBackIcon)
    }

    fun updateUiAndLoadOrders() {
        // The key is read once here, so a filter change during the request does not alter this
        // load.
        val orderType = orderType?.key
        headerEvent.value = interactor.toolbarInfo
        orderWidgets = mutableListOf()
        // Five shimmer rows stand in for the page until the response arrives.
        orderWidgets.addAll(List(5) { HPShimmerWidgetConfig().apply { isLoading = true } })
        widgetsLiveData.value = orderWidgets.toWidgetList()
        payNowStatusEvent.value = null
        // Cancels any load still in flight, so a stale page cannot overwrite this one.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch(launchContext) {
            loadingLiveData.value = null
            // Asks for page 1 with 20 orders per page.
            val (response, error) = repository.getOrders(getOutletId(), 1, orderType, 20)
            val (paymentResponse, _) = repository.getHPPaymentOptions(getOutletId())
            // Rows are built only when both the orders and the payment options arrived; otherwise
            // the error shown is the orders call's, because the payment-options error is never
            // read.
            if (response?.items != null && paymentResponse != null) {
                interactor.paymentOptions = paymentResponse
                val widgets = interactor.toWidgetConfigs(response.items, this@OrderListingVM)
                clearListEvent.value = null
                orderWidgets = mutableListOf()
                orderWidgets.addAll(widgets)
                widgetsLiveData.value = orderWidgets.toWidgetList()
                // The rail is built only while filterWidgetsLiveData has never been set and the
                // page has rows, so later loads, filtered ones included, keep the first rail.
                if (filterWidgetsLiveData.value?.size == null && orderWidgets.size > 0) {
                    val orderTypes =
                        response.orderTypes?.withIndex()?.map { indexedValue ->
                            HPFilterOrderWidgetConfig(indexedValue.value)
                                .also {
                                    // The first order type starts selected, and each chip records
                                    // its index.
                                    if (indexedValue.index == 0) it.isSelected = true
                                    it.position = indexedValue.index
                                    it.viewModel = this@OrderListingVM
                                }
                        } ?: listOf()
                    filterWidgets.addAll(orderTypes)
                    filterWidgetsLiveData.value = filterWidgets.toWidgetList()
                }
                val ors = interactor.paymentOptions
                ors?.wallet?.balance
                trackEvent("hp_order_history_shown", null)
            } else {
                errorEvent.value = error as HPError?
            }
        }
    }

    /**
     * Loads page index after the rows already shown: one shimmer row goes on now and is swapped
     * for the page's rows; on failure the shimmer is removed and the error posted.
     */
    fun loadMoreOrders(index: Int) {
        val orderType = orderType?.key
        orderWidgets.addAll(
            listOf(
                HPShimmerWidgetConfig().apply { isLoading = true })
        )
        widgetsLiveData.value = orderWidgets.toWidgetList()
        // This also cancels a page-1 load that has not finished.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch(launchContext) {
            val (response, error) = repository.getOrders(getOutletId(), index, orderType, 20)
            if (response?.items != null) {
                val widgets = interactor.toWidgetConfigs(response.items, this@OrderListingVM)
                // Remove the trailing shimmer placeholders added before loading
                val shimmerCount = listOf(HPShimmerWidgetConfig().apply { isLoading = true }).size
                // With 20 rows plus the shimmer, size is 21 and the range is 20..21; the filter
                // keeps positions 0 to 19 and drops only the last row.
                val shimmerRange = orderWidgets.size - shimmerCount..orderWidgets.size
                val fromIndex = shimmerRange.first
                val toIndex = shimmerRange.last
                // fromIndex is always size minus 1 and toIndex is size, so this branch runs and
                // none of the three checks below throws.
                if (fromIndex != toIndex) {
                    if (fromIndex >= orderWidgets.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${orderWidgets.size}")
                    }
                    if (toIndex > orderWidgets.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${orderWidgets.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val remaining = orderWidgets.filterIndexed { position, _ ->
                        position < fromIndex || position > toIndex
                    }
                    orderWidgets.clear()
                    orderWidgets.addAll(remaining)
                }
                // New rows go after the kept rows, so earlier pages stay in place.
                orderWidgets.addAll(widgets)
                widgetsLiveData.value = orderWidgets.toWidgetList()
            } else {
                // Only a trailing shimmer is removed, so rows already loaded stay.
                if (orderWidgets.lastOrNull() is HPShimmerWidgetConfig) {
                    orderWidgets.removeAt(orderWidgets.lastIndex)
                    widgetsLiveData.value = orderWidgets.toWidgetList()
                }
                errorEvent.value = error as HPError?
            }
        }
    }

    /** The banners and messages of the order history page. */
    suspend fun loadCommunicationData() = FetchCommunicationsTask(this).run()

    /** Whether selecting [tab] reloads the orders: the orders tab does. */
    fun shouldRefresh(tab: String?): Boolean = tab == "ORDERS"

    /** The credit nudge was tapped: the credit page opens. */
    fun onCreditNudgerClick() {
        redirectionEvent.value = RedirectionController.RedirectionRequest("CREDIT")
    }

    /**
     * Pay now: asks for the payment details of the ticked orders with the chosen instrument; the bar waits meanwhile
     * and a failure is shown.
     */
    suspend fun startCreatePayment() {
        // Only ticked order rows that have an order number are paid for; shimmers and other rows
        // drop out.
        val orderNumbers = orderWidgets.filterIsInstance<HPOrderHistoryItemWidgetConfig>()
            .filter { it.isSelected }
            .mapNotNull { it.item?.orderNumber }
        // Loading shows while the request runs; Enabled is set once it returns, whether or not it
        // failed.
        payNowStatusEvent.value = HPOrdersPayNowView.Status.Loading
        val instrument = interactor.paymentInstrument
        val response = repository.getOrderPaymentDetails(
            ArrayList(orderNumbers), instrument?.paymentMethodId, instrument?.paymentMethodType, null, null
        )
        payNowStatusEvent.value = HPOrdersPayNowView.Status.Enabled
        // Only the error is acted on here; the response's data is not read.
        response.error?.let { errorEvent.value = it }
    }

    /**
     * Routes widget actions by name; unknown names do nothing.
     */
    override fun handleAction(data: Any?, action: String) {
        when (action) {
            "action_filter_order_click" -> {
                // The cast throws ClassCastException if this action arrives with another data
                // type.
                val filterWidgetConfig = (data as HPFilterOrderWidgetConfig)
                // A click toggles the chip, so a selected chip becomes unselected.
                val isSelected = !filterWidgetConfig.isSelected
                // Selecting copies the chip's order type; unselecting, or a chip with no type,
                // sets orderType to null.
                orderType = filterWidgetConfig.orderType?.let {
                    if (isSelected) OrderType.copyOf(it)
                    else null
                }
                // Empties the list at once, before the reload below fills it with shimmers.
                orderWidgets = mutableListOf()
                widgetsLiveData.value = orderWidgets.toWidgetList()
                viewModelScope.launch(launchContext) {
                    FilterOrderTask(
                        this@OrderListingVM,
                        isSelected
                    ).run()
                }
                // Runs without waiting for FilterOrderTask and reads the orderType just set.
                updateUiAndLoadOrders()
            }
            "action_order_history_item_click" -> {
                val orderHistoryItemWidgetConfig = (data as HPOrderHistoryItemWidgetConfig)
                val orderNumber = orderHistoryItemWidgetConfig.item?.orderNumber
                // A blank or missing order number opens nothing.
                if (!orderNumber.isNullOrBlank()) {
                    // The shared GsonHolder instance is created on first use and reused after
                    // that.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val request = RedirectionController.RedirectionRequest(
                        "ORDER",
                        GsonHolder.gson!!.toJson(JsonObject().apply {
                            // The ORDER redirection carries a JSON object with one OrderNumber
                            // field.
                            addProperty("OrderNumber", orderNumber)
                        })
                    )
                    redirectionEvent.value = request
                }
            }
            "action_order_history_item_checkbox_click" -> {
                val orderHistoryItemWidgetConfig = (data as HPOrderHistoryItemWidgetConfig)
                viewModelScope.launch(launchContext) {
                    // Checkbox, ticket, reorder and rate clicks each hand this view model and the
                    // clicked row to their own task in a new coroutine, without waiting for it.
                    CheckboxTask(this@OrderListingVM, orderHistoryItemWidgetConfig).run()
                }
            }
            "action_order_history_item_cta_click" -> {
                val item = (data as HPOrderHistoryItemWidgetConfig) .item
                // Nothing happens unless the item has a delivery CTA with an action.
                item?.deliveryData?.cta?.action?.let {
                    val type = it.type
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    // The action's data and extras travel as JSON strings, and the action's type
                    // names the redirection.
                    val dataPayload = GsonHolder.gson!!.toJson(it.data)
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val extraPayload = GsonHolder.gson!!.toJson(it.extras)
                    val request =
                        RedirectionController.RedirectionRequest(
                            type,
                            dataPayload,
                            additionalData = extraPayload
                        )
                    redirectionEvent.value = request
                }
            }
            "action_order_history_item_ticket_click" -> {
                val orderHistoryItemWidgetConfig = (data as HPOrderHistoryItemWidgetConfig)
                viewModelScope.launch(launchContext) {
                    TicketTask(this@OrderListingVM, orderHistoryItemWidgetConfig).run()
                }
            }
            "action_order_history_item_reorder_click" -> {
                val orderHistoryItemWidgetConfig = (data as HPOrderHistoryItemWidgetConfig)
                viewModelScope.launch(launchContext) {
                    ReorderTask(this@OrderListingVM, orderHistoryItemWidgetConfig).run()
                }
            }
            "action_order_history_item_rate_click" -> {
                val orderHistoryItemWidgetConfig = (data as HPOrderHistoryItemWidgetConfig)
                viewModelScope.launch(launchContext) {
                    RateTask(this@OrderListingVM, orderHistoryItemWidgetConfig).run()
                }
            }
        }
    }

    companion object {
        const val START_INDEX = 0
    }
}
