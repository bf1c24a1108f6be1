package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.data.PayoutCycleDetailsSource
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers

/** One load of the payout cycle screen: the cycle asked for and, once answered, the response. */
class PayoutCycleDetailsQuery(
    val startDate: String,
    val endDate: String,
    val cycleType: String,
    val transactionType: String,
) {
    var response: PayoutCycleDetailsSource? = null
}

/**
 * State of the payout cycle breakdown: the cycle's report, curated into rows; the download link
 * of a statement asked for from the screen (detailsData) and the links its rows and buttons open
 * (navigationEvent).
 */
class PayoutCycleDetailsViewModel(private val repository: SOARepository) : ViewModel() {

    val markdownParser = MarkdownParser()

    var source: PayoutCycleDetailsQuery? = null
        private set

    private val _detailsData = MutableLiveData<Resource<String>>()
    val detailsData: LiveData<Resource<String>> = _detailsData

    private val _navigationEvent = MutableLiveData<String>()
    val navigationEvent: LiveData<String> = _navigationEvent

    /** The cycle's rows, loading first; an unanswered or failed report is an error with its message. */
    fun getPayoutCycleDetails(
        startDate: String,
        endDate: String,
        cycleType: String,
        transactionType: String,
    ): LiveData<Resource<List<ListItem>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        val query = PayoutCycleDetailsQuery(startDate, endDate, cycleType, transactionType)
        source = query
        repository.getSOAReport(startDate, endDate, cycleType, transactionType, AppPreferences.getUserId().orEmpty()).fold(
            onSuccess = { response ->
                query.response = response
                val rows = ArrayList<ListItem>()
                PayoutCycleDetailsCurateRvData(response, rows, this@PayoutCycleDetailsViewModel).curateRvData()
                emit(Resource.success(rows))
            },
            onFailure = { emit(Resource.error(it.message, throwable = it)) }
        )
    }

    /** Asks for the statement of the loaded cycle; its download link arrives in detailsData. */
    suspend fun requestStatement() {
        val query = source ?: return
        _detailsData.postValue(Resource.loading())
        val params = hashMapOf(
            "start_date" to query.startDate,
            "end_date" to query.endDate,
            "report_type" to query.cycleType,
            "transaction_type" to query.transactionType,
        )
        repository.generateSOAReport(params).fold(
            onSuccess = { _detailsData.postValue(if (it.url.isNullOrBlank()) Resource.error(it.message) else Resource.success(it.url)) },
            onFailure = { _detailsData.postValue(Resource.error(it.message, throwable = it)) }
        )
    }

    /** Opens the link a row or button of the screen names. */
    fun navigateTo(deeplink: String?) {
        if (!deeplink.isNullOrBlank()) _navigationEvent.value = deeplink
    }
}
