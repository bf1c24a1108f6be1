package com.elsavo.app.v2.orderdetails

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.FileDownload
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import com.application.services.partner.utils.GsonProvider
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The order details pages' model, shared by the activity's pages: the summary tab's blocks, the ticket to open,
 * the statement and credit-note downloads and the scroll to an ordered item.
 */
class HPOrderDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, HPOrderDetailsInteractor>(app) {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The summary tab's blocks. */
    val summaryInfo = MutableLiveData<HPOrderDetailsInteractor.OrderDetailsSummaryInfo?>()

    /** The summary page's one-shot events. */
    val uiEvent = SingleLiveEvent<Any?>()

    /** The ticket row whose page opens; null while none is to open. */
    val openTicketDetails = MutableLiveData<HPWidgetConfig?>()

    /** The open ticket's page: its issue, refund status and rows. */
    val ticketDetailsInfo = MutableLiveData<HPOrderDetailsInteractor.IssueTicketDetailsInfo?>()

    /** Whether a download (statement, credit note) is running. */
    val loadingCTA = MutableLiveData<Boolean>()

    /** The last downloaded file. */
    val downloadedFile = MutableLiveData<File?>()

    /** The ordered item's position the summary list scrolls to. */
    val scrollPosition = MutableLiveData<Int>()

    /** The tab the page shows (summary 0, items 1, delivery 2, issues 3). */
    val selectedTab = MutableLiveData<Int>()

    /** The bottom bar's calls to action. */
    val bottomCta = MutableLiveData<HPOrderDetailsInteractor.OrderDetailsBottomCTA?>()

    /** The items tab's rows. */
    val orderedItems = MutableLiveData<List<HPWidgetConfig>?>()

    /** The delivery tab's blocks. */
    val deliveryInfo = MutableLiveData<HPOrderDetailsInteractor.OrderDetailDeliveryInfo?>()

    /** The issues tab's blocks. */
    val issuesInfo = MutableLiveData<HPOrderDetailsInteractor.OrderIssuesInfo?>()

    /** The block last tapped on the page, until its tap is handled (then null). */
    val viewClickEvent = MutableLiveData<Any?>()

    /** Whether the order's information popup was shown (it shows once). */
    var isInformationPopupShown = false
        private set

    /** The screen a call to action opens (the base's redirection event, under the name the pages post to). */
    val navigationEvent = redirectionEvent

    val context: Context
        get() = getApplication()

    /** A failed call to action: the loader goes and the user is told. */
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        loadingCTA.postValue(false)
        toastLiveData.postValue(HPToastPOJO(context.getString(R.string.something_went_wrong)))
    }

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPOrderDetailsInteractor(viewModelScope)
    }

    /** The page's extras: the order its "data" names ("OrderNumber", as the orders list sends it), which is loaded. */
    override fun onArguments(bundle: Bundle?) {
        val data = bundle?.getString("data")?.let { JsonParser.parseString(it) as? JsonObject } ?: return
        val orderNumber = data.get("OrderNumber")?.takeIf { !it.isJsonNull }?.asString ?: return
        interactor.orderDetailArgInfo = HPOrderDetailsInteractor.OrderDetailArgInfo(orderNumber)
        viewModelScope.launch(launchContext) { loadOrder(orderNumber) }
    }

    /** Loads the order [orderNumber] (its items and tabs) and builds the summary tab from it; a failure is shown. */
    suspend fun loadOrder(orderNumber: String) {
        val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.ORDER_DETAILS_URL, hashMapOf("orderNumber" to orderNumber))
        if (error != null) {
            errorEvent.value = error
            return
        }
        val response = (json as? String)?.let { JsonParser.parseString(it) as? JsonObject }?.get("response") ?: return
        interactor.orderedItemDetails = GsonProvider.getGson().fromJson(response, HPOrderDetailsInteractor.OrderedItemDetails::class.java)
        fetchSummaryMeta()
    }

    /** Builds the summary tab's blocks from the loaded order. */
    fun fetchSummaryMeta() = SummaryPageLoadedCoroutine(this).run()

    /** Opens the ticket row the interactor holds, and gives its page the ticket. */
    fun loadTicketDetails() {
        openTicketDetails.postValue(interactor.ticketConfig)
        val issueDetail = (interactor.ticketConfig as? HPReportIssuesTicketItemWidgetConfig)?.issueDetail
        ticketDetailsInfo.postValue(HPOrderDetailsInteractor.IssueTicketDetailsInfo(issueDetail = issueDetail))
    }

    /** Opens what a call to action's action names. */
    fun handleCta(cta: CTA?) = performAction(cta?.action)

    /** Runs [action] (the screen its type names); nothing without one. */
    fun performAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }

    /** [performAction] under the name the issues tab's taps call. */
    fun handleAction(action: CTAAction?) = performAction(action)

    /** Rates the order with [rating]: the rating popup opens with the score picked. */
    fun rateOrder(rating: Int) {
        val data = mapOf("selectedRating" to rating)
        redirectionEvent.value = RedirectionController.RedirectionRequest("NPS", JsonUtils.toJson(data))
    }

    fun onInformationPopupShown() {
        isInformationPopupShown = true
    }

    /** A refund mode row's call to action. */
    fun handleModeCta(cta: CTA?) = handleCta(cta)

    /** A refund mode row's call to action on a ticket's page. */
    fun launchTicketCoroutine(cta: CTA?) = handleModeCta(cta)

    /** The delivery status block's call to action. */
    fun onDeliveryStatusCtaClick(cta: CTA?) = handleCta(cta)

    /** Makes the order's statement file, trying again (up to ten times) when it fails. */
    fun downloadStatementWithRetry(orderId: String, retryCount: Int, fromDate: String, toDate: String, fileFormat: String) {
        loadingCTA.value = true
        viewModelScope.launch(
            launchContext + RetryExceptionHandler(CoroutineExceptionHandler, retryCount, this, orderId, fromDate, toDate, fileFormat)
        ) {
            DownloadStatementCoroutine(orderId, fromDate, toDate, fileFormat, this@HPOrderDetailsVM).run()
        }
    }

    /**
     * Downloads [url] into [filePath]/[fileName] ([mimeType] is the file's kind); a failed download is tried again
     * up to three times, then the user is told.
     */
    fun downloadFile(url: String, retryCount: Int, fileName: String, filePath: String, mimeType: String) {
        loadingCTA.value = true
        viewModelScope.launch(launchContext) {
            val file = FileDownload.fetch(url, mimeType, filePath, fileName)
            when {
                file != null -> {
                    loadingCTA.value = false
                    downloadedFile.value = file
                    toastLiveData.value = HPToastPOJO("File downloaded")
                }
                retryCount < 3 -> downloadFile(url, retryCount + 1, fileName, filePath, mimeType)
                else -> {
                    loadingCTA.value = false
                    toastLiveData.value = HPToastPOJO(context.getString(R.string.something_went_wrong))
                }
            }
        }
    }
}
