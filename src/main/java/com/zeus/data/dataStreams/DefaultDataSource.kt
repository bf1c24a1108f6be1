/*
 * Holds the merged rows and counts that the event log shows when every source is listed, and hands
 * back either the live-only pair or the all-kept pair depending on the filter.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zeus.data.FilterType
import com.zeus.data.interfaces.DataItem
import com.zeus.data.interfaces.DataSource

/** Every source's rows and counts merged: `ZeusService` adds each source's streams to these. */
object DefaultDataSource : DataSource {
    @JvmField
    val allResults = MediatorLiveData<List<DataItem>>()

    @JvmField
    val liveResults = MediatorLiveData<List<DataItem>>()

    @JvmField
    val allCount = MediatorLiveData<Int>()

    @JvmField
    val liveCount = MediatorLiveData<Int>()

    /**
     * Only FilterType.Live picks the live streams; All, and any other value, gets the kept ones.
     */
    override fun getListData(filter: FilterType): MutableLiveData<List<DataItem>> =
        if (filter == FilterType.Live) liveResults else allResults

    override fun getCountData(filter: FilterType): MutableLiveData<Int> =
        if (filter == FilterType.Live) liveCount else allCount
}
