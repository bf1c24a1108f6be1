package com.zeus.data.interfaces

import androidx.lifecycle.MutableLiveData
import com.zeus.data.FilterType

/** One stream of the event log: its rows and their count, all kept or live only ([FilterType]). */
interface DataSource {
    fun getListData(filter: FilterType): MutableLiveData<List<DataItem>>

    fun getCountData(filter: FilterType): MutableLiveData<Int>
}
