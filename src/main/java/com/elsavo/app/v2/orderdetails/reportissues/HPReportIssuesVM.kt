package com.elsavo.app.v2.orderdetails.reportissues

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants

/**
 * The order's report-issues page: its header, rules and items ([reportIssueInfo]), its button ([bottomCta]), and
 * the issues reported for the order's items (the interactor's [HPOrderDetailsInteractor.reportIssueItems]), which
 * [submitIssues] sends.
 */
class HPReportIssuesVM(app: Application) : BaseHPVM<BaseHPRepository, HPOrderDetailsInteractor>(app) {

    val reportIssueInfo = MutableLiveData<HPOrderDetailsInteractor.ReportIssueInfo?>()

    val bottomCta = MutableLiveData<CTA?>()

    /** The user chose to leave the flow (the exit popup's leave button): its page closes it. */
    val exitLiveData = SingleLiveEvent<Any?>()

    /** The order the issues are for. */
    var orderId: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPOrderDetailsInteractor(viewModelScope)
    }

    /** Sends the order's reported issues (each item's key with its details); a failed call goes to the error event. */
    suspend fun submitIssues() {
        val items = interactor.reportIssueItems.orEmpty()
        if (items.isEmpty()) return
        isRefreshing.postValue(true)
        val body = mapOf("order_id" to orderId, "items" to items.map { mapOf("key" to it.key, "details" to it.details) })
        val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.REPORT_ISSUES_URL, body = body)
        isRefreshing.postValue(false)
        if (error != null) errorEvent.postValue(error)
    }

    /** The page's action (its info link): the screen it names. */
    fun handleAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }
}
