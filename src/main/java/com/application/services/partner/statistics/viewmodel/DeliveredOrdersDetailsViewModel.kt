/*
 * Loads the delivered-order details for one mode and filter and turns them into a header, a tabs
 * row and one row per item; the fetch methods choose the mode and the filter methods reuse it. An
 * increasing request number lets only the newest load change rows or tabsUpdate.
 */
package com.application.services.partner.statistics.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.rendererdata.StatisticsItemRvData
import com.application.services.partner.statistics.repository.StatsRepository
import com.application.services.partner.statistics.viewrenderer.RenderItem
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import kotlinx.coroutines.launch

/**
 * The delivered orders' details: [mode] 1 KPT, 2 FOR; [currentFilter] 1 the last 7 days, 2 the last 30. [rows] holds
 * the page's rows; [tabsUpdate] reports each load (loading, error, success with the tabs row's position and row).
 */
class DeliveredOrdersDetailsViewModel(val repository: StatsRepository) : ViewModel() {

    var mode: Int = 1
    var currentFilter: Int = 1

    val rows = MutableLiveData<List<Any>>()
    val tabsUpdate = MutableLiveData<Resource<Pair<Int, RenderItem?>>>()

    /**
     * Example: loads 1 and 2 overlap; load 1's result arrives with request 1 while latestLoad is
     * 2, so it is dropped.
     */
    private var latestLoad = 0

    fun fetchKptDetails() = load(1)

    fun fetchForDetails() = load(2)

    fun loadFirstFilterData() {
        currentFilter = 1
        load(mode)
    }

    fun loadSecondFilterData() {
        currentFilter = 2
        load(mode)
    }

    private fun load(mode: Int) {
        this.mode = mode
        val request = ++latestLoad
        // Loading is posted synchronously, before the request starts.
        tabsUpdate.value = Resource.loading()
        viewModelScope.launch {
            // Mode 2 asks for "for", and any other value asks for "kpt".
            repository.deliveredOrders(if (mode == 2) "for" else "kpt", currentFilter).onSuccess { details ->
                if (request != latestLoad) return@onSuccess
                val tabs = RenderItem(details.tabTitles)
                // The tabs row sits at index 1, the position reported in tabsUpdate.
                rows.value = listOf(StatisticsHeaderRvData(mode, details.title, details.subtitle, null, null), tabs) +
                    details.rows.orEmpty().map { StatisticsItemRvData(mode, it) }
                tabsUpdate.value = Resource.success(1 to tabs)
            }.onFailure { if (request == latestLoad) tabsUpdate.value = Resource.error(it.message) }
        }
    }
}
