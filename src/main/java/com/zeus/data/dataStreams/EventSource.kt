package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.FilterType
import com.zeus.data.interfaces.DataItem
import com.zeus.data.interfaces.DataSource

/**
 * One source of the event log: the rows it has logged since it started ([allItems]) and those logged while the log
 * is open in live mode ([liveItems]), newest first, each published with its count. `ZeusService` starts and clears it.
 * Nothing is published before the first row: the merged streams show the last source that published, so a source
 * with nothing logged must not replace another's rows when the log opens.
 */
open class EventSource : DataSource {
    @JvmField
    var isStarted = false

    @JvmField
    val allItems = ArrayList<DataItem>()

    @JvmField
    val liveItems = ArrayList<DataItem>()

    @JvmField
    val allResults = MutableLiveData<List<DataItem>>()

    @JvmField
    val liveResults = MutableLiveData<List<DataItem>>()

    @JvmField
    val allCount = MutableLiveData<Int>()

    @JvmField
    val liveCount = MutableLiveData<Int>()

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
