/*
 * Drives a retry-payment bottom sheet: it fetches the page over the network, turns the response
 * into recycler items, a bottom container, a background colour and a height ratio, and publishes
 * them through LiveData fields that a screen observes. fetchPageData runs the request on IO,
 * records tracking events, then switches to the main thread in handlePageData, which stores the
 * response in currentPageData for later tracking and result building. Taps, page-load actions and
 * activity results all pass through handleClickAction, which either posts a specific navigation
 * value or forwards the action to resolveClickAction. Checkbox state is kept in isCheckboxTapped
 * and flows into the next request, the fallback-consent call and the result intent.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.tables.PaymentsEventName
import com.library.zomato.jumbo2.tables.RetryFlowState
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.data.RetryV2Response
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.getSuggestedFlowTypeEnum
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException

/**
 * Runs coroutines through its own CoroutineScope built on viewModelScope, so work launched here is
 * tied to the ViewModel's lifetime.
 */
class RetryV2ViewModelImpl(
    private val fetcher: RetryV2Fetcher,
    private val initModel: RetryV2InitModel?
) : ViewModel(), CoroutineScope, RetryV2VM {

    /**
     * Uses the base URL from the global environment data when set, else a built-in default;
     * endpoint names are appended to it directly, so it must end with a slash.
     */
    private val baseUrl = PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl
        ?: "https://payments.example/v2/sdk/"

    // Response Holder
    private var currentPageData: RetryV2Response? = null

    /**
     * Adding Dispatchers.Default to viewModelScope's context means plain launch calls run off the
     * main thread and are cancelled with the ViewModel.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val rvItemsLD = MutableLiveData<List<RecyclerItemData>>()

    override val refreshContainerLD = SingleLiveEvent<Boolean>()

    override val pageBgColorLD = SingleLiveEvent<ColorData?>()

    override val bottomContainerLD = SingleLiveEvent<RetrySheetBottomContainer?>()

    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()

    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()

    override val showToastLD = MutableLiveData<String>()

    override val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData>()
    override val openSelectPaymentsPage = MutableLiveData<Bundle>()
    override val setResultAndFinishPage = MutableLiveData<Intent>()
    /**
     * Stays null until a checkbox snippet or a tap sets it; null is passed as-is into the fetch
     * request and the result intent, and setFallbackPaymentConsent skips its call while it is
     * null.
     */
    private var isCheckboxTapped: Boolean? = null
    override val bottomSheetHeightRatio = SingleLiveEvent<Double?>()
    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    override val closePage = MutableLiveData<Unit>()
    override val handlePaymentPageResultActionLD = MutableLiveData<PaymentPageResultData?>()
    /**
     * Holds the latest fetch so a new fetchPageData call can cancel an active one before starting
     * its own.
     */
    private var fetchPageDataJob: Job? = null
    val fetchPageDataExceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // CancellationException is filtered out, so a fetch cancelled by a newer
                // fetchPageData call is not reported or shown as an error.
                exception.takeIf { it !is CancellationException }
                    ?.let { exp ->
                        PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exp))
                        val rootCauseCanonicalName = exception.javaClass.canonicalName
                        val rootCauseMessage = exception.message
                        val stacktrace = Log.getStackTraceString(exception)
                        trackRetryPaymentFlow(
                            RetryFlowState.FLOW_STATE_API_FAILED,
                            executionFlowInfo = "inside CoroutineExceptionHandler",
                            failureReason = rootCauseMessage,
                            failureExceptionStacktrace = stacktrace,
                            failureExceptionType = rootCauseCanonicalName
                        )

                        // Any other failure of the fetch coroutine, including a throw inside
                        // handlePageData, ends on the error overlay after tracking.
                        displayErrorState()
                    }
            }
        }

    /**
     * Only reports non-cancellation exceptions to tracking and changes no UI state; it guards the
     * fire-and-forget consent call.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.takeIf { it !is CancellationException }?.let { exp ->
                    PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(exp))
                }
            }
        }

    /**
     * Turns off both the pull-to-refresh indicator and the overlay once data has arrived; it does
     * not touch loadingOrErrorStateLD.
     */
    private fun dataLoadedState() {
        refreshContainerLD.postValue(false)
        overlayVisibilityStateLD.postValue(false)
    }

    /**
     * Shows the overlay with loadingOrErrorStateLD set to false, which together mark the error
     * state as opposed to loading, where loadingState posts true for both.
     */
    private fun displayErrorState() {
        overlayVisibilityStateLD.postValue(true)
        refreshContainerLD.postValue(false)
        loadingOrErrorStateLD.postValue(false)
    }

    /**
     * Switches to Dispatchers.Main because it writes LiveData with value, which must be done on
     * the main thread.
     */
    private suspend fun handlePageData(response: RetryV2ResponseWrapper?) =
        withContext(Dispatchers.Main) {
            // A null wrapper or a null inner response both fall through to the error branch below.
            response?.response?.let { responseBody ->
                trackRetryPaymentFlow(RetryFlowState.FLOW_STATE_STATUS_UNSPECIFIED, executionFlowInfo = "response is non null")

                currentPageData = responseBody
                bottomContainerLD.value = responseBody.bottomContainer
                // dataLoadedState uses postValue while the fields around it use value, so its
                // updates reach observers after the ones set directly here.
                dataLoadedState() // Update Flags

                var list = PaymentsCurator.convertSnippetListTo(responseBody.items)
                // A payment snippet loses its bottom padding only when the very next item is a
                // checkbox snippet; for [PaymentSnippetType1Data, CheckBoxSnippetData] index 0 is
                // marked, while the last item never is because index + 1 equals the size.
                list.forEachIndexed { index, snippetDataType ->
                    if (snippetDataType is PaymentSnippetType1Data &&
                        index + 1 < list.size &&
                        ListUtils.getItemAt(index + 1, list) is CheckBoxSnippetData
                    ) {
                        snippetDataType.shouldNotApplyBottomPadding = true
                    }

                    // Every separator-type snippet gets the same femto spacing on all four sides,
                    // replacing any spacing it arrived with.
                    if (snippetDataType is SnippetConfigSeparatorType) {
                        snippetDataType.spacingConfig =
                            object : SpacingConfig2 {
                                override fun getBottomSpacing(): Int = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
                                override fun getLeftSpacing(): Int = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
                                override fun getRightSpacing(): Int = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
                                override fun getTopSpacing(): Int = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
                            }
                    }

                }

                // If several ImageTextCheckBox3Data items are present, isCheckboxTapped ends up
                // with the last one's checked state; with none it keeps its earlier value.
                list.forEach { snippetDataType ->
                    if (snippetDataType is ImageTextCheckBox3Data) {
                        snippetDataType.shouldTitleSubtitleLayoutWrapContent = true
                        snippetDataType.layoutConfigData =
                            LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_femto,
                                paddingEnd = R.dimen.sushi_spacing_femto,
                            )
                        isCheckboxTapped = snippetDataType.checkBoxData?.isChecked
                    }
                }
                rvItemsLD.value = list

                currentPageData?.pageBgColorData?.let { bgColorData ->
                    pageBgColorLD.value = bgColorData
                }
                // Stores the page type globally, and the next fetchPageData request reads it back
                // as retryPageType.
                PaymentsGlobalStore.retryPageTypeValue = responseBody.retryPageType
                // The page-load action goes through the same dispatch as user taps, so a response
                // can open the select-payment page or close the sheet as soon as it loads.
                handleClickAction(responseBody.pageLoadAction)
                bottomSheetHeightRatio.value = responseBody.bottomSheetHeightRatio

                trackPageImpression(responseBody)
            } ?: kotlin.run {
                // Tracks the missing response body as an unspecified state before switching to the
                // error overlay.
                trackRetryPaymentFlow(RetryFlowState.FLOW_STATE_STATUS_UNSPECIFIED, executionFlowInfo = "response is null")
                displayErrorState()
            }
        }


    private fun handlePaymentPageResultClickAction(data: PaymentPageResultData?) {
        handlePaymentPageResultActionLD.postValue(data)
    }

    /**
     * Handles a successful return from the select-payments page by adding retry extras to that
     * page's intent, posting it so the screen can finish with it, and then tracking the chosen
     * instrument.
     */
    private fun handleSelectPaymentsPageResult(intent: Intent) {
        setResultAndFinishPage.apply {
            intent.putExtra("status", "retry")
            // The flag is written only when the response has a non-null value, so a missing value
            // leaves the extra absent rather than false.
            currentPageData?.shouldNotProceedToPayment?.let {
                intent.putExtra("should_not_proceed_to_payment", it)
            }
            postValue(intent)

            val paymentInstrument = PaymentFunctionsHelper.getPaymentInstrument(intent)
            val trackId = initModel?.trackId
            val paymentType = paymentInstrument.paymentMethodType
            val paymentId = paymentInstrument.paymentMethodId
            // Prefers the flow type from the init model and falls back to the chosen instrument's
            // description when it is null.
            val flowType = initModel?.flowType ?: paymentInstrument.description

            "SDKRetryRecommendedPaymentOptionSelected".track(
                trackId,
                paymentType,
                paymentId,
                flowType
            )
        }
    }

    /**
     * Sends the whole response object to the shared tracking provider as an impression event.
     */
    private fun trackPageImpression(response: RetryV2Response) {
        AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(response, "impression")
    }

    /**
     * Builds one retry-flow tracking event from the init model's instrument, order and track ids;
     * when initModel is null those fields are sent as null.
     */
    private fun trackRetryPaymentFlow(
        flowState: RetryFlowState,
        executionFlowInfo: String? = null,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null
    ) {
        PaymentsEventName.EVENT_RETRY_BOTTOMSHEET_FLOW.track(
            retryFlowState = flowState,
            paymentMethodType = getPaymentMethodTypeEnum(initModel?.paymentInstrument?.paymentMethodType),
            paymentMethodId = initModel?.paymentInstrument?.paymentMethodId,
            suggestedFlowType = getSuggestedFlowTypeEnum(initModel?.flowType),
            orderId = initModel?.orderId,
            retryEventId = initModel?.trackId,
            retryApiName = "v2/sdk/$RETRY_FLOW_V1_ENDPOINT",
            responseCode = responseCode,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo,
            isFallbackEnabled = initModel?.isFallbackPaymentMethod
        )
    }

    /**
     * Starts or restarts loading the page; showLoading chooses between the refresh indicator and
     * the full overlay through loadingState.
     */
    override fun fetchPageData(showLoading: Boolean) {
        // Cancelling the older job stops its response from overwriting the one fetched by this
        // call.
        if (fetchPageDataJob?.isActive == true) {
            fetchPageDataJob?.cancel()
        }
        loadingState(showLoading)
        fetchPageDataJob = launch(fetchPageDataExceptionHandler) {
            withContext(Dispatchers.IO) {
                // Any retryFlowVersion other than exactly "v2", including null, selects the v1
                // endpoint.
                val endpoint = if (initModel?.retryFlowVersion == "v2") {
                    RETRY_FLOW_V2_ENDPOINT
                } else {
                    RETRY_FLOW_V1_ENDPOINT
                }
                // The request carries the current checkbox state and the stored page type, so a
                // refetch after a checkbox tap reflects the new choice.
                val response = fetcher.fetchPageData(
                    url = baseUrl + endpoint,
                    request = PaymentOptionsUtils.makeRetryPaymentMethodRequest(
                        paymentMethodRequest = initModel?.paymentMethodRequest,
                        currentPaymentInstrument = initModel?.paymentInstrument,
                        retryFlowType = initModel?.flowType,
                        orderId = initModel?.orderId,
                        isFallbackPaymentEnabled = initModel?.isFallbackPaymentMethod,
                        isCheckboxTapped = isCheckboxTapped,
                        retryPageType = PaymentsGlobalStore.retryPageTypeValue
                    ),
                    headerMap = initModel?.headerMap
                )

                // An invalid response is tracked with its HTTP code and shows the error overlay;
                // handlePageData is not called for it.
                if (PaymentOptionsUtils.isResponseInvalid(response)) {
                    trackRetryPaymentFlow(
                        RetryFlowState.FLOW_STATE_API_COMPLETED,
                        executionFlowInfo = "Either response body is null or response code is not in range of 200-300",
                        responseCode = response.code()
                    )
                    displayErrorState()
                    // Leaves only the withContext block; the launched coroutine then completes
                    // normally with no further work.
                    return@withContext
                }

                trackRetryPaymentFlow(RetryFlowState.FLOW_STATE_API_COMPLETED, responseCode = response.code())

                // Passes only the body on; handlePageData itself moves to the main thread.
                handlePageData(response.body())
            }
        }
    }

    /**
     * Maps checkout button data onto the cart button model; a null checkoutButton yields all-null
     * payment and checkout fields with shouldHideLeftView false.
     */
    override fun formGenericCartButtonData(
        checkoutButton: CheckoutButtonData?
    ): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        genericCartButtonData.shouldHideLeftView = checkoutButton?.shouldHideLeftView ?: false
        val paymentData = GenericCartButton.GenericPaymentData(
            imageUrl = checkoutButton?.leftButtonData?.imageData?.url,
            currentPaymentName = checkoutButton?.leftButtonData?.title?.text,
            leftSubtitle1 = checkoutButton?.leftButtonData?.leftSubtitle1?.text,
            leftSubtitle2 = checkoutButton?.leftButtonData?.leftSubtitle2?.text,
            rightSubtitle2 = checkoutButton?.leftButtonData?.rightSubtitle2?.text,
            color = checkoutButton?.leftButtonData?.rightSubtitle2Color
        )
        val checkoutData = GenericCartButton.GenericCheckoutData(
            leftTitle = checkoutButton?.rightButtonData?.leftTitle?.text,
            leftSubtitle = checkoutButton?.rightButtonData?.leftSubtitle?.text,
            rightTitle = checkoutButton?.rightButtonData?.rightTitle?.text,
        )
        genericCartButtonData.paymentData = paymentData
        genericCartButtonData.checkoutData = checkoutData
        return genericCartButtonData
    }

    /**
     * Acts only when the request code is 9901, the result is RESULT_OK and an intent is present;
     * anything else is ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 9901 ||
            resultCode != Activity.RESULT_OK ||
            intent == null
        )
            return

        handleSelectPaymentsPageResult(intent)
    }

    /**
     * Routes an action by its type: the select-payments action becomes a bundle for
     * openSelectPaymentsPage, a payment page result is posted as is, and any other type goes to
     * resolveClickAction for the screen to resolve.
     */
    override fun handleClickAction(data: ActionItemData?) {

        // A null action is dropped here, so callers may pass null click actions freely.
        data ?: return
        when (data.actionType) {
            "open_select_payment_methods" -> {
                val bundle = Bundle()
                bundle.putSerializable(
                    "page_option_page_type",
                    PaymentOptionsPageType.SELECT
                )
                bundle.putSerializable(
                    "payment_method_request",
                    initModel?.paymentMethodRequest
                )

                // If the action data is not OpenSelectPaymentsPageData, is_from_retry_flow is
                // written as false.
                val openSelectPaymentsPageData =
                    data.actionData as? OpenSelectPaymentsPageData

                bundle.putBoolean(
                    "is_from_retry_flow",
                    openSelectPaymentsPageData?.isFromRetryFlow ?: false
                )
                openSelectPaymentsPage.postValue(bundle)

                "SDKRetrySelectOtherPaymentMethodTapped".track(
                    initModel?.trackId,
                    retryFlowType = initModel?.flowType
                )
            }
            "payment_page_result" -> {
                // A non-matching actionData becomes null, and null is still posted to
                // handlePaymentPageResultActionLD.
                handlePaymentPageResultClickAction(data.actionData as? PaymentPageResultData)
            }
            else -> {
                resolveClickAction.postValue(data)
            }
        }
    }

    /**
     * A non-null action is dispatched like any tap; only a null action closes the page.
     */
    override fun handleProgressSnippetType1ButtonClick(data: ActionItemData?) {
        data?.let(::handleClickAction) ?: closePage.postValue(Unit)
    }
    /**
     * The default false shows the full loading overlay; true only shows the refresh indicator and
     * leaves the overlay unchanged.
     */
    fun loadingState(showLoading: Boolean = false) {
        if (showLoading) {
            refreshContainerLD.postValue(true)
        } else {
            loadingOrErrorStateLD.postValue(true)
            overlayVisibilityStateLD.postValue(true)
        }
    }

    /**
     * A checkbox action of type "refresh_pages" turns on the refresh indicator before the action
     * is dispatched.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, snippetData: ImageTextCheckBox3Data?) {
        if (snippetData?.checkBoxData?.clickAction?.actionType == "refresh_pages") {
            refreshContainerLD.postValue(true)
        }
        // The checkbox's own action takes priority over the snippet's action; if both are null
        // nothing happens.
        val clickAction = snippetData?.checkBoxData?.clickAction ?: snippetData?.clickAction
        handleClickAction(clickAction)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * Overwrites the value taken from the last loaded response, and the next fetch request sends
     * this value.
     */
    override fun setCheckboxState(isChecked: Boolean) {
        isCheckboxTapped = isChecked
    }

    /**
     * Sends the checkbox state as fallback-payment consent on GlobalScope, so the call is not
     * cancelled when this ViewModel is cleared; failures only reach tracking.
     */
    override fun setFallbackPaymentConsent() {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            isCheckboxTapped?.let{ isTapped ->
                PaymentsGlobalStore.globalService?.fallbackPaymentConstant(PaymentOptionsUtils.makeSaveCODPaymentMethodRequest(
                    isCheckboxTapped = isTapped
                ))
            }
        }
    }

    /**
     * Records the tap and then takes the checked state from the checkbox model, so later requests
     * and intents use it.
     */
    override fun setUpdatedFormFieldData(checkBoxModel: CheckBoxSnippetData) {
        AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(checkBoxModel, "tap")
        isCheckboxTapped = checkBoxModel.getChecked()
    }

    /**
     * Always reports false for every id.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return false
    }

    /**
     * Returns null until a response has been handled.
     */
    override fun shouldNotProceedToPayment(): Boolean? {
        return currentPageData?.shouldNotProceedToPayment
    }

    /**
     * These tracking helpers send nothing before a response is loaded or when the targeted part of
     * the bottom container is missing.
     */
    override fun trackChangePaymentButtonEvent(eventName: String) {
        currentPageData?.bottomContainer?.checkoutButton?.leftButtonData?.let { leftButtonData ->
            AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(leftButtonData, eventName)
        }
    }

    override fun trackCheckoutButtonEvents(eventName: String) {
        currentPageData?.bottomContainer?.checkoutButton?.rightButtonData?.let { checkoutData ->
            AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(checkoutData, eventName)
        }
    }

    override fun trackBottomContainerCheckboxIconTapEvent(eventName: String) {
        currentPageData?.bottomContainer?.bottomCheckboxContainer?.titleData?.iconData?.let { checkBoxIconClicked ->
            AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(checkBoxIconClicked, eventName)
        }
    }

    /**
     * Tracks a dismiss only after a response has been stored; a sheet closed while loading sends
     * nothing.
     */
    override fun trackBottomsheetDismiss() {
        currentPageData?.let{ bottomPageData ->
            AtomicInitHolder.provider?.getTrackingProvider()?.trackEvent(bottomPageData, "page_dismiss")
        }
    }

    /**
     * Records the page-opened state through the same retry-flow event used for API outcomes.
     */
    override fun trackPageOpened() {
        trackRetryPaymentFlow(RetryFlowState.FLOW_STATE_PAGE_OPENED)
    }

    /**
     * The v2 endpoint is used only when the init model requests it; retry-flow tracking always
     * reports the v1 name.
     */
    companion object {
        private const val RETRY_FLOW_V1_ENDPOINT = "get_retry_payment_methods"
        private const val RETRY_FLOW_V2_ENDPOINT = "get_retry_payment_methods_v2"
    }

    /**
     * Writes the current checkbox state, which may be null, into the outgoing intent.
     */
    override fun updateDataInIntent(intent: Intent) {
        intent.putExtra("is_fallback_payment_method", isCheckboxTapped)
    }

    /**
     * Replaces the instrument and request used by later fetches and tracking; it does nothing when
     * initModel is null.
     */
    override fun updateInitModel(data: RetryPaymentMethodRequest) {
        initModel?.paymentInstrument = data.currentPaymentInstrument
        initModel?.paymentMethodRequest = data.paymentMethodRequest
    }
}
