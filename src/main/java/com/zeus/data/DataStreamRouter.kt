/*
 * Feeds two lasting LiveData outputs from whichever source sourceType selects: listSource for item
 * rows and countSource for a count. bindSource reads sourceType and filterType, fetches fresh
 * streams from that source and rewires the mediators to them. The mediators themselves are never
 * replaced, so their observers keep receiving values across rebinds.
 */
package com.zeus.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zeus.data.dataStreams.DefaultDataSource
import com.zeus.data.dataStreams.LivePoller
import com.zeus.data.dataStreams.SourceEight
import com.zeus.data.dataStreams.SourceEleven
import com.zeus.data.dataStreams.SourceFive
import com.zeus.data.dataStreams.SourceFour
import com.zeus.data.dataStreams.SourceNine
import com.zeus.data.dataStreams.SourceOne
import com.zeus.data.dataStreams.SourceSeven
import com.zeus.data.dataStreams.SourceSix
import com.zeus.data.dataStreams.SourceTen
import com.zeus.data.dataStreams.SourceThree
import com.zeus.data.dataStreams.SourceTwo
import com.zeus.data.interfaces.DataItem
import com.zeus.data.interfaces.DataSource
import com.zeus.utils.ObservableValue

object DataStreamRouter {
    @JvmField
    val sourceType = ObservableValue(SourceType.All)
    @JvmField
    val filterType = ObservableValue(FilterType.All)

    @JvmField
    val listSource = MediatorLiveData<List<DataItem>>()
    @JvmField
    val countSource = MediatorLiveData<Int>()

    @JvmField
    var listData = MutableLiveData<List<DataItem>>()
    @JvmField
    var countData = MutableLiveData<Int>()

    /**
     * Holds SourceOne until bindSource first runs, whatever sourceType says.
     */
    @JvmField
    var activeSource: DataSource = SourceOne

    /** Restarts the live capture (live mode's rows start empty). */
    @JvmField
    val poller = LivePoller

    // Detaches the previous streams and attaches those of the source selected by sourceType.
    @JvmStatic
    fun bindSource() {
        // Must run before the reassignment below, which loses the old references. It stops the
        // previous source from feeding the mediators, and it avoids addSource throwing when a
        // stream is re-added with a new observer.
        listSource.removeSource(listData)
        countSource.removeSource(countData)

        // Example: ordinal 0 selects DefaultDataSource and ordinal 3 selects SourceThree; any
        // ordinal above 11 throws.
        activeSource = when (sourceType.value.ordinal) {
            0 -> DefaultDataSource
            1 -> SourceOne
            2 -> SourceTwo
            3 -> SourceThree
            4 -> SourceFour
            5 -> SourceFive
            6 -> SourceSix
            7 -> SourceSeven
            8 -> SourceEight
            9 -> SourceNine
            10 -> SourceTen
            11 -> SourceEleven
            else -> throw NoWhenBranchMatchedException()
        }

        // filterType is read only here, so a new filter applies only after the next bindSource
        // call.
        listData = activeSource.getListData(filterType.value)
        countData = activeSource.getCountData(filterType.value)

        listSource.addSource(listData, IndexedObserver(0) {
            // A null list is published as empty, and a null count below is published as 0.
            listSource.setValue(it as List<DataItem>? ?: emptyList())
        })

        countSource.addSource(countData, IndexedObserverV2(0) {
            countSource.setValue(it as Int? ?: 0)
        })
    }
}
