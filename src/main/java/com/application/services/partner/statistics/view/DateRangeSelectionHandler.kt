/*
 * Turns a confirmed date-range pick into a reload of one statistics widget, chosen by widgetType,
 * and an analytics event. Both epoch-millisecond bounds are formatted with one date format. Most
 * branches wrap them in DateRangeParams and launch a load coroutine in the fragment view model's
 * viewModelScope, passing fragment state as read at call time. launch returns at once, so each
 * event is sent before its load finishes. A null widgetType, or any value other than 1, 2, 8, 9 or
 * 10, does nothing.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.utils.logException
import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.resops.DateRangeParams
import com.application.services.partner.statistics.viewmodel.LoadDateRangeCoroutine
import com.application.services.partner.statistics.viewmodel.LoadInsightsCoroutine
import com.application.services.partner.statistics.viewmodel.LoadKptFilterCoroutine
import com.application.services.partner.statistics.viewmodel.LoadRangeCoroutine
import com.application.services.partner.statistics.viewmodel.LoadResOpsCoroutine
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DateFormatUtils
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Reloads the widget identified by [widgetType] for the picked date range and logs the selection.
 */
class DateRangeSelectionHandler(
    private val widgetType: Int?,
    private val fragment: StatisticsHomeFragment
) : (Pair<Long, Long>) -> Unit {
    /**
     * Date(Long) reads each bound as epoch milliseconds, so a selection of (0, 86400000) becomes
     * the epoch instant and the instant one day later; both are then formatted through dateFormat.
     */
    override fun invoke(selection: Pair<Long, Long>) {
        val startDate = Date(selection.first)
        val endDate = Date(selection.second)
        val dateFormat = DateFormatUtils.getDateFormat(null)

        when (widgetType) {
            1 -> {
                val dateRangeParams = DateRangeParams(
                    dateFormat.format(startDate),
                    dateFormat.format(endDate)
                )
                val viewModel = fragment.fragmentViewModel
                val listener = fragment.listener
                // These are unchecked casts: a null or differently typed resOpsData or tipInfoData
                // throws ClassCastException before anything is launched or logged.
                val resOpsData = fragment.resOpsData as ResOpsRvData
                val tipInfoData = fragment.tipInfoData as TipInfoRvData
                val rangeType = fragment.rangeType
                val comparisonType = fragment.comparisonType
                // viewModelScope ties the load to the view model, so it keeps running if the
                // fragment view is recreated and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = LoadResOpsCoroutine(
                        resOpsData,
                        dateRangeParams,
                        viewModel,
                        listener,
                        tipInfoData,
                        rangeType,
                        comparisonType
                    )
                )
                // The event array holds a source tag, the widget number as text, the formatted
                // start and end, the res id, the user id and a fixed code; branches 2, 9 and 10
                // send the same shape.
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf("mx_stats", "1", dateFormat.format(startDate), dateFormat.format(endDate), AppPreferences.getResId(), AppPreferences.getUserId(), "542")
                ).send()
            }

            2 -> {
                val dateRangeParams = DateRangeParams(
                    dateFormat.format(startDate),
                    dateFormat.format(endDate)
                )
                val viewModel = fragment.fragmentViewModel
                val listener = fragment.listener
                val dataList = fragment.dataList
                fragment.tipInfoData as? TipInfoRvData
                // The insights loader gets the fragment's listener and dataList as they are read
                // here.
                viewModel.viewModelScope.launch(
                    block = LoadInsightsCoroutine(viewModel, dateRangeParams, listener, dataList)
                )
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf("mx_stats", "2", dateFormat.format(startDate), dateFormat.format(endDate), AppPreferences.getResId(), AppPreferences.getUserId(), "542")
                ).send()
            }

            8 -> {
                val viewModel = fragment.fragmentViewModel
                // The KPT filter reload is launched only when kptData is non-null; with null
                // kptData nothing loads, but the event below is still sent.
                viewModel.kptData?.let {
                    val start = dateFormat.format(startDate)
                    val end = dateFormat.format(endDate)
                    viewModel.viewModelScope.launch(
                        block = LoadKptFilterCoroutine(viewModel, start, end, it)
                    )
                }
                // Unlike the other branches, this event carries no dates, only the source tag, res
                // id and user id.
                AnalyticsEvent(
                    "insights_kpt_widget_filter_select",
                    arrayOf("mx_stats", AppPreferences.getResId(), AppPreferences.getUserId())
                ).send()
            }

            9 -> {
                val viewModel = fragment.fragmentViewModel
                // The picked dates are stored on the view model first, so they stay set even if
                // building the params or launching fails below.
                viewModel.startDate = startDate
                viewModel.endDate = endDate
                // The catch only sees failures in formatting, reading fragment state or starting
                // the coroutine; exceptions thrown inside LoadRangeCoroutine don't reach it,
                // because launch returns immediately.
                try {
                    val dateRangeParams = DateRangeParams(
                        dateFormat.format(startDate),
                        dateFormat.format(endDate)
                    )
                    val rangeViewModel = fragment.fragmentViewModel
                    val listener = fragment.listener
                    // fragment.context is nullable and is passed to the loader unchanged.
                    val context = fragment.context
                    rangeViewModel.viewModelScope.launch(
                        block = LoadRangeCoroutine(rangeViewModel, dateRangeParams, context, listener)
                    )
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                }
                // The event is sent after the try block, so it goes out even when the catch logged
                // an error.
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf("mx_stats", "9", dateFormat.format(startDate), dateFormat.format(endDate), AppPreferences.getResId(), AppPreferences.getUserId(), "542")
                ).send()
            }

            10 -> {
                val dateRangeParams = DateRangeParams(
                    dateFormat.format(startDate),
                    dateFormat.format(endDate)
                )
                val viewModel = fragment.fragmentViewModel
                val listener = fragment.listener
                val dataList = fragment.dataList
                fragment.tipInfoData as? TipInfoRvData
                // Same flow as widget 2, but the load runs through LoadDateRangeCoroutine.
                viewModel.viewModelScope.launch(
                    block = LoadDateRangeCoroutine(viewModel, dateRangeParams, listener, dataList)
                )
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf("mx_stats", "10", dateFormat.format(startDate), dateFormat.format(endDate), AppPreferences.getResId(), AppPreferences.getUserId(), "542")
                ).send()
            }
        }
    }
}
