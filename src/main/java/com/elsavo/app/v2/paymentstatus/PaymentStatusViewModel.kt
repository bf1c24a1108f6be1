package com.elsavo.app.v2.paymentstatus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** What the payment status screen was opened for and the last status the server gave. */
class PaymentStatusState : BaseHPInteractor() {
    var paymentGuid: String? = null
    var transactionSource: String? = null
    var orderId: String? = null
    var paymentStatusResponse: PaymentStatusData? = null
}

/**
 * A payment's status: [status] ("PENDING" while the bank has not answered), the order it pays, a message, the
 * widgets drawn, the call to action, a popup to show, an action run by itself and whether the screen closes.
 */
class PaymentStatusData(
    @SerializedName("Status") val status: String? = null,
    @SerializedName("OrderId") val orderId: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Widgets") val widgets: List<WidgetSection>? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("Popup") val popup: JsonElement? = null,
    @SerializedName("Close") val close: Boolean? = null,
    @SerializedName("Action") val action: CTAAction? = null,
)

/**
 * The payment status screen's model: loads the status of the payment [getState] names, asks again while it is
 * pending, and hands the widgets, call to action, message and popup to the screen.
 */
class PaymentStatusViewModel(app: Application) : BaseHPVM<BaseHPRepository, PaymentStatusState>(app) {

    val widgets = MutableLiveData<List<HPWidgetConfig>?>()
    val cta = MutableLiveData<CTA?>()
    val errorData = errorEvent
    val errorMessage = MutableLiveData<String?>()
    val redirectionData = redirectionEvent
    val popup = SingleLiveEvent<PopupUtils.PopupData?>()
    val closeEvent = SingleLiveEvent<Boolean?>()

    /** The action a status runs by itself (its screen opens without a tap). */
    val redirect = SingleLiveEvent<CTAAction?>()

    /** A failure while loading (not an error answer). */
    val errorHandler = SingleLiveEvent<Throwable?>()

    /** The first load (a blocking loader). */
    val loading = MutableLiveData<Boolean>()

    /** A later check of a pending payment. */
    val isLoading = MutableLiveData<Boolean>()

    /** True while the payment is pending (the page's own loader). */
    val showLoader = MutableLiveData<Boolean>()

    private var attempts = 0

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = PaymentStatusState()
    }

    fun getState(): PaymentStatusState = interactor

    /** Loads the status; a pending payment is asked again every [POLL_DELAY_MS], up to [MAX_POLLS] times. */
    fun loadPaymentStatus() {
        attempts = 0
        viewModelScope.launch(launchContext) { fetch() }
    }

    private suspend fun fetch() {
        val first = attempts == 0
        (if (first) loading else isLoading).value = true
        val response = try {
            repository.getPaymentStatus(
                interactor.paymentGuid, showPopup = first, isPoll = !first, sourcePage = interactor.transactionSource
            )
        } catch (e: Exception) {
            errorHandler.value = e
            null
        } finally {
            (if (first) loading else isLoading).value = false
        }
        response ?: return
        response.error?.let {
            errorData.value = it
            return
        }
        val data = response.data?.response?.let {
            runCatching { GsonProvider.getGson().fromJson(it, PaymentStatusData::class.java) }.getOrNull()
        } ?: return
        onStatus(data)
        if (data.status.equals(STATUS_PENDING, ignoreCase = true) && attempts < MAX_POLLS) {
            attempts++
            delay(POLL_DELAY_MS)
            fetch()
        }
    }

    private fun onStatus(data: PaymentStatusData) {
        interactor.paymentStatusResponse = data
        data.orderId?.let { interactor.orderId = it }
        showLoader.value = data.status.equals(STATUS_PENDING, ignoreCase = true)
        widgets.value = interactor.curate(data.widgets, null, this)
        cta.value = data.cta
        errorMessage.value = data.message
        PopupUtils.toPopupData(data.popup)?.let { popup.value = it }
        data.action?.let { redirect.value = it }
        if (data.close == true) closeEvent.value = true
    }

    companion object {
        const val STATUS_PENDING = "PENDING"
        const val MAX_POLLS = 10
        const val POLL_DELAY_MS = 3000L
    }
}
