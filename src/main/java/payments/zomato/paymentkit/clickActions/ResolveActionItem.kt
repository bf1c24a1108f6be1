package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.paymentszomato.model.RefreshRetryV2Bottomsheet

/**
 * Runs a payment page's click action that its view model hands on. "refresh_pages" asks the open retry sheet
 * and payment options page to load again (with the action's data, a new request, when it carries one); "select_payment_method"
 * hands the method picked (its data) back to the page's opener and closes the page; "edit_card" opens the rename page for
 * the card (its data) and "open_credit_line_sign_up" the credit-line wallet's sign-up, the page loading again after
 * either; onIntentCreated lets the caller
 * add to an intent an action opens. Other types go to the host app's resolver (PaymentSdkCommunicator).
 */
fun resolveActionItem(context: Context, data: ActionItemData?, onIntentCreated: ((Intent) -> Unit)? = null) {
    when (data?.actionType) {
        "refresh_pages" -> {
            EventBus.post(EventEnvelope(RefreshRetryV2Bottomsheet, data.actionData))
            EventBus.post(EventEnvelope(RefreshPaymentsPage, data.actionData))
        }
        "select_payment_method" -> (context as? Activity)?.run {
            val gson = Gson()
            val instrument = gson.fromJson(gson.toJsonTree(data.actionData), PaymentInstrument::class.java)
            setResult(Activity.RESULT_OK, Intent().putExtra("payment_instrument", instrument))
            finish()
        }
        "edit_card" -> (context as? Activity)?.startActivityForResult(
            Intent(context, ZomatoRenameCardActivity::class.java).putExtra("edit_card_request", Gson().toJson(data.actionData))
                .also { onIntentCreated?.invoke(it) },
            REQUEST_REFRESH_PAGE
        )
        "open_credit_line_sign_up" ->
            (context as? Activity)?.startActivityForResult(
                Intent(context, CreditLineWalletSignUpActivity::class.java).also { onIntentCreated?.invoke(it) },
                REQUEST_REFRESH_PAGE
            )
        else -> data?.let { PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(context, it) }
    }
}

/** The request code of a page a payment page opens and loads again after (the options page's refresh code). */
private const val REQUEST_REFRESH_PAGE = 4

/**
 * Runs a payment page's click action as above, for a page whose view model hears how its api-call actions go
 * (apiCallActionListener); the actions resolved here make no api call of their own, so it hears nothing from them.
 */
fun resolveActionItem(context: Context, data: ActionItemData?, apiCallActionListener: ApiCallActionListener?) =
    resolveActionItem(context, data)
