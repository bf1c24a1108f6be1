package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.models.network.ads.AdsCampaignDetailResponse
import com.application.services.partner.ads.models.network.ads.AdsDetailButton
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.ads.viewrenderers.AdsStatusData
import com.application.services.partner.ads.viewrenderers.AdsSummaryData
import com.application.services.partner.ads.viewrenderers.ChartSectionData
import com.application.services.partner.ads.viewrenderers.LineChartData
import com.application.services.partner.ads.viewrenderers.PerformanceChartItemData
import com.application.services.partner.ads.viewrenderers.TextViewToolTipData
import com.application.services.partner.ads.viewrenderers.ViewTrendsVR
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * The ad campaign's detail page: loads the campaign's details and lays them out as the page's rows
 * ([liveData]), its bottom buttons and support link; changes the campaign's renewal and state; loads
 * its trends again for another range. Its OTP part is the payment's (the page is an ads payment page).
 */
class AdsCampaignViewModel(private val api: AdsApi, otpRepository: GenericOtpVerificationRepo) : OtpViewModel(otpRepository) {

    /** The details last loaded. */
    val campaignDetailLiveData = MutableLiveData<AdsCampaignDetailResponse>()

    /** The page's rows. */
    val liveData = MutableLiveData<List<ListItem>>()

    val showLoaderLiveData = MutableLiveData<Boolean>()

    /** A failed load, as the no-content view's state: 1 no network, 2 an error, 3 no such campaign. */
    val errorLiveData = LiveEvent<Int>()

    /** A click action the page is to carry out. */
    val showClickAction = LiveEvent<ClickAction?>()

    /** Rows changed in place: the page binds them again. */
    val showUpdateUi = LiveEvent<Unit>()

    /** The ranges the trends can be shown for; null until the details are in. */
    var trendsFilterList: ArrayList<TrendsFilterData>? = null
        private set

    var bottomButtons: List<ButtonData>? = null
        private set

    var supportButtonData: ButtonData? = null
        private set

    /** The bounds of the trends shown (epoch seconds). */
    var startTimestamp: Long? = null
        private set
    var endTimestamp: Long? = null
        private set

    private var lastRequest: (() -> Unit)? = null

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    fun loadCampaignDetail(campaignId: String?, product: Int?, requestId: String?, requestType: String?, status: String?) {
        lastRequest = { loadCampaignDetail(campaignId, product, requestId, requestType, status) }
        showLoaderLiveData.value = true
        viewModelScope.launch {
            runCatching { api.getCampaignDetail(AppPreferences.getResId(), campaignId, product, requestId, requestType, null, null, null) }
                .onSuccess { detail ->
                    showLoaderLiveData.value = false
                    campaignDetailLiveData.value = detail
                    trendsFilterList = detail.trendsFilters?.let { ArrayList(it) }
                    startTimestamp = detail.trends?.startTimestamp
                    endTimestamp = detail.trends?.endTimestamp
                    bottomButtons = detail.bottomButtons?.map { it.toButtonData() }
                    supportButtonData = detail.support?.toButtonData()
                    liveData.value = curate(detail)
                }
                .onFailure {
                    showLoaderLiveData.value = false
                    errorLiveData.setValue(errorState(it))
                }
        }
    }

    /** Loads again what failed last. */
    fun retry() {
        lastRequest?.invoke()
    }

    /** The trends row at [position] shown for the range [dataType] within [start]..[end]. */
    fun filterTrends(campaignId: String?, product: Int?, dataType: String?, start: Long?, end: Long?, position: Int) {
        val row = liveData.value?.getOrNull(position) as? ViewTrendsVR ?: return
        viewModelScope.launch {
            runCatching { api.getCampaignDetail(AppPreferences.getResId(), campaignId, product, null, null, dataType, start, end) }
                .onSuccess { detail ->
                    val trends = detail.trends ?: return@onSuccess
                    row.filterTitle = trendsFilterList?.firstOrNull { it.dataType == trends.dataType }?.title ?: row.filterTitle
                    row.charts = listOf(LineChartData("trend_${trends.dataType}", trends.title, trends.values.orEmpty()))
                    showUpdateUi.setValue(Unit)
                }
                .onFailure { errorLiveData.setValue(errorState(it)) }
        }
    }

    /** Turns the campaign's renewal on (1) or off (0); the answer is whether the server took it. */
    fun updateAutoRenew(campaignId: String?, autoRenew: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            result.value = runCatching { api.updateAutoRenew(AppPreferences.getResId(), campaignId, autoRenew) }
                .getOrNull()?.status == "success"
        }
        return result
    }

    /** Carries out the page's update action ([action]'s value: "pause", "resume") and loads the details again. */
    fun updateCampaign(campaignId: String?, action: ClickAction) {
        showLoaderLiveData.value = true
        viewModelScope.launch {
            runCatching { api.updateCampaign(AppPreferences.getResId(), campaignId, action.value) }
                .onSuccess { lastRequest?.invoke() ?: run { showLoaderLiveData.value = false } }
                .onFailure {
                    showLoaderLiveData.value = false
                    errorLiveData.setValue(errorState(it))
                }
        }
    }

    private fun errorState(e: Throwable): Int = when {
        e is IOException -> 1
        e is HttpException && e.code() == 404 -> 3
        else -> 2
    }

    private fun AdsDetailButton.toButtonData() = ButtonData(text = text, type = type, buttonType = type ?: 0, clickAction = clickAction)

    /** The page's rows: summary, card, steps, note, renewal, performance, trends. */
    private fun curate(detail: AdsCampaignDetailResponse): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += AdsSummaryData("summary", detail.summaryTitle, detail.summary.orEmpty(), detail.billingInfo)
        items += SpaceVRModel()
        detail.campaign?.let { items += it }
        detail.statusSteps?.takeIf { it.isNotEmpty() }?.let { items += AdsStatusData("status_steps", it) }
        detail.note?.let { items += TextViewToolTipData("note", it, detail.noteInfo) }
        detail.autoRenew?.let {
            items += SwitchVR(title = TextData(detail.autoRenewTitle), subtitle = TextData(detail.autoRenewSubtitle), isChecked = it == 1)
        }
        detail.metrics?.takeIf { it.isNotEmpty() }?.let { metrics ->
            items += SpaceVRModel()
            items += ChartSectionData("performance", detail.metricsTitle, metrics.map { PerformanceChartItemData(it.title, it.value, it.filter, it.info) })
        }
        detail.trends?.let { trends ->
            items += ViewTrendsVR(
                "trends",
                detail.trendsTitle,
                trendsFilterList?.firstOrNull { it.dataType == trends.dataType }?.title,
                listOf(LineChartData("trend_${trends.dataType}", trends.title, trends.values.orEmpty())),
            )
        }
        return items
    }
}
