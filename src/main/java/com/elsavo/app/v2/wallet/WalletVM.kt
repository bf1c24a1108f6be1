/*
 * Holds the wallet page's state: filter widgets, transaction widgets and the events the page
 * observes. Each working list lives in an ArrayList, and its LiveData is given
 * DimensionUtils.copyOf of that list. A filter click stores appliedFilter and runs FilterClickJob,
 * which clears the transactions and calls loadTransactions for the first page; later pages are
 * appended. resetTransactions, called directly or through a refreshTrigger label, reloads either
 * through resume() or through loadTransactions. Recharge amounts are checked against minAmount and
 * maxAmount before the repository is asked for a payment, and the payment callbacks show toasts
 * and send tracking events.
 */
package com.elsavo.app.v2.wallet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderCTA
import com.elsavo.app.v2.beans.PaymentDetails
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class WalletVM constructor(app: Application) :
    BaseHPVM<WalletRepository, WalletInteractor>(app) {
    /**
     * The filter transactions are loaded for; null means none is applied. loadTransactions reads
     * it when its coroutine runs, not when it is called.
     */
    var appliedFilter: WalletFilter? = null
    val refundEvent = SingleLiveEvent<Refund>()
    val walletEvent = SingleLiveEvent<Wallet>()
    val amountEvent = SingleLiveEvent<Double>()
    val rechargeResultEvent = SingleLiveEvent<PaymentDetails>()
    val paymentCancelledEvent = SingleLiveEvent<Boolean>()
    val transactionsEmptyEvent = SingleLiveEvent<Boolean>()
    /**
     * Set from each non-empty page response; an empty page leaves it unchanged.
     */
    val nextPageCursor = SingleLiveEvent<String?>()
    val rechargeErrorEvent = SingleLiveEvent<String>()
    val amountValidEvent = SingleLiveEvent<Boolean>()
    val backButtonEvent = SingleLiveEvent<WalletInteractor.ToolbarInfo>()

    /** The note shown over the wallet page (nothing posts it yet: the payment options carry none). */
    val refundBannerLive = MutableLiveData<String?>()

    /** A failure the wallet page shows through its error handling (nothing posts it yet: no caller says which). */
    val loaderLiveData = SingleLiveEvent<HPError?>()

    val pendingItems = ArrayList<HPWidgetConfig>()
    val widgetsLive = MutableLiveData<MutableList<HPWidgetConfig>>()

    /**
     * Working list of filter widgets, rewritten in place by FilterClickJob. filterWidgetsLive
     * receives DimensionUtils.copyOf of it rather than the list itself.
     */
    val filterWidgets = ArrayList<HPWidgetConfig>()
    val filterWidgetsLive = MutableLiveData<MutableList<HPWidgetConfig>>()

    /**
     * Working list of loaded transaction widgets. It grows page by page and is emptied by
     * FilterClickJob, resetTransactions and an empty first page.
     */
    val transactionWidgets = ArrayList<HPWidgetConfig>()
    val transactionWidgetsLive = MutableLiveData<MutableList<HPWidgetConfig>>()

    /**
     * An empty response clears the list and posts transactionsEmptyEvent true only when it is for
     * this page.
     */
    val firstPage = 1

    /**
     * Bounds used by validateAmount and walletRechargeOrder. A null minAmount counts as 0.0, and a
     * maxAmount of exactly 0.0 turns the upper check off.
     */
    var minAmount: Double? = 0.0
    var maxAmount: Double? = 0.0;

    /** The label of what changed (a recharge returned: "WALLET_RECHARGE"); a label the wallet follows reloads its list. */
    val refreshTrigger = MutableLiveData<String?>()

    /**
     * Kept as a field so onCleared can remove the same instance it registered.
     */
    private val refreshObserver = Observer<String?> { code ->
        if (shouldRefresh(code)) resetTransactions()
    }

    init {
        this.repository = WalletRepository(viewModelScope)
        this.interactor = WalletInteractor(viewModelScope)
        // observeForever is not bound to any lifecycle, so onCleared must remove this observer.
        refreshTrigger.observeForever(refreshObserver)
    }

    override fun onCleared() {
        refreshTrigger.removeObserver(refreshObserver)
        super.onCleared()
    }

    /** True when [code] is a label the wallet reloads for (its interactor's labels). */
    fun shouldRefresh(code: String?): Boolean = interactor.getLabels().contains(code)

    /**
     * Dispatches widget actions by name and ignores any other name. data is cast to the type each
     * action expects, so a mismatched type throws ClassCastException.
     */
    override fun handleAction(data: Any?, action: String) {
        when (action) {
            "action_order_click" -> {
                val orderCTA = data as OrderCTA
                val payload = if (orderCTA.action()?.payload() != null) {
                    // Gson instance is created lazily on first use
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.toJson(orderCTA.action()!!.payload())
                } else {
                    null
                }
                // A redirect needs a deeplink; a payload without one is serialized and then
                // dropped.
                if (orderCTA.action()?.deeplink() != null) {
                    val redirectionRequest =
                        RedirectionController.RedirectionRequest(
                            orderCTA.action()!!.deeplink(),
                            payload
                        )
                    redirectionEvent.value = redirectionRequest
                }
            }
            "action_filter_click" -> {
                val data1 = data as HPWalletFilterWidgetConfig
                // True when the clicked widget was unselected, that is, when this click selects
                // it.
                val oldState = data1.isSelected.not()
                // Clicking the widget whose filter is already applied changes nothing, since the
                // ids match. Example: A is applied and unselected B is clicked, so oldState is
                // true, appliedFilter becomes B's copy, and the job marks only B.
                if (data1.filter?.id() != appliedFilter?.id()) {
                    appliedFilter =
                        if (oldState && data1.filter != null) WalletFilter.copyOf(data1.filter!!) else null
                    viewModelScope.launch(launchContext) {
                        FilterClickJob(this@WalletVM, oldState).run()
                    }
                }
            }
            "action_amount_click" -> {
                val data1 = data as Double
                this.amountEvent.value = data1
            }
        }
    }

    override fun onArguments(arguments: Bundle?) {
        super.onArguments(arguments)
        // A null Bundle gives a null flag; a Bundle without the key gives false.
        interactor.toolbarInfo = WalletInteractor.ToolbarInfo(
            arguments?.getBoolean("SHOW_BACK_BUTTON")
        )
    }

    /**
     * Posts the verdict rather than returning it. Example: with minAmount 100.0 and maxAmount 0.0,
     * 50 is false and 5000 is true; with maxAmount 2000.0, 5000 is false.
     */
    fun validateAmount(value: Double) {
        when {
            value < (minAmount ?: 0.0) -> {
                amountValidEvent.value = false
            }

            (maxAmount != 0.0) && value > (maxAmount ?: 0.0) -> {
                amountValidEvent.value = false
            }

            else -> {
                amountValidEvent.value = true
            }
        }
    }

    fun loadTransactions(page: Int) {
        viewModelScope.launch(launchContext) {
            val applied = appliedFilter
            val result = repository.getWalletTransactions(applied?.id()!!, page)
            val response = result.first?.response()
            // A null response leaves the lists and events untouched.
            if (response != null) {
                if (!response.entries().isNullOrEmpty()) {
                    transactionsEmptyEvent.value = false
                    nextPageCursor.value = response.nextPageCursor()
                    val items = response.entries()
                    val newWidgets = ArrayList<HPWidgetConfig>()
                    for (item in items?.withIndex()!!) {
                        val widget: HPWidgetConfig = HPWalletTransactionsWidgetConfig(item.value)
                        widget.viewModel = this@WalletVM
                        // Positions continue from the widgets already in the list, so they match
                        // each widget's place in the shown list.
                        widget.position = transactionWidgets.size + newWidgets.size
                        newWidgets.add(widget)
                    }
                    transactionWidgets.addAll(newWidgets)
                    transactionWidgetsLive.value = DimensionUtils.copyOf(transactionWidgets)
                } else if (page == firstPage) {
                    transactionWidgets.clear()
                    transactionWidgetsLive.value = DimensionUtils.copyOf(transactionWidgets)
                    transactionsEmptyEvent.value = true
                }
            }
        }
    }

    /**
     * Shows msg as a toast, asks the repository to cancel the payment in the background, and
     * records the cancelled response for tracking.
     */
    fun onPaymentCancelled(paymentGuidStr: String, msg: String?) {
        toastLiveData.value = HPToastPOJO(msg)
        viewModelScope.launch {
            repository.cancelPayment(paymentGuidStr)
        }
        trackEvent(
            "hp_payment_kit_response", mutableMapOf(
                "source" to "wallet",
                "response" to "cancelled",
                "payment_guid" to paymentGuidStr
            )
        )
    }

    fun onPaymentSuccess(paymentGuidStr: String) {
        trackEvent(
            "hp_payment_kit_response", mutableMapOf(
                "source" to "wallet",
                "response" to "success",
                "payment_guid" to paymentGuidStr
            )
        )
    }

    /**
     * Same steps as onPaymentCancelled, but tracked with response "failed".
     */
    fun onPaymentFailure(paymentGuidStr: String, s: String?) {
        toastLiveData.value = HPToastPOJO(s)
        viewModelScope.launch {
            repository.cancelPayment(paymentGuidStr)
        }
        trackEvent(
            "hp_payment_kit_response", mutableMapOf(
                "source" to "wallet",
                "response" to "failed",
                "payment_guid" to paymentGuidStr
            )
        )
    }

    /**
     * Posts the toolbar info to backButtonEvent and empties the shown transactions before
     * reloading.
     */
    fun resetTransactions() {
        backButtonEvent.value = interactor.toolbarInfo
        transactionWidgets.clear()
        transactionWidgetsLive.value = DimensionUtils.copyOf(transactionWidgets)
        // Until a filter is applied the payment options come first: they pick the filter the transactions are loaded for.
        viewModelScope.launch(launchContext) {
            if (appliedFilter == null) resume() else loadTransactions(firstPage)
        }
    }

    /**
     * Uses the same bounds as validateAmount but posts a message instead. toInt truncates, so a
     * minAmount of 99.5 is shown as 99.
     */
    fun walletRechargeOrder(amount: Double) {
        when {
            amount < (minAmount ?: 0.0) -> {
                rechargeErrorEvent.value = "Oops! Minimum amount for recharge is ₹ ${minAmount?.toInt()}"
            }

            (maxAmount != 0.0) && amount > (maxAmount ?: 0.0) -> {
                rechargeErrorEvent.value = "Oops! Maximum amount for recharge is ₹ ${maxAmount?.toInt()}"
            }

            else -> {
                viewModelScope.launch(launchContext) {
                    val result = repository.walletRecharge(amount)
                    val response = result.first?.response()

                    if (response != null) {
                        // A non-blank errorMessage is posted instead of payment details, even if
                        // the response also carries a payment guid.
                        if (!response.errorMessage().isNullOrBlank()) {
                            rechargeErrorEvent.value = response.errorMessage()
                        } else {
                            val paymentGUID = response.paymentGuid().toString()
                            val rechargeAmount = response.amount().toString()
                            val amountText = WApplication.getInstance().getString(R.string.rupee_symbol) + response.amount()
                            val userName = SessionUtils.getSignedInUser()?.user?.name!!
                            rechargeResultEvent.value = PaymentDetails(paymentGUID, rechargeAmount, amountText, userName)
                        }
                    } else {
                        // Without a response, result.second is posted to errorEvent.
                        errorEvent.value = result.second
                    }
                }
            }
        }
    }

}
