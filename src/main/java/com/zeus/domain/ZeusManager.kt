package com.zeus.domain

import androidx.lifecycle.MutableLiveData
import com.zeus.data.DataStreamRouter
import com.zeus.data.interfaces.DataItem

/**
 * The event log's screen logic: takes the rows of the selected source as they are posted and keeps those matching
 * the search [query] in [filteredLogs].
 */
object ZeusManager : DomainListHandler {
    /** Where the rows come from (the selected source and mode). */
    @JvmField
    val repository = DataStreamRouter

    /** The search text; blank lists every row. */
    @JvmField
    var query: String = ""

    /** The rows the screen shows. */
    @JvmField
    val filteredLogs = MutableLiveData<List<DataItem>>(emptyList())

    /** Keeps the rows whose content holds [query] (case ignored, as the highlight marks it) and publishes them. */
    fun applyFilter(list: List<DataItem>?) {
        val rows = list ?: emptyList()
        val q = query
        filteredLogs.postValue(if (q.isBlank()) rows else rows.filter { it.content.contains(q, ignoreCase = true) })
    }

    override fun handleList(list: List<*>?) {
        applyFilter(list?.filterIsInstance<DataItem>())
    }
}
