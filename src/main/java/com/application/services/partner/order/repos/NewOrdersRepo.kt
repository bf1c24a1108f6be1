/*
 * Serves order screens from an OrdersAPI network source, using an OrderDao store as a fallback for
 * a few calls. After a successful fetch, the id lists for active, returning and open-issue orders
 * are written to the store under a fixed tag. When that fetch fails, the list is read back from
 * the same tag. Orders from fetchNewOrder and from successful order actions are saved as items,
 * which fetchNewOrder and enrichMetaAndLocations later read back. Most other methods wrap one API
 * call in safeApiCall and return its Result unchanged, some after switching to the base repo's
 * dispatcher.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.order.ComplaintsEntity
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.database.dao.OrderDao
import com.application.services.partner.order.models.AdditionalHelpBottomSheetResponse
import com.application.services.partner.order.models.FetchedOrder
import com.application.services.partner.order.models.MarkOosRequest
import com.application.services.partner.order.models.MetaUpdateRequest
import com.application.services.partner.order.models.OrderActionResponse
import com.application.services.partner.order.models.OrderIdItem
import com.application.services.partner.order.models.OrderIdsPage
import com.application.services.partner.order.models.OrderRejectionDetailsResponse
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.models.TaxInvoiceHtmlResponse
import com.application.services.partner.order.models.AdditionalHelpRequest
import com.application.services.partner.order.models.AdditionalHelpResponse
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.delightcustomer.AdditionalRequest
import com.application.services.partner.order.models.delightcustomer.DelightOptionsResponse
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher goes to BaseRepo, but the id-cache reads and writes below switch to
 * Dispatchers.IO directly, so a test dispatcher passed here does not cover them.
 */
