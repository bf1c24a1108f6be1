package com.application.services.partner.statistics.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.StatisticsHomeCurator
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatisticsData
import com.application.services.partner.statistics.data.resops.DateRangeParams
import com.application.services.partner.statistics.repository.StatsRepository
import com.application.services.partner.utils.DateFormatUtils
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The insights page's state: the rows of the last load (over [startDate]..[endDate] when a range was picked, else the
 * server's default), the FOR/KPT widget shown, the growth tips, and the range and comparison the server reported.
 */
class StatisticsHomeViewModel(val repository: StatsRepository) : ViewModel() {

    private val curator = StatisticsHomeCurator()

    var kptData: ForKptWidgetData? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var growthTips: ResGrowthTipsData? = null
    var rangeType: String? = null
    var comparisonType: String? = null

    val rows = MutableLiveData<Resource<List<Any>>>()

    /** The position of a row changed in place, for the page to redraw. */
    val updatedPosition = MutableLiveData<Int?>()

    /** The FOR/KPT widget shown before a filter load and the one loaded. */
    val kptUpdate = MutableLiveData<Pair<ForKptWidgetData, ForKptWidgetData>>()

    fun loadData(context: Context?) {
        val ctx = context?.applicationContext ?: ResourceUtils2.mContext
        rows.value = Resource.loading()
        viewModelScope.launch {
            repository.insights(dateRange()).onSuccess { response ->
                kptData = response.statistics?.forKpt
                growthTips = response.growthTips
                rangeType = response.rangeType
                comparisonType = response.comparisonType
                rows.value = Resource.success(curator.curate(null, response.growthTips, ctx, response.statistics))
            }.onFailure { rows.value = Resource.error(it.message) }
        }
    }

    /** The picked range as the calls take it; null before one is picked. */
    fun dateRange(): DateRangeParams? {
        val start = startDate ?: return null
        val end = endDate ?: return null
        val format = DateFormatUtils.getDateFormat(null)
        return DateRangeParams(format.format(start), format.format(end))
    }

    /** The rows of the widgets [statistics] holds, in the page's order. */
    fun curate(statistics: StatisticsData?, context: Context? = null): List<Any> =
        curator.curate(null, null, context ?: ResourceUtils2.mContext, statistics)
}
