/*
 * Declares the calls the payment kit makes into its host app: opening login and personal details,
 * resolving action items, creating a payments client, and reading app config, version and theme.
 * Members with bodies are optional hooks that default to doing nothing, an empty activity list, or
 * isDebug false.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolveCallback
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

interface PaymentSdkCommunicator {

    fun openLoginPage(activity: Activity)
    fun dismissPremiumCheckoutPage(context: Context) {}
    fun getPersonalDetailsIntent(context: Context): Intent
    /**
     * Weak references do not keep the listed activities from being garbage collected, so each
     * entry may yield null.
     */
    val activityList: List<WeakReference<Activity>>
        get() = emptyList()
    fun resolveActionItemData(
        context: Context,
        data: ActionItemData,
        callback: ActionResolveCallback? = null
    )
    fun handlePpiWalletInvoke(
        walletInvokeFlowData: WalletInvokeFlowData,
        activity: Activity,
        requestCode: Int,
    ) {}
    fun onPremiumCheckoutStateCompleted(type: String) {}

    fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentsFunctions
    val appConfig: AppConfigState?

    val appVersion: Int

    val isDebug: Boolean
        get() = false

    val customThemeStyleFromBusiness: Int?
}
