package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.FilterType
import com.zeus.data.interfaces.DataItem
import com.zeus.data.interfaces.DataSource

/**
 * One source of the event log: the rows it has logged since it started ([allItems]) and those logged while the log
 * is open in live mode ([liveItems]), newest first, each published with its count. `ZeusService` starts and clears it.
 */
open class EventSource : DataSource {
    @JvmField
    var isStarted = false

    @JvmField
    val allItems = ArrayList<DataItem>()

    @JvmField
    val liveItems = ArrayList<DataItem>()

    @JvmField
    val allResults = MutableLiveData<List<DataItem>>(emptyList())

    @JvmField
    val liveResults = MutableLiveData<List<DataItem>>(emptyList())

    @JvmField
    val allCount = MutableLiveData(0)

    @JvmField
    val liveCount = MutableLiveData(0)

    fun getResults(filter: FilterType): MutableLiveData<List<DataItem>> =
        if (filter == FilterType.Live) liveResults else allResults

    fun getCount(filter: FilterType): MutableLiveData<Int> =
        if (filter == FilterType.Live) liveCount else allCount

    override fun getListData(filter: FilterType): MutableLiveData<List<DataItem>> = getResults(filter)

    override fun getCountData(filter: FilterType): MutableLiveData<Int> = getCount(filter)

    /** Logs [item] at the top of both lists and publishes them; callable from any thread. */
    fun add(item: DataItem) {
        synchronized(this) {
            allItems.add(0, item)
            liveItems.add(0, item)
            allResults.postValue(ArrayList(allItems))
            liveResults.postValue(ArrayList(liveItems))
            allCount.postValue(allItems.size)
            liveCount.postValue(liveItems.size)
        }
    }
}
