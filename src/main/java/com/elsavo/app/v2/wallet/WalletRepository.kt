/*
 * Wraps the wallet endpoints. Each method builds a parameter map, calls the base repository's get,
 * put or post helper, and turns the raw response into a Pair. When the helper returns a body, it
 * is parsed with a shared Gson held in GsonHolder and the error slot is null. Otherwise the first
 * slot is null and the helper's error is passed on. Cancelling a payment returns only the error
 * part.
 */
package com.elsavo.app.v2.wallet

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.RefundToWalletPOJO
import com.elsavo.app.v2.beans.WalletRechargePOJO
import com.elsavo.app.v2.beans.WalletTransactionsPOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants.BaseUrlConstants
import kotlinx.coroutines.CoroutineScope

class WalletRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    /** Fetches a page of wallet transactions for the given filter. */
    suspend fun getWalletTransactions(transactionType: String, pageNumber: Int):Pair<WalletTransactionsPOJO?, HPError?> {
      val result=getRequest(BaseUrlConstants.WALLET_TRANSACTIONS,hashMapOf<String, Any>("filter" to transactionType).apply {
          put("pageNumber",pageNumber)
          // Page size is fixed at 20, so each call asks for at most 20 transactions.
          put("pageSize",20)
      })
        return result.first?.let {
        // The shared Gson is created on first use and then reused by every parse in this class.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        // The body is cast to String, so a body of any other type throws ClassCastException
        // instead of coming back as an error.
        Pair(GsonHolder.gson!!.fromJson(it as String, WalletTransactionsPOJO::class.java), null)
      } ?: return Pair(null, result.second)
    }

    /** Sends whether refunds should go to the wallet. */
    suspend fun refundToWallet(shouldRefundToWallet: Boolean): Pair<RefundToWalletPOJO?, HPError?> {
        val body = HashMap<String, Any>().apply {
            put("RefundToWallet", shouldRefundToWallet)
        }
        val result = putRequest(BaseUrlConstants.REFUND_TO_WALLET,body=body)
         return result.first?.let {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            Pair(GsonHolder.gson!!.fromJson(it as String,RefundToWalletPOJO::class.java), null)
        } ?: return Pair(null, result.second)

    }

    /** Creates a wallet recharge transaction. */
    suspend fun walletRecharge(amount: Double): Pair<WalletRechargePOJO?, HPError?>{
        val body = HashMap<String, Any>().apply {
            put("Amount", amount)
        }
       val result = postRequest(BaseUrlConstants.WALLET_RECHARGE, body = body)
       return result.first?.let {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            Pair(GsonHolder.gson!!.fromJson(it as String, WalletRechargePOJO::class.java), null)
        } ?: return Pair(null,result.second)
    }

    /** Cancels the recharge payment [paymentGuid] (the payment kit gave up on it or it failed); answers only an error. */
    suspend fun cancelPayment(paymentGuid: String): HPError? =
        postRequest(BaseUrlConstants.WALLET_RECHARGE_CANCEL, body = hashMapOf<String, Any>("PaymentGuid" to paymentGuid)).second

    suspend fun getHPPaymentOptions(outletId: String): Pair<HPPaymentOptionsPOJO?, HPError?> {
       // outletId must hold a decimal integer: toInt throws NumberFormatException before any
       // request is sent.
       val result = getRequest(BaseUrlConstants.HP_PAYMENT_OPTIONS,HashMap<String, Any>().apply { put("outletId", outletId.toInt()) })
       return result.first?.let {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            Pair(
                GsonHolder.gson!!.fromJson(
                    it as String,
                    HPPaymentOptionsPOJO::class.java
                ), null
            )
        } ?: Pair(null, result.second)
    }
}
