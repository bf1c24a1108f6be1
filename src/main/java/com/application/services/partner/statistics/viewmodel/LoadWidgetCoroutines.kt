package com.application.services.partner.statistics.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.data.StatisticsData
import com.application.services.partner.statistics.data.resops.DateRangeParams
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the restaurant operations widget (header 1) for [dateRangeParams], with the range and comparison the page
 * shows; [resOpsData] and [tipInfoData] are the widget's card and tip shown now.
 */
class LoadResOpsCoroutine(
    val resOpsData: ResOpsRvData,
    val dateRangeParams: DateRangeParams,
    val viewModel: StatisticsHomeViewModel,
    val listener: StatisticsListener?,
    val tipInfoData: TipInfoRvData,
    val rangeType: String?,
    val comparisonType: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.insights(dateRangeParams, "res_ops", rangeType, comparisonType)
            .onSuccess { listener?.replaceWidget(1, viewModel.curate(StatisticsData(resOps = it.statistics?.resOps))) }
            .onFailure { listener?.showError(it.message) }
    }
}

/** Reloads the menu items widget (header 2) for [dateRangeParams] in [dataList], the page's rows. */
class LoadInsightsCoroutine(
    val viewModel: StatisticsHomeViewModel,
    val dateRangeParams: DateRangeParams,
    val listener: StatisticsListener?,
    val dataList: MutableList<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.insights(dateRangeParams, "menu_items").onSuccess {
            if (replaceWidgetRows(dataList, 2, viewModel.curate(StatisticsData(menuItems = it.statistics?.menuItems)))) listener?.onRowsChanged()
        }.onFailure { listener?.showError(it.message) }
    }
}

/** Reloads the top dishes widget (header 10) for [dateRangeParams] in [dataList], the page's rows. */
class LoadDateRangeCoroutine(
    val viewModel: StatisticsHomeViewModel,
    val dateRangeParams: DateRangeParams,
    val listener: StatisticsListener?,
    val dataList: MutableList<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.insights(dateRangeParams, "top_dishes").onSuccess {
            if (replaceWidgetRows(dataList, 10, viewModel.curate(StatisticsData(topDishes = it.statistics?.topDishes)))) listener?.onRowsChanged()
        }.onFailure { listener?.showError(it.message) }
    }
}

/** Reloads the business summary (header 9) for [dateRangeParams]; its card is built with [context]. */
class LoadRangeCoroutine(
    val viewModel: StatisticsHomeViewModel,
    val dateRangeParams: DateRangeParams,
    val context: Context?,
    val listener: StatisticsListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.insights(dateRangeParams, "summary")
            .onSuccess { listener?.replaceWidget(9, viewModel.curate(StatisticsData(summary = it.statistics?.summary), context)) }
            .onFailure { listener?.showError(it.message) }
    }
}

/** Loads the FOR/KPT widget for [startDate]..[endDate] in place of [kptData]. */
class LoadKptFilterCoroutine(
    val viewModel: StatisticsHomeViewModel,
    val startDate: String,
    val endDate: String,
    val kptData: ForKptWidgetData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.kpt(startDate, endDate).onSuccess {
            viewModel.kptData = it
            viewModel.kptUpdate.value = kptData to it
        }
    }
}

/** Dismisses the growth tips card: loading, then success or the error's message. */
class LoadStatisticsCoroutine(val viewModel: StatisticsHomeViewModel) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.loading<Any>())
        viewModel.repository.dismissGrowthTips()
            .onSuccess { viewModel.growthTips = null; scope.emit(Resource.success(it)) }
            .onFailure { scope.emit(Resource.error<Any>(it.message)) }
    }
}
