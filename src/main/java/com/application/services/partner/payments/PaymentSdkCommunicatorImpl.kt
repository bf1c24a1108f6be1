package com.application.services.partner.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.zcommonskit.CommonsClickActionHandler
import com.elsavo.app.v2.documents.HpRestPersonalDetailsActivity
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResolveCallback
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.common.PaymentsEnvironmentData
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSDKClient
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The app's side of the payment kit, handed to it at start (as ChatSDKInitInterfaceImpl is the chat SDK's): the
 * login and personal-details pages, the app's action handling, and the payments client for a service.
 */
object PaymentSdkCommunicatorImpl : PaymentSdkCommunicator {

    /** Hands the kit the app's side, its payments server and its services there (the network kit's "payments" tag). */
    @JvmStatic
    fun init() {
        PaymentsGlobalStore.paymentSdkCommunicator = this
        PaymentsGlobalStore.globalEnvironmentData = PaymentsEnvironmentData { NetworkConfigHolder.getNetworkConfig(TAG).preferences.apiEndpoint }
        PaymentsGlobalStore.globalService = onAppServer()
        PaymentsGlobalStore.globalWincellarService = onAppServer()
        // The data each payment action carries, as the kit's pages read it.
        ActionItemData.ACTION_TYPES.putAll(
            mapOf(
                "select_payment_method" to PaymentInstrument::class.java,
                "remove_card" to ZCard::class.java,
                "verify_card" to ZCard::class.java,
                "remove_wallet" to ZWallet::class.java,
                "remove_bank" to ZBank::class.java,
                "remove_vpa" to ZUPICollect::class.java,
                "add_card" to Subtype::class.java,
                "link_wallet" to Subtype::class.java,
            )
        )
    }

    private const val TAG = "payments"

    /**
     * [T] on the app's server as it is set when each call is made (the server setting may change after the start),
     * its callbacks on the main thread, where the kit's pages take them (as Retrofit hands them on a device).
     */
    private inline fun <reified T : Any> onAppServer(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val service = Retrofit.Builder()
                .baseUrl(NetworkConfigHolder.getNetworkConfig(TAG).preferences.apiEndpoint)
                .client(RetrofitHelper.client(TAG))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build().create(T::class.java)
            try {
                method.invoke(service, *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as T

    override fun openLoginPage(activity: Activity) {
        activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
    }

    override fun getPersonalDetailsIntent(context: Context): Intent = Intent(context, HpRestPersonalDetailsActivity::class.java)

    /** An action the kit's pages hand on (a link, an API call) runs as the app's commons pages run theirs. */
    override fun resolveActionItemData(context: Context, data: ActionItemData, callback: ActionResolveCallback?) {
        CommonsClickActionHandler.handleClickAction(data, context as? Activity)
    }

    override fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentsFunctions {
        PaymentsGlobalStore.globalServiceType = serviceType
        PaymentsGlobalStore.globalCountryId = countryId
        return PaymentSDKClient(serviceType, countryId)
    }

    override val appConfig: AppConfigState? = null

    override val appVersion: Int = 1

    override val customThemeStyleFromBusiness: Int? = null
}
