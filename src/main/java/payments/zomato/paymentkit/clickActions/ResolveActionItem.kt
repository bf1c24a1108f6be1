package payments.zomato.paymentkit.clickActions

import android.content.Context
import android.content.Intent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentszomato.model.RefreshRetryV2Bottomsheet

/**
 * Runs a payment page's click action that its view model hands on. "refresh_pages" asks the open retry sheet
 * to load again (with the action's data, a new request, when it carries one); onIntentCreated lets the caller
 * add to an intent an action opens. Other types go to the host app's resolver (PaymentSdkCommunicator).
 */
fun resolveActionItem(context: Context, data: ActionItemData?, onIntentCreated: ((Intent) -> Unit)? = null) {
    when (data?.actionType) {
        "refresh_pages" -> EventBus.post(EventEnvelope(RefreshRetryV2Bottomsheet, data.actionData))
        else -> data?.let { PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(context, it) }
    }
}