class NewOrdersRepo(
    private val networkDataSource: OrdersAPI,
    val localDataSource: OrderDao,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(coroutineDispatcher) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The network error message is passed to Resource.create even when cached ids are served, so
     * callers can get both a page and a message.
     */
    suspend fun getAllActiveOrderIds(): Resource<OrderIdsPage> {
        val data = safeApiCall { networkDataSource.getActiveOrderIds() }
        // On failure the order ids cached for the tag are used instead
        val cached = if (data.isSuccess) {
            // Ids are stored after UriUtils.encode, so a page rebuilt from the cache carries the
            // encoded form rather than the raw ids from the response.
            cacheOrderIds("active_orders", data.getOrNull()?.orderIds?.map { UriUtils.encode(it.id) })
            null
        } else {
            withContext(Dispatchers.IO) {
                // A failing store read is caught here, so the result becomes a failed Result
                // rather than an exception.
                runCatching {
                    OrderIdsPage(localDataSource.getOrderIds("active_orders").map { OrderIdItem(it.orderId) })
                }
            }
        }
        // With the network failed and the store read failed too, getOrNull yields null and only
        // the error message reaches Resource.create.
        val orderIdPage = (if (data.isSuccess) data else cached)?.getOrNull()
        return Resource.create(orderIdPage, data.exceptionOrNull()?.message)
    }

    /**
     * The stored copies of [orderIds] (their meta and locations as last fetched), read ahead of the
     * orders' fetches; ids with no stored copy are left out.
     */
    suspend fun enrichMetaAndLocations(orderIds: Collection<String>): List<OrderItem> =
        orderIds.mapNotNull { runCatching { localDataSource.getOrderItem(it) }.getOrNull() }

    /**
     * The first argument is used as the cache tag ("active_orders", "returning_orders",
     * "open_issues"), not as an order id; a null list is handed to the DAO as is.
     */
    suspend fun cacheOrderIds(orderId: String, orderIds: List<String>?) {
        withContext(Dispatchers.IO) { localDataSource.saveOrderIdsWithTag(orderId, orderIds) }
    }

    /**
     * Follows the same cache-or-fallback steps as getAllActiveOrderIds, under the
     * "returning_orders" tag.
     */
    suspend fun getReturningOrderIds(): Resource<OrderIdsPage> {
        val data = safeApiCall { networkDataSource.getReturningOrderIds() }
        // On failure the order ids cached for the tag are used instead
        val cached = if (data.isSuccess) {
            cacheOrderIds("returning_orders", data.getOrNull()?.orderIds?.map { UriUtils.encode(it.id) })
            null
        } else {
            withContext(Dispatchers.IO) {
                runCatching {
                    OrderIdsPage(localDataSource.getOrderIds("returning_orders").map { OrderIdItem(it.orderId) })
                }
            }
        }
        val orderIdPage = (if (data.isSuccess) data else cached)?.getOrNull()
        return Resource.create(orderIdPage, data.exceptionOrNull()?.message)
    }

    /**
     * Network only, with no caching and no fallback, so a failure reaches the caller unchanged.
     */
    suspend fun getAllOrderIds(
        filters: List<String>,
        searchText: String,
        resId: String?,
        filterType: String,
    ): Result<OrderIdsPage> = safeApiCall { networkDataSource.getAllOrderIds(filters, searchText, resId, filterType) }

    /**
     * The default for type is read from AppPreferences each time the method is called with it
     * omitted, not once.
     */
    suspend fun fetchNewOrder(
        orderId: String,
        tag: String = "",
        resType: String? = null,
        riderId: String? = null,
        type: String? = AppPreferences.getResId(),
    ): Result<FetchedOrder> {
        val it = safeApiCall {
            networkDataSource.fetchNewOrder(orderId, tag, resType, riderId, type)
        }
        if (it.isSuccess) {
            // A successful response with a null orderItem is returned without touching the store.
            it.getOrNull()?.let { order ->
                order.orderItem?.let { orderItem ->
                    localDataSource.saveOrderItems(
                        orderItem
                    )
                }
            }
            // The network result is returned after caching, not a re-read of the store.
            return it
        } else {
            // Falls back to the locally stored order when the network call fails
            localDataSource.getOrderItem(orderId)?.let { item ->
                val data = FetchedOrder("", item, "")
                return Result.success(data)
            }
        }
        // Reached only when the network failed and no stored item exists, so the original failure
        // is returned.
        return it
    }

    suspend fun orderActionClicked(
        action: Int, order: OrderItem, body: Map<String, String>,
    ): Result<OrderActionResponse> {
        // Action codes choose the endpoint and its payload. Codes 1 and 2 send only body, 30 and
        // 33 send order and body, and the rest send only order. For example, action 7 fails with
        // IllegalArgumentException without any network call.
        val result = when (action) {
            1 -> safeApiCall { networkDataSource.orderAction1(body) }
            2 -> safeApiCall { networkDataSource.orderAction2(body) }
            3 -> safeApiCall { networkDataSource.orderAction3(order) }
            4 -> safeApiCall { networkDataSource.orderAction4(order) }
            5 -> safeApiCall { networkDataSource.orderAction5(order) }
            17 -> safeApiCall { networkDataSource.orderAction17(order) }
            19 -> safeApiCall { networkDataSource.orderAction19(order) }
            26 -> safeApiCall { networkDataSource.orderAction26(order) }
            27 -> safeApiCall { networkDataSource.orderAction27(order) }
            29 -> safeApiCall { networkDataSource.orderAction29(order) }
            30 -> safeApiCall { networkDataSource.orderAction30(order, body) }
            33 -> safeApiCall { networkDataSource.orderAction33(order, body) }
            34 -> safeApiCall { networkDataSource.orderAction34(order) }
            else -> Result.failure(IllegalArgumentException("Action not supported"))
        }
        // Only a successful action with an orderItem in the response updates the stored copy;
        // failures leave the stored item as it was.
        if (result.isSuccess) {
            val item = result.getOrNull()?.orderItem
            item?.let { localDataSource.saveOrderItems(it) }
        }
        return result
    }

    suspend fun markItemsOutOfStock(requestBody: MarkOosRequest): Result<MarkIOOSResponse?> = safeApiCall { networkDataSource.markItemsOutOfStock(requestBody) }

    suspend fun orderInstructionClicked(body: InstructionRequest): Result<BaseResponse> = withContext(dispatcher) {
        safeApiCall { networkDataSource.orderInstructionClicked(body) }
    }

    /**
     * Only the tag is URI-encoded before the call; orderId is passed as given.
     */
    suspend fun getAdditionalHelpBottomSheetData(orderId: String, tag: String): Result<AdditionalHelpBottomSheetResponse> = safeApiCall {
        networkDataSource.getAdditionalHelpBottomSheetData(
            orderId, UriUtils.encode(tag)
        )
    }

    suspend fun getCustomerDelightOptions(orderId: String): Result<DelightOptionsResponse> = safeApiCall { networkDataSource.getCustomerDelightOptions(orderId) }

    /**
     * On success only the contact field is kept; a failure passes through map untouched.
     */
    suspend fun getCustomerContact(orderId: String): Result<String?> = safeApiCall {
        networkDataSource.getCustomerContact(orderId)
    }.map {
        it.contact
    }

    suspend fun getOrderTimeline(type: String, orderId: String): Result<OrderTimelineResponse?> = withContext(dispatcher) {
        safeApiCall { networkDataSource.getOrderTimeline(type, orderId) }
    }

    suspend fun setCustomerDelightComplimentaryItems(request: AdditionalRequest): Result<BaseResponse?> = safeApiCall { networkDataSource.setCustomerDelightComplimentaryItems(request) }

    suspend fun requestAdditionalHelp(request: AdditionalHelpRequest): Result<AdditionalHelpResponse> = safeApiCall { networkDataSource.requestAdditionalHelp(request) }

    suspend fun requestAdditionalRider(orderId: String, raiseRequest: Boolean): Result<AdditionalRiderResponse?> = safeApiCall { networkDataSource.requestAdditionalRider(orderId, raiseRequest) }

    suspend fun getOrderScreenComms(): Result<CommunicationsData> = safeApiCall { networkDataSource.getOrderScreenComms() }

    suspend fun getPolicyDetails(
        orderId: String, dueDate: String, calculationDate: String,
    ): Result<PolicyDetailsResponse?> = withContext(dispatcher) {
        safeApiCall { networkDataSource.getPolicyDetails(orderId, dueDate, calculationDate) }
    }

    suspend fun updateMeta(metaRequest: MetaUpdateRequest): Result<Any?> = withContext(dispatcher) {
        safeApiCall { networkDataSource.updateMeta(metaRequest) }
    }

    /**
     * The order ids are collected before the success check, but they are cached only on success.
     * Complaints with a null orderId, or null complaints, are dropped by mapNotNull.
     */
    suspend fun getOpenIssueOrderIds(params: HashMap<String, String>): Resource<GetAllCustomerIssuesResponse> {
        val data = safeApiCall { networkDataSource.getOpenIssues(params) }
        data.getOrNull()?.complaints?.mapNotNull { it?.orderId }.let {
            if (data.isSuccess) {
                cacheOrderIds("open_issues", it)
            }
        }
        val response = if (data.isSuccess) {
            data.getOrNull()
        } else {
            // Rebuilds the response from the cached order ids
            val orderIds = localDataSource.getOrderIds("open_issues")
            // Each cached id becomes a bare ComplaintsEntity. For example, three cached ids give
            // three entities and numberOfOrders 3.
            val complaintEntities = orderIds.map { ComplaintsEntity(orderId = it.orderId) }
            GetAllCustomerIssuesResponse(
                complaints = complaintEntities, numberOfOrders = complaintEntities.size
            )
                .apply {
                    // An analytics event is sent only for the cache fallback path. It carries the
                    // tag, the current res id and the complaints list as a string.
                    AnalyticsEvent2(
                        "fetch_order_from_cache", arrayOf(
                            "open_issues",
                            AppPreferences.getResId(),
                            complaints?.toString()
                        )
                    )
                        .send()
                }
        }
        // As with the id pages, the network error message travels with a response rebuilt from
        // cache.
        return Resource.create(response, data.exceptionOrNull()?.message)
    }

    suspend fun submitOfflineDsaResponse(
        orderId: String,
        action: String,
    ): Result<BaseResponse?> = safeApiCall {
        networkDataSource.submitOfflineDsaResponse(orderId, action)
    }

    /**
     * Unlike fetchNewOrder, this call neither saves the result nor falls back to the store.
     */
    suspend fun fetchOrderDetails(
        orderId: String,
        resId: String?,
        tag: String,
        resType: String,
        riderId: String?,
    ): Result<FetchedOrder?> = safeApiCall {
        networkDataSource.fetchOrderDetails(orderId, resId, tag, resType, riderId)
    }

    suspend fun fetchRejectionInfo(
        orderId: String,
    ): Result<OrderRejectionDetailsResponse?> = withContext(dispatcher) {
        safeApiCall { networkDataSource.fetchRejectionInfo(orderId) }
    }

    suspend fun getDelayData(orderId: String): Result<PickupDelayResponse?> = withContext(dispatcher) {
        safeApiCall { networkDataSource.getDelayData(orderId) }
    }

    suspend fun getTaxInvoiceHtml(orderId: String): Result<TaxInvoiceHtmlResponse?> = safeApiCall {
        networkDataSource.getTaxInvoiceHtml(orderId)
    }

}
