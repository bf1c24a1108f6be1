/*
 * Backs a payment-options screen that lists and manages saved cards, wallets, banks and UPI IDs,
 * either for managing them or for picking one to pay with. It loads page data through the
 * fetcher's service on the IO dispatcher and then publishes it on the main thread through LiveData
 * fields the screen observes. User taps come in as ActionItemData: they are routed first by the
 * type of their actionData and then by their actionType, and they start network requests or
 * navigation events. Activity results are routed by request code. In MANAGE mode a change
 * refreshes the page; in SELECT mode the chosen instrument is returned through setResultAndFinish.
 * Several private fields carry state between steps: post params, the focused text field, the
 * tokenisation popup, the add-wallet response and the expanded snippet.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.Request

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Acts as its own CoroutineScope on top of viewModelScope, so every request launched here is
 * cancelled when the ViewModel is cleared; network work runs on IO, and LiveData writes are moved
 * back to Main.
 */
class PaymentsOptionsViewModelImpl(private val fetcher: PaymentOptionsFetcher, private val initModel: PaymentOptionsInitModel) : ViewModel(),
    PaymentOptionsVM, CoroutineScope {
    /**
     * Serialises postParamsMap again on every read, so a fetch sees the current map, for example
     * after apply_zomato_balance was toggled; "payments" is passed as the parser's second
     * argument.
     */
    override val postParams: String
        get() = BaseGsonParser.toJson(postParamsMap, "payments")

    /**
     * Exposes the popup set by the most recent tokenisation make-payment response, or null before
     * any such response.
     */
    override val tokenisationPopupData: TokenisationPopupWrapper?
        get() = tokenisationPopup

    /**
     * Only set from an add-card result in the tokenisation flow; handleMakePaymentResponse reads
     * its cardId.
     */
    override var currentlySelectedCard: ZCard? = null
        private set

    /**
     * A plain launch starts on Dispatchers.Default; each request then uses withContext(IO) for the
     * call and Main for LiveData, because LiveData.value may only be set on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Replaced from each successfully loaded page, so it always reflects the latest page response.
     */
    override var clickActionOnBackpress: ActionItemData? = null
    /**
     * Screen-state LiveData written only from the main thread; rvItemsLD holds the snippets
     * converted by PaymentsCurator from the page items.
     */
    override val rvItemsLD: MutableLiveData<List<RecyclerItemData>?> = MutableLiveData()
    override val stickyHeaderLD: MutableLiveData<StickyHeader?> = MutableLiveData()
    override val headerLD: MutableLiveData<PaymentsNavigationHeaderData?> = MutableLiveData()
    /**
     * True while a full-screen load is running and false in the error state; dataLoadedState
     * leaves it unchanged and only hides the overlay.
     */
    override val loadingOrErrorStateLD: MutableLiveData<Boolean?> = MutableLiveData()
    override val overlayVisibilityStateLD: MutableLiveData<Boolean?> = MutableLiveData()
    override val refreshContainerVisibilityStateLD: MutableLiveData<Boolean?> = MutableLiveData()
    override val showToastLD: MutableLiveData<String?> = MutableLiveData()
    override val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data?> = MutableLiveData()
    override val openAlertPopupLD: MutableLiveData<AlertData?> = MutableLiveData()
    override val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>?> = MutableLiveData()
    /**
     * Filled with device info just before addWallet launches its request, and sent only as headers
     * of the add-wallet call.
     */
    var additionalHeadersMap: MutableMap<String, String>? = null

    /**
     * Failure handler for the mutating requests: any thrown exception only hides the overlay and
     * refresh indicator, on Main, without showing a toast or an error state.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        launch(Dispatchers.Main) { dataLoadedState() }
    }
    /**
     * Failure handler for page loads only; it switches the screen to the error state. Cancelling
     * fetchPageDataJob does not reach it, because CoroutineExceptionHandler ignores
     * CancellationException.
     */
    val fetchPageDataExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        launch(Dispatchers.Main) { displayErrorState() }
    }

    /**
     * One-shot navigation events: each Bundle or pair carries the arguments for the screen the
     * observer opens.
     */
    override val openZCreditsPage: MutableLiveData<Bundle?> = MutableLiveData()
    override val openPpiWalletPage: MutableLiveData<Bundle?> = MutableLiveData()
    override val openLinkWalletPage: MutableLiveData<Bundle?> = MutableLiveData()
    override val openAddCardPage: MutableLiveData<Bundle?> = MutableLiveData()
    override val startVerifyCardFlow: MutableLiveData<Pair<String?, Serializable?>?> = MutableLiveData()
    override val openTokenizationFlow: MutableLiveData<Pair<String?, Serializable?>?> = MutableLiveData()
    override val resolveClickAction: MutableLiveData<ActionItemData?> = MutableLiveData()
    /**
     * Carries an Intent together with its request code; the matching result comes back through
     * handleActivityResult under that code.
     */
    override val startActivityForResult: MutableLiveData<Pair<Intent, Int>?> = MutableLiveData()
    override val openAlertBoxType2Fragment: MutableLiveData<Popup?> = MutableLiveData()
    /**
     * Set only in SELECT mode, with the chosen instrument and a type tag such as "saved_card" or
     * "linked_wallet".
     */
    override val setResultAndFinish: MutableLiveData<ResultData?> = MutableLiveData()

    /**
     * Cached from a successful add-wallet response so that the Amazon Pay link result can later
     * read its LinkAmazonPayWalletData.
     */
    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null
    /**
     * Holds the most recently loaded page; it is replaced only when a response with a non-null
     * page arrives.
     */
    internal var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * Kept so that a new fetchPageData can cancel a load that is still running; otherwise an older
     * response could overwrite a newer one.
     */
    private var fetchPageDataJob: Job? = null
    /**
     * Set when the bottom button of an expanded type-2 snippet is clicked; add_vpa and link-wallet
     * actions read the text typed into it.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null
    private var addWalletData: String? = null
    /**
     * Assigned from each MakePaymentResponse before it is handled; its success and failure states
     * are the popups shown after tokenisation.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    /**
     * Set on a successful add-wallet response; it is the fallback when a wallet activity result
     * carries no "linked_wallet" extra.
     */
    var walletData: ZWallet? = null
    /**
     * Extra parameters sent with page fetches; only handleReloadPaymentScreen writes to it, with
     * the apply_zomato_balance toggle.
     */
    private var postParamsMap = mutableMapOf<String, Any>()
    /**
     * The single type-1 snippet currently treated as expanded, so that opening another one can
     * collapse it.
     */
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    /**
     * Shows the refresh indicator, then posts the VPA on IO; addVpaRequest hides the indicator and
     * handles the reply on Main.
     */
    private fun addVpa(vpaId: String) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                addVpaRequest(vpaId)
            }
        }
    }

    /**
     * Headers are assigned before launch because addWalletRequest reads additionalHeadersMap on
     * the IO thread.
     */
    private fun addWallet(data: FormBody, errorMessage: String) {
        refreshLoadingState()
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                addWalletRequest(data, errorMessage)
            }
        }
    }

    /**
     * Hides the overlay and the refresh container after a request ends, whatever its outcome.
     */
    internal fun dataLoadedState() {
        overlayVisibilityStateLD.value = false
        refreshContainerVisibilityStateLD.value = false
    }

    /**
     * Keeps the overlay visible but sets loading to false, which the screen shows as its error
     * state.
     */
    internal fun displayErrorState() {
        overlayVisibilityStateLD.value = true
        loadingOrErrorStateLD.value = false
        refreshContainerVisibilityStateLD.value = false
    }

    /**
     * Runs without a loading indicator; a null body is ignored, and a failure only triggers
     * exceptionHandler.
     */
    internal fun fetchAllWallets() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                fetchAllWalletsRequest()
            }
        }
    }

    /**
     * Ignores any result other than RESULT_OK. A tokenisation add-card hands the returned payment
     * response to handleMakePaymentResponse; otherwise MANAGE refreshes and SELECT returns the new
     * card.
     */
    private fun handleAddCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val isTokenisationFlow = data?.extras?.getBoolean("is_tokenisation_flow")

            if (isTokenisationFlow == true) {
                // Stored before the response is handled because handleMakePaymentResponse reads
                // this card's id.
                currentlySelectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard

                (data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)?.let {
                    // Must be set before handleMakePaymentResponse, which shows
                    // tokenisationPopup.failureState when the status is "failed".
                    tokenisationPopup = it.tokenisationPopup
                    handleMakePaymentResponse(it)
                }
            } else {
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> {
                        refreshPage()
                    }
                    PaymentOptionsPageType.SELECT -> {
                        // Expects a ZomatoCard under "card"; it is mapped to a ZCard, and nothing
                        // is returned if the mapping yields null.
                        PaymentUtils.mapZomatoCardToZCard(data?.extras?.getSerializable("card") as ZomatoCard)?.let { card ->
                            setResultAndFinish.value = ResultData(card, "saved_card")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Treats a null container, a status other than "success" or a missing upiCollect as failure;
     * it then toasts the server message, or the fallback string when the message is null.
     */
    internal fun handleAddVpaResponse(container: AddVPAResponse.Container?) {
        val addVPAResponseContainer = container?.responseContainer
        if (addVPAResponseContainer == null || addVPAResponseContainer.status != "success"
            || addVPAResponseContainer.upiCollect == null
        ) {
            val message = addVPAResponseContainer?.message ?: ResourceUtils.getString(R.string.payments_failed_to_add_upi_id)
            showToastLD.value = message
            track("SDKAddVpaFailure")
            return
        }

        // On success the server message is shown first; MANAGE then reloads the list and SELECT
        // returns the new UPI collect object.
        showToastLD.value = addVPAResponseContainer.message
        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                refreshPage()
            }
            PaymentOptionsPageType.SELECT -> {
                setResultAndFinish.value = ResultData(addVPAResponseContainer.upiCollect, "upi_collect")
            }
            else -> {}
        }
    }

    /**
     * Handles the result of the add-VPA screen; in SELECT mode it expects a ZUPICollect under
     * "linked_vpa".
     */
    private fun handleAddVpaResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.SELECT -> {
                    setResultAndFinish.value =
                        ResultData(data?.extras?.getSerializable("linked_vpa") as ZUPICollect, "upi_collect")
                }
                else -> {}
            }
        }
    }

    /**
     * On success it caches the response and the wallet, then feeds the server-supplied
     * actionItemData back into handleClickAction, so the response decides the next step. On
     * failure it toasts the server message or the caller's errorMessage.
     */
    internal fun handleAddWalletResponse(
        addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?,
        errorMessage: String?,
    ) {
        if (addWalletResponse?.addWalletResponse?.status == "success") {
            this.addWalletResponse = addWalletResponse
            walletData = addWalletResponse.addWalletResponse?.zWallet
            handleClickAction(addWalletResponse.addWalletResponse?.actionItemData)
        } else {
            showToastLD.value = addWalletResponse?.addWalletResponse?.message ?: errorMessage
        }
    }

    /**
     * Called from the IO request; it switches to Main because the handler writes LiveData.
     */
    internal suspend fun handleAllWalletsResponseData(getAllWalletsResponseWrapper: GetAllWalletsResponseWrapper) {
        withContext(Dispatchers.Main) {
            handleAllWalletsResponseDataRequest(getAllWalletsResponseWrapper)
        }
    }

    /**
     * Checks in this order: a user cancel is only tracked; an APayError in the intent is tracked
     * with its code; otherwise the auth status decides. FAILURE and DENIED show a toast, GRANTED
     * links the wallet, and any other or null status is only tracked.
     */
    private fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED) {
            val error = APayError.fromIntent(data)
            val errorMessage = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)

            if (error == null) {
                val authResponse = APayAuthResponse.fromIntent(data)
                when (authResponse?.status) {
                    APayAuthResponse.Status.FAILURE -> {
                        track("AmazonPaySDKLinkFlowCompleted", "failure")

                        showToastLD.value = errorMessage
                    }
                    APayAuthResponse.Status.DENIED -> {
                        track("AmazonPaySDKLinkFlowCompleted", "cancel")

                        showToastLD.value = errorMessage
                    }
                    APayAuthResponse.Status.GRANTED -> {
                        track("AmazonPaySDKLinkFlowCompleted", "success")

                        // Combines the auth response with the LinkAmazonPayWalletData cached by
                        // the earlier add-wallet step; this argument is null if no add-wallet
                        // response was cached.
                        val data2 =
                            PaymentOptionsUtils.makeLinkAmazonPayRequest(
                                authResponse,
                                addWalletResponse?.addWalletResponse?.actionItemData?.actionData as? LinkAmazonPayWalletData
                            )

                        linkWallet(data2, errorMessage)
                    }
                    else -> {
                        track("AmazonPaySDKLinkFlowCompleted", "unknown")
                    }
                }
            } else {
                track("AmazonPaySDKLinkFlowCompleted", "amazon sdk error", error.code, error.message)
            }
        } else {
            track("AmazonPaySDKLinkFlowCompleted", "canceled by user")
        }
    }

    /**
     * Only "remove_bank" is acted on, and it uses the bank's own type as the bank type.
     */
    private fun handleBankActionData(actionType: String?, bank: ZBank) {
        when (actionType) {
            "remove_bank" -> updateBankStatus(bank, bank.type, "remove")
        }
    }

    /**
     * Always shows the message, even a null one, and reloads the page only when the status is
     * "success".
     */
    internal fun handleBankStatusResponse(container: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        val responseContainer = container?.responseContainer
        showToastLD.value = responseContainer?.message

        if (responseContainer?.status == "success") {
            refreshPage()
        }
    }

    /**
     * resultCode is not checked; the outcome depends only on which extras are present. If both are
     * present, MANAGE starts two status updates, and SELECT sets the result twice with
     * bank_transfer last.
     */
    private fun handleBanksListResult(resultCode: Int, data: Intent?) {
        val savedBank = data?.extras?.getSerializable("saved_bank")
        val bankTransferBank = data?.extras?.getSerializable("bank_transfer")
        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                savedBank?.let { updateBankStatus(it as ZBank, "netbanking", "add") }
                bankTransferBank?.let { updateBankStatus(it as ZBank, "bank_transfer", "add") }
            }
            PaymentOptionsPageType.SELECT -> {
                savedBank?.let { setResultAndFinish.value = ResultData(it as ZBank, "saved_bank") }
                bankTransferBank?.let { setResultAndFinish.value = ResultData(it as ZBank, "bank_transfer") }
            }
            else -> {}
        }
    }

    /**
     * Picks one of three link paths by subtype: amazon_pay calls addWallet with the subtype alone;
     * simpl version "2" also sends the typed text and addWalletData; every other subtype opens the
     * link-wallet page with the typed text.
     */
    private fun handleLinkWalletClickAction(subtype: Subtype) {
        if ("amazon_pay" == subtype.type) {
            val data = PaymentOptionsUtils.makeAddWalletRequest(subtype)
            val errorMessage = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)

            addWallet(data, errorMessage)
        } else if ("simpl" == subtype.type && "2" == subtype.getVersion()) {
            // Falls back to an empty string when no text field has been focused yet.
            val text = currentlySelectedTextFieldData?.text?.text ?: ""
            val data =
                PaymentOptionsUtils.makeAddWalletRequest(
                    subtype,
                    text,
                    subtype.addWalletData
                )

            val errorMessage = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)

            addWallet(data, errorMessage)
        } else {
            val text = currentlySelectedTextFieldData?.text?.text ?: ""

            openLinkWalletPage.value = PaymentOptionsUtils.makeLinkWalletRequest(
                subtype,
                text,
                initModel.paymentMethodRequest
            )
        }
    }

    /**
     * On success, MANAGE refreshes and SELECT returns the linked wallet, or only tracks a failure
     * when the wallet is null. On failure the server message, or errorMessage, is toasted.
     */
    internal fun handleLinkWalletResponse(
        container: GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?,
        errorMessage: String?
    ) {
        if (container?.linkWalletResponse?.status == "success") {
            track("SDKLinkWalletSuccess", container.linkWalletResponse?.wallet?.wallet_id?.toString(), container.linkWalletResponse?.status)
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.SELECT -> {
                    val wallet = container.linkWalletResponse?.wallet
                    if (wallet == null) {
                        track("SDKLinkWalletFailure", "wallet object is null")
                    } else {
                        setResultAndFinish.value = ResultData(wallet, "linked_wallet")
                    }
                }
                else -> return
            }
        } else {
            track("SDKLinkWalletFailure", container?.linkWalletResponse?.message)
            showToastLD.value = container?.linkWalletResponse?.message ?: errorMessage
        }
    }

    /**
     * Any status other than "failed", including null, starts the tokenization flow; the card id
     * becomes "" when no card is selected.
     */
    private fun handleMakePaymentResponse(response: MakePaymentResponse) {
        if ("failed" != response.status) {
            openTokenizationFlow.value = Pair(currentlySelectedCard?.cardId?.toString() ?: "", response)
        } else {
            openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
        }
    }

    /**
     * Switches to Main before publishing the page, because every step writes LiveData.
     */
    internal suspend fun handlePageData(response: PaymentOptionsPageResponseWrapper) {
        withContext(Dispatchers.Main) {
            handlePageDataRequest(response)
        }
    }

    /**
     * additionalParams is applied first, and a non-empty postParamsMap then overwrites it; for
     * example, after a balance toggle the data is sent {apply_zomato_balance=true} as JSON. This
     * mutates the passed object.
     */
    private fun handlePostParams(data: PaymentMethodType?) {
        data?.let {
            data.additionalParams?.let {
                data.postParams = it
            }

            if (postParamsMap.isNotEmpty()) {
                data.postParams = postParams
            }
        }
    }

    /**
     * Merges the params already stored in applyZomatoBalanceData with those from postBody, where
     * keys from postBody win. The merged map is stored as its Kotlin toString form, "{key=value,
     * ...}", and the page is then reloaded.
     */
    private fun handleReloadPaymentScreen(actionData: ReloadPaymentScreenData, isChecked: Boolean? = null) {

        actionData.postBody?.let {
            val extraPostParams = PaymentOptionsUtils.getParamsMap(it)
            val modifiedPostBody = mutableMapOf<String, String>().apply {
                putAll(PaymentOptionsUtils.getParamsMap(initModel.paymentMethodRequest.applyZomatoBalanceData))
                putAll(extraPostParams)
            }

            initModel.paymentMethodRequest.applyZomatoBalanceData = modifiedPostBody.toString()
        }

        // Recorded before the refresh so that the fetch sends the new toggle value in postParams.
        isChecked?.let { postParamsMap["apply_zomato_balance"] = it }
        refreshPage()
    }

    /**
     * Handles three cases: "success" toasts any message and reloads; "failed" only toasts any
     * message; any other or null status shows the generic remove-card failure string.
     */
    internal fun handleRemoveCardResponse(container: APIResponseContainer<CardResponse>?) {
        val message = container?.responseContainer?.message
        when (container?.responseContainer?.status) {
            "success" -> {
                message?.let { showToastLD.value = it }
                refreshPage()
            }
            "failed" -> {
                message?.let { showToastLD.value = it }
            }
            else -> {
                showToastLD.value = ResourceUtils.getString(R.string.payments_failed_to_remove_card)
            }
        }
    }

    /**
     * Toasts whatever message came back and reloads only on "success".
     */
    internal fun handleRemoveVpaResponse(container: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        showToastLD.value = container?.responseContainer?.message

        if (container?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    /**
     * Toasts whatever message came back and reloads only on "success".
     */
    internal fun handleRemoveWalletResponse(
        container: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?
    ) {
        showToastLD.value = container?.removeWalletResponse?.message

        if (container?.removeWalletResponse?.status == "success") {
            refreshPage()
        }
    }

    /**
     * "add_card" opens the add-card page with the subtype, adding the accounts-page source flags
     * only in MANAGE mode; "link_wallet" goes through the link flow; other types do nothing here.
     */
    private fun handleSubtypeActionData(actionType: String?, paymentMethod: Subtype) {
        when (actionType) {
            "add_card" -> {

                openAddCardPage.value = Bundle().apply {
                    putSerializable("subtype", paymentMethod)
                    if (initModel.pageType == PaymentOptionsPageType.MANAGE) {
                        putString("source", "accounts_page")
                        putString("payment_settings_page", "1")
                    }
                }
            }
            "link_wallet" -> handleLinkWalletClickAction(paymentMethod)
        }
    }

    /**
     * After RESULT_OK, only a "success" status extra shows the success popup; any other status, or
     * a cancel, shows the failure popup. Both cases reload the page, and other codes are ignored;
     * a popup is null if no tokenisation popup was stored.
     */
    private fun handleTokenisationFlowFinishResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if ("success" == data?.extras?.getString("status")) {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.successState
                } else {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                }
                refreshPage()
            }
            Activity.RESULT_CANCELED -> {
                openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                refreshPage()
            }
            else -> return
        }
    }

    /**
     * Only RESULT_OK with a MakePaymentResponse extra continues the flow; it stores that
     * response's popup before handling it.
     */
    private fun handleTokenisationFlowResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                (data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse)
                    ?.let {
                        tokenisationPopup = it.tokenisationPopup
                        handleMakePaymentResponse(it)
                    }
            }
            else -> return
        }
    }

    /**
     * Accepts RESULT_OK or 999. In SELECT mode it prefers the "linked_wallet" extra and falls back
     * to walletData from the add-wallet step; one of them must be non-null.
     */
    private fun handleWalletResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK || resultCode == 999) {
            track("SDKWalletLinkingSuccess", PaymentsGlobalStore.globalServiceType, PaymentOptionsUtils.getVarFromPageType(initModel.pageType))
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.SELECT -> {
                    setResultAndFinish.value = ResultData(
                        (data?.extras?.getSerializable("linked_wallet") ?: walletData) as ZWallet,
                        "linked_wallet"
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * "remove_card" deletes the card by id; "verify_card" passes the page type name and the card
     * to the verify flow.
     */
    private fun handleZCardActionData(actionType: String?, actionData: ZCard) {
        when (actionType) {
            "remove_card" -> removeCard(actionData.cardId)
            "verify_card" -> startVerifyCardFlow.value = Pair(initModel.pageType.name, actionData)
        }
    }

    /**
     * Only "remove_vpa" is handled; it removes the VPA by its numeric id.
     */
    private fun handleZUPICollect(actionType: String?, vpa: ZUPICollect) {
        when (actionType) {
            "remove_vpa" -> removeVpa(vpa.vpaID)
        }
    }

    /**
     * Only "remove_wallet" is handled; the request is made by wallet id.
     */
    private fun handleZWalletActionData(actionType: String?, wallet: ZWallet) {
        when (actionType) {
            "remove_wallet" -> removeWallet(wallet.type, wallet.wallet_id)
        }
    }

    /**
     * Tracks the start, shows the refresh indicator and posts the link form on IO; the reply is
     * handled by handleLinkWalletResponse.
     */
    private fun linkWallet(data: FormBody, errorMessage: String) {
        track("SDKLinkWalletStarted")

        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                linkWalletRequest(data, errorMessage)
            }
        }
    }

    /**
     * Runs only when the button has a click action. The text field is stored first so that add_vpa
     * or link_wallet handling reads the value typed in this snippet.
     */
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        data?.expandedContainerData?.buttonData?.clickAction?.let {
            currentlySelectedTextFieldData = data.expandedContainerData?.textFieldData
            handleClickAction(it)
        }
    }

    /**
     * The full-screen load used on a first fetch, unlike the lighter refresh container used for
     * reloads.
     */
    private fun loadingState() {
        loadingOrErrorStateLD.value = true
        overlayVisibilityStateLD.value = true
    }

    /**
     * Shows the refresh indicator once the base onStarted has run.
     */
    override fun onStarted() {
        super.onStarted()
        refreshLoadingState()
    }

    private fun refreshLoadingState() {
        refreshContainerVisibilityStateLD.value = true
    }

    /**
     * Reloads as a state refresh, so the existing content stays under the refresh indicator.
     */
    private fun refreshPage() {
        fetchPageData(true)
    }

    /**
     * Reloads only when the launched screen returned RESULT_OK.
     */
    private fun refreshPage(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            refreshPage()
        }
    }

    /**
     * Shows the refresh indicator, then posts the card id on IO; handleRemoveCardResponse reports
     * the outcome.
     */
    private fun removeCard(cardId: Int) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeCardRequest(cardId)
            }
        }
    }

    /**
     * Shows the refresh indicator, then posts the VPA id on IO; the reply goes to
     * handleRemoveVpaResponse.
     */
    private fun removeVpa(vpaId: Int) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeVpaRequest(vpaId)
            }
        }
    }

    /**
     * Shows the refresh indicator, then posts only the wallet id on IO.
     */
    private fun removeWallet(walletType: String, walletId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeWalletRequest(walletId)
            }
        }
    }

    /**
     * Sends the bank name, the type and "add" or "remove"; the reply goes to
     * handleBankStatusResponse.
     */
    private fun updateBankStatus(bank: ZBank, bankType: String, addOrRemove: String) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateBankStatusRequest(bank, bankType, addOrRemove)
            }
        }
    }

    /**
     * Cancels a load that is still active, so only the newest request can publish. isStateRefresh
     * picks the light refresh indicator instead of the full loading state. A failure reaches
     * fetchPageDataExceptionHandler and shows the error state.
     */
    override fun fetchPageData(isStateRefresh: Boolean) {

        if (fetchPageDataJob?.isActive == true) {
            fetchPageDataJob?.cancel()
        }
        if (isStateRefresh) {
            refreshLoadingState()
        } else {
            loadingState()
        }

        fetchPageDataJob = launch(fetchPageDataExceptionHandler) {
            withContext(Dispatchers.IO) {
                fetchPageDataRequest()
            }
        }
    }

    /**
     * Routes results by the request codes used when the screens were launched; codes not listed
     * here are ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2, 1234, 8 -> handleWalletResult(resultCode, data)
            3 -> handleBanksListResult(resultCode, data)
            4, 5, 6, 9, 19993 -> refreshPage(resultCode, data)
            7 -> handleAddCardResult(resultCode, data)
            1 -> handleAddVpaResult(resultCode, data)
            10 -> handleTokenisationFlowResult(resultCode, data)
            11 -> handleTokenisationFlowFinishResult(resultCode, data)
            14 -> handleAmazonPayLinkResult(resultCode, data)
        }
    }

    /**
     * Works in two stages: post params are applied and actionData is dispatched by its type, then
     * actionType is checked. add_vpa, open_zcredits_page and custom_alert stop there; any other
     * action, including ones already handled above such as a ZCard "remove_card", is also posted
     * to resolveClickAction.
     */
    override fun handleClickAction(actionItemData: ActionItemData?, isChecked: Boolean?) {
        actionItemData ?: return

        // Applies only when actionData is a PaymentMethodType, and it changes that object before
        // it is dispatched or posted.
        handlePostParams(actionItemData.actionData as? PaymentMethodType)

        when (actionItemData.actionData) {
            is Subtype -> {
                handleSubtypeActionData(
                    actionItemData.actionType,
                    actionItemData.actionData as Subtype
                )
            }
            is ZCard -> {
                handleZCardActionData(
                    actionItemData.actionType,
                    actionItemData.actionData as ZCard
                )
            }
            is ZWallet -> {
                handleZWalletActionData(
                    actionItemData.actionType,
                    actionItemData.actionData as ZWallet
                )
            }
            is ZBank -> {
                handleBankActionData(
                    actionItemData.actionType,
                    actionItemData.actionData as ZBank
                )
            }
            is ZUPICollect -> {
                handleZUPICollect(
                    actionItemData.actionType,
                    actionItemData.actionData as ZUPICollect
                )
            }
            is ReloadPaymentScreenData -> {
                handleReloadPaymentScreen(actionItemData.actionData as ReloadPaymentScreenData, isChecked)
            }
        }

        when (actionItemData.actionType) {
            "add_vpa" -> {
                // Posts an empty id when no text field was focused.
                val vpaId = currentlySelectedTextFieldData?.text?.text ?: ""
                addVpa(vpaId)
                return
            }
            "open_zcredits_page" -> {

                openZCreditsPage.value = Bundle().apply {
                    putString("city_id", initModel.paymentMethodRequest.cityId)
                }
                return
            }
            "custom_alert" -> {
                (actionItemData.actionData as? AlertData)?.let { openAlertPopupLD.value = it }
                return
            }
        }
        resolveClickAction.value = actionItemData
    }

    /**
     * Keeps at most one snippet marked as expanded. Toggling the same snippet keeps it only while
     * it is expanded. Toggling another one collapses the previous snippet through LiveData and
     * records the new one whatever its state. Snippets are compared with ==.
     */
    override fun handlePaymentsSnippetContainerToggled(paymentSnippetType1Data: PaymentSnippetType1Data?) {
        if (lastExpandedPaymentSnippetData == paymentSnippetType1Data) {
            lastExpandedPaymentSnippetData = if (paymentSnippetType1Data?.isExpanded == true) {
                paymentSnippetType1Data
            } else {
                null
            }
        } else {
            if (lastExpandedPaymentSnippetData != null) {
                collapsePaymentSnippetItem.value = lastExpandedPaymentSnippetData
                lastExpandedPaymentSnippetData = paymentSnippetType1Data
            } else {
                lastExpandedPaymentSnippetData = paymentSnippetType1Data
            }
        }
    }

    /**
     * Hides the overlay after the interface's own success handling.
     */
    override fun onSuccess(response: ApiCallActionResponse) {
        super.onSuccess(response)
        dataLoadedState()
    }

    /**
     * Calls the PaymentOptionsVM implementation explicitly, then hides the overlay.
     */
    override fun onFailure(response: ApiCallActionResponse, request: Request) {
        super<PaymentOptionsVM>.onFailure(response, request)
        dataLoadedState()
    }

    /**
     * Page-level headers from the init model, or an empty map when none were given.
     */
    private val headers: Map<String, String> get() = initModel.headerMap.orEmpty()

    /**
     * Builds a form by passing each pair to PaymentHandler.addToForm, which decides how a null
     * value is handled.
     */
    private fun form(vararg fields: Pair<String, String?>) =
        FormBody.Builder().apply { fields.forEach { (key, value) -> PaymentHandler.addToForm(this, key, value) } }.build()

    /**
     * Runs the block on Main so that handlers may write LiveData.
     */
    private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /**
     * The body may be null; handleAddVpaResponse treats that as a failure. The overlay is cleared
     * before the reply is handled.
     */
    private suspend fun addVpaRequest(vpaId: String) {
        val body = fetcher.service.addVpa(form("vpa" to vpaId)).body()
        onMain { dataLoadedState(); handleAddVpaResponse(body) }
    }
    /**
     * Sends the device-info headers captured by addWallet, or none when they are null.
     */
    private suspend fun addWalletRequest(data: FormBody, errorMessage: String) {
        val body = fetcher.service.addWallet(data, additionalHeadersMap.orEmpty()).body()
        onMain { dataLoadedState(); handleAddWalletResponse(body, errorMessage) }
    }
    /**
     * Uses the page headers; a null body produces no update.
     */
    private suspend fun fetchAllWalletsRequest() {
        fetcher.service.fetchAllWallets(headers).body()?.let { handleAllWalletsResponseData(it) }
    }
    /**
     * Must run on Main, which handleAllWalletsResponseData guarantees.
     */
    private suspend fun handleAllWalletsResponseDataRequest(getAllWalletsResponseWrapper: GetAllWalletsResponseWrapper) {
        updateItemsFromGetAllWalletsResponse.value = getAllWalletsResponseWrapper.items
    }
    /**
     * A wrapper without a page shows the error state. Otherwise it publishes the back action,
     * header, items and sticky header, and dataLoadedState runs last so the overlay hides only
     * after the content is set.
     */
    private suspend fun handlePageDataRequest(response: PaymentOptionsPageResponseWrapper) {
        val page = response.response ?: return displayErrorState()
        currentPageData = page
        clickActionOnBackpress = page.clickActionOnBackpress
        headerLD.value = page.header
        rvItemsLD.value = PaymentsCurator.convertSnippetListTo(page.items)
        stickyHeaderLD.value = page.stickyHeader
        dataLoadedState()
    }
    private suspend fun linkWalletRequest(data: FormBody, errorMessage: String) {
        val body = fetcher.service.linkWallet(data).body()
        onMain { dataLoadedState(); handleLinkWalletResponse(body, errorMessage) }
    }
    private suspend fun removeCardRequest(cardId: Int) {
        val body = fetcher.service.removeCard(form("card_id" to cardId.toString())).body()
        onMain { dataLoadedState(); handleRemoveCardResponse(body) }
    }
    private suspend fun removeVpaRequest(vpaId: Int) {
        val body = fetcher.service.removeVpa(form("vpa_id" to vpaId.toString())).body()
        onMain { dataLoadedState(); handleRemoveVpaResponse(body) }
    }
    private suspend fun removeWalletRequest(walletId: Int) {
        val body = fetcher.service.removeWallet(form("wallet_id" to walletId.toString())).body()
        onMain { dataLoadedState(); handleRemoveWalletResponse(body) }
    }
    private suspend fun updateBankStatusRequest(bank: ZBank, bankType: String, addOrRemove: String) {
        val body = fetcher.service.updateBankStatus(form("bank_name" to bank.bankName, "type" to bankType, "action" to addOrRemove)).body()
        onMain { dataLoadedState(); handleBankStatusResponse(body) }
    }
    /**
     * Sends the page type lowercased, so MANAGE becomes "manage", along with the current
     * postParams JSON. An invalid response or a null body shows the error state on Main; otherwise
     * handlePageData switches to Main itself.
     */
    private suspend fun fetchPageDataRequest() {
        val response = fetcher.service.fetchPageData(initModel.paymentMethodRequest, initModel.pageType.name.lowercase(), postParams, headers)
        val body = response.body()
        if (PaymentOptionsUtils.isResponseInvalid(response) || body == null) onMain { displayErrorState() } else handlePageData(body)
    }
}
