/*
 * Builds the set of order IDs to refresh and then fetches them. Three async tasks fill the shared
 * set and can report a no-record message. Unexpired IDs from the recent-order cache and current
 * realtime complaint keys are then added. An empty set publishes the message or an error and
 * stops. Otherwise metadata is enriched, each order is fetched, and IDs still missing are fetched
 * once more. The worker then publishes success, syncs realtime orders and updates the order cache.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.network.NotificationTabs
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal suspend fun OrdersVM.refreshOrdersWorker(
    mode: CustomerIssueMode,
    scope: CoroutineScope
) {
    val targetIds = mutableSetOf<String>()
    // Stays null unless a task reports a message; when several report, the last write wins.
    var showNoRecordMessage: String? = null
    val ringJob = scope.async { orderIds(this@refreshOrdersWorker, targetIds) { showNoRecordMessage = it } }
    val compSync = scope.async { this@refreshOrdersWorker.deleteCompletedIssues(targetIds) { showNoRecordMessage = it } }
    val pendingJob = scope.async { this@refreshOrdersWorker.deleteUncompletedIssues(targetIds) { showNoRecordMessage = it } }
    // This runs on viewModelScope rather than the given scope, so the refresh neither waits for it
    // nor cancels it.
    this@refreshOrdersWorker.viewModelScope.launch {
        this@refreshOrdersWorker.fetchResponseBody()
    }
    // All three tasks must finish before the cache and complaint keys are merged, so targetIds
    // holds their IDs first.
    ringJob.await()
    compSync.await()
    pendingJob.await()
    // Collect the order IDs whose cache entry has not expired yet, then drop the expired entries.
    val recentOrderCache = NotificationTabs.recentOrderCache
    val activeIds = ArrayList<String>()
    // A value is an expiry time in milliseconds. For example, an entry expiring at 1000 read at
    // 1500 is neither collected nor kept.
    synchronized(recentOrderCache.map) {
        for (key in recentOrderCache.map.keys) {
            val expiry = recentOrderCache.map[key]
            if (expiry != null && System.currentTimeMillis() < expiry) {
                activeIds.add(key)
            }
        }
        val now = System.currentTimeMillis()
        val iterator = recentOrderCache.map.entries.iterator()
        while (iterator.hasNext()) {
            if (now >= iterator.next().value) {
                iterator.remove()
            }
        }
    }
    if (activeIds.isNotEmpty()) targetIds.addAll(activeIds)
    val complaintIds = ArrayList(this@refreshOrdersWorker.realtimeComplaintOrders.keys()!!.toList())
    if (complaintIds.isNotEmpty()) targetIds.addAll(complaintIds)

    // With nothing to fetch, the message, when one was reported, is published as an update that
    // keeps the current orders; without one the state becomes an error.
    if (targetIds.isEmpty()) {
        val message = showNoRecordMessage
        if (message != null) {
            this@refreshOrdersWorker.ordersLiveData.value =
                Resource.updated(message, this@refreshOrdersWorker.ordersLiveData.value?.data)
            this@refreshOrdersWorker.stateLiveData.value = Resource.updated(message, mode)
        } else {
            this@refreshOrdersWorker.stateLiveData.value = Resource.error(null, mode)
        }
        // Realtime orders are still synced on this early return.
        this@refreshOrdersWorker.syncRealtimeOrders()
        showNoRecordMessage?.let {
            this@refreshOrdersWorker.errorLiveData.postValue(Resource.updated(it))
        }
        return
    }
    val repo = this@refreshOrdersWorker.newOrdersRepo
    withContext(Dispatchers.IO) {
        repo.enrichMetaAndLocations(targetIds)
    }
    val orderFetchJobs = mutableListOf<Deferred<*>>()
    for (orderId in targetIds) {
        // A null result is not awaited, so that ID gets no fetch in this round.
        val job = this@refreshOrdersWorker.fetchOrderAsync(orderId, false)
        if (job != null) {
            orderFetchJobs.add(job)
        }
    }
    // The customer-order fetch runs beside the per-order fetches and is cancelled as soon as they
    // all complete.
    val refetchJob = scope.launch {
        fetchCustomerOrders(this@refreshOrdersWorker)
    }
    orderFetchJobs.awaitAll()
    refetchJob.cancel()

    // Despite its name this is a list of IDs that still have no entry in realtimeComplaintOrders;
    // each gets one more fetch.
    val orderMap = mutableListOf<String>()
    targetIds.forEach {
        val order = this@refreshOrdersWorker.realtimeComplaintOrders.get(it)
        if (order == null) {
            orderMap.add(it)
        }
    }
    if (orderMap.isNotEmpty()) {
        orderFetchJobs.clear()
        for (orderId in orderMap) {
            val job = this@refreshOrdersWorker.fetchOrderAsync(orderId, false)
            if (job != null) {
                orderFetchJobs.add(job)
            }
        }
        orderFetchJobs.awaitAll()
    }
    // Success is published before the sync and cache update, and the message is still posted
    // afterwards.
    this@refreshOrdersWorker.stateLiveData.value = Resource.success(mode)
    syncRealtimeOrders()
    withContext(Dispatchers.IO) {
        this@refreshOrdersWorker.updateOrderCache()
    }
    showNoRecordMessage?.let {
        this@refreshOrdersWorker.errorLiveData.postValue(Resource.updated(it))
    }
}
