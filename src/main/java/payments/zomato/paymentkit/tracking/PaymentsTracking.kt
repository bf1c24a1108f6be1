package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnimationState
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.PaymentFlowEvent
import com.library.zomato.jumbo2.tables.PaymentFlowState
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.library.zomato.jumbo2.tables.PaymentsEventName
import com.library.zomato.jumbo2.tables.RetryFlowState
import payments.zomato.paymentkit.common.PaymentsGlobalStore

/** The host's tracker, which the kit reports its failures to (PaymentsGlobalStore.globalTrackingImpl). */
interface PaymentsTrackingImpl {
    fun logException(e: Exception)
}

fun PaymentsTrackingImpl.trackException(e: Exception) = logException(e)

/** A payment kit event with up to four values, through the app's analytics. */
fun String.track(
    var1: String? = null,
    var2: String? = null,
    var3: String? = null,
    var4: String? = null,
    retryFlowType: String? = null
) = Jumbo.trackEvent(this, listOf(var1, var2, var3, var4, retryFlowType))

/** A payment kit event by name with up to four values and the flow it came from, through the app's analytics. */
@JvmName("trackEvent")
fun track(
    eventName: String,
    var1: String? = null,
    var2: String? = null,
    var3: String? = null,
    var4: String? = null,
    source: String? = null
) = Jumbo.trackEvent(eventName, listOf(var1, var2, var3, var4, source))

/** The analytics table's payment method type; the server's own name for it. */
fun getPaymentMethodTypeEnum(paymentMethodType: String?): String? = paymentMethodType

/** The analytics table's suggested flow type; the server's own name for it. */
fun getSuggestedFlowTypeEnum(flowType: String?): String? = flowType

/** A step of the retry sheet's flow (opened, called, failed), through the app's analytics. */
fun PaymentsEventName.track(
    retryFlowState: RetryFlowState,
    paymentMethodType: String? = null,
    paymentMethodId: String? = null,
    suggestedFlowType: String? = null,
    orderId: String? = null,
    retryEventId: String? = null,
    retryApiName: String? = null,
    responseCode: Int? = null,
    failureReason: String? = null,
    failureExceptionStacktrace: String? = null,
    failureExceptionType: String? = null,
    executionFlowInfo: String? = null,
    isFallbackEnabled: Boolean? = null
) = Jumbo.trackEvent(
    name,
    listOf(
        retryFlowState.name, paymentMethodType, paymentMethodId, suggestedFlowType, orderId, retryEventId,
        retryApiName, responseCode?.toString(), failureReason, failureExceptionStacktrace, failureExceptionType,
        executionFlowInfo, isFallbackEnabled?.toString()
    )
)

/** A state of the premium checkout page's animation (started, ended, failed) for an order, through the app's analytics. */
fun track(
    eventName: EventName,
    crystalAnimState: AnimationState,
    orderId: String? = null,
    resId: String? = null,
    amount: String? = null,
    tapped: Boolean? = null,
    errorMessage: String? = null,
    exceptionClass: String? = null,
    exceptionTrace: String? = null
) = Jumbo.trackEvent(
    eventName.name,
    listOf(crystalAnimState.name, orderId, resId, amount, tapped?.toString(), errorMessage, exceptionClass, exceptionTrace)
)

/** The analytics table's payment status; the server's own name for it. */
fun getPaymentApiStatus(status: String?): String? = status

/** A step of a payment flow (an API answered, failed) for an order, through the app's analytics. */
fun track(
    event: PaymentFlowEvent,
    subEvent: PaymentFlowState,
    status: String? = null,
    orderId: String? = null,
    trackId: String? = null,
    payAtAmount: String? = null,
    message: String? = null,
    failedTextMessage: String? = null,
    flowType: PaymentFlowType? = null,
    api: String? = null
) = Jumbo.trackEvent(
    event.name,
    listOf(subEvent.name, status, orderId, trackId, payAtAmount, message, failedTextMessage, flowType?.name, api)
)

/** A failure of a payment flow (the event, the host's service, what failed), through the app's analytics. */
fun PaymentsTrackingImpl.trackData(eventName: String, serviceType: String?, errorType: String?) =
    track(eventName, serviceType, errorType)
