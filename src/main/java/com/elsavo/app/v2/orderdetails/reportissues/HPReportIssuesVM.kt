package com.elsavo.app.v2.orderdetails.reportissues

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.application.services.partner.utils.GsonProvider
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The order's report-issues page: its header, rules and items ([reportIssueInfo]), its button ([bottomCta]), and
 * the issues reported for the order's items (the interactor's [HPOrderDetailsInteractor.reportIssueItems]), which
 * [submitIssues] sends.
 */
class HPReportIssuesVM(app: Application) : BaseHPVM<BaseHPRepository, HPOrderDetailsInteractor>(app) {

    val reportIssueInfo = MutableLiveData<HPOrderDetailsInteractor.ReportIssueInfo?>()

    val bottomCta = MutableLiveData<CTA?>()

    /** The issues were reported: the flow's page shows its success popup. */
    val successEvent = SingleLiveEvent<Any?>()

    /** The user chose to leave the flow (the exit popup's leave button): its page closes it. */
    val exitLiveData = SingleLiveEvent<Any?>()

    /** The order the issues are for. */
    var orderId: String? = null

    /** Where the item page's work (picking a reason, saving the item's issue) runs. */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** An item's issue is being saved: its page closes, back to the items. */
    val loading = SingleLiveEvent<Any?>()

    /** The file the item page's camera photo goes to. */
    val imageFileLiveData = SingleLiveEvent<File?>()

    /** The item page's gallery is to open. */
    val pickImageEvent = SingleLiveEvent<Any?>()

    /** The details of the item being reported (its reasons among them), asked for by the item page's reason field. */
    val issueDetailsLiveData: LiveData<JsonElement?> = MutableLiveData()

    /** The reasons the item page's drop-down offers: the item details' "reasons". */
    val reasonsLiveData: LiveData<List<Reason>> = issueDetailsLiveData.map { details ->
        val reasons = (details as? JsonObject)?.get("reasons")?.takeIf { it.isJsonArray } ?: return@map emptyList()
        GsonProvider.getGson().fromJson<List<Reason>>(reasons, object : TypeToken<List<Reason>>() {}.type)
    }

    /** The summary page's blocks (its header, items, widgets, totals and buttons). */
    val summaryInfo = MutableLiveData<HPOrderDetailsInteractor.ReportIssueSummaryInfo?>()

    /** True while the summary page's refund details load. */
    val isLoading = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPOrderDetailsInteractor(viewModelScope)
    }

    /** Sends the order's reported issues (each item's key with its details); a failed call goes to the error event. */
    suspend fun submitIssues() {
        val items = interactor.reportIssueItems.orEmpty()
        if (items.isEmpty()) return
        isRefreshing.postValue(true)
        val body = mapOf("order_id" to orderId, "items" to items.map { mapOf("key" to it.key, "details" to it.details, "reason_id" to it.reason?.id) })
        val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.REPORT_ISSUES_URL, body = body)
        isRefreshing.postValue(false)
        if (error != null) errorEvent.postValue(error) else successEvent.postValue(null)
    }

    /**
     * Loads the refund the reported items come to and shows it on the summary page; a failed call goes to the error
     * event.
     */
    suspend fun loadRefundDetails() {
        val items = interactor.reportIssueItems.orEmpty()
        val body = mapOf("order_id" to orderId, "items" to items.map { mapOf("key" to it.key, "reason_id" to it.reason?.id) })
        val (json, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.REPORT_ISSUES_REFUND_URL, body = body)
        isLoading.postValue(false)
        if (error != null) {
            errorEvent.postValue(error)
            return
        }
        val response = (json as? String)?.let { JsonParser.parseString(it) as? JsonObject }?.get("response") ?: return
        summaryInfo.postValue(GsonProvider.getGson().fromJson(response, HPOrderDetailsInteractor.ReportIssueSummaryInfo::class.java))
    }

    /** The page's action (its info link): the screen it names. */
    fun handleAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }
}
