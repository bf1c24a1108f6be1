/*
 * Turns the repository's sign-up page and wallet-adding streams into view states for the
 * credit-line sign-up screen, and starts both requests. The screen observes signUpDataLD and
 * addWalletLD, calls fetchPageData to load the page and signUp to add the wallet. Each result
 * comes back through the repository's LiveData, and the map calls convert it only while it is
 * observed.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineWalletSingUpViewModel(
    val repo: CreditLineWalletSignUpRepository, res: Resources
) : ViewModel() {

    /**
     * Each repository status maps one to one onto a page state; error details are dropped, so the
     * page only learns that the load failed.
     */
    val signUpDataLD: LiveData<CreditLineSignUpViewData> = repo.signUpDataLD.map { signUpData ->
        when (signUpData.status) {
            Resource.Status.SUCCESS -> CreditLineSignUpViewData.Success(signUpData.data!! as CreditLineSignUpData)
            Resource.Status.ERROR -> CreditLineSignUpViewData.Failure
            Resource.Status.LOADING -> CreditLineSignUpViewData.InProgress
        }
    }

    val addWalletLD: LiveData<CreditLineAddWalletResult> = repo.addWalletLD.map { mapAddWalletResult(res, it) }

    fun fetchPageData() {
        // The form body is empty, so the page request sends no fields.
        repo.fetchSignUpData(FormBody.Builder().build())
    }

    fun signUp() {
        val formBody = FormBody.Builder()
        // The type field selects the credit-line wallet for the repository's add-wallet call; its
        // outcome arrives on addWalletLD.
        PaymentHandler.addToForm(formBody, "type", "zomato_credit_line")
        repo.addWallet(formBody.build())
    }

    companion object {
        /** A wallet-adding call's state as the sign-up page shows it; a failure without a message gets the payments error text of [res]. */
        @JvmStatic
        fun mapAddWalletResult(res: Resources, res_: Resource<*>): CreditLineAddWalletResult =
            when (res_.status) {
                Resource.Status.SUCCESS -> {
                    // The same response object supplies both the wallet and the optional message
                    // shown with it.
                    val wallet = res_.data as GSONGenericAddWalletResponse?
                    val msg = (res_.data as GSONGenericAddWalletResponse?)?.message

                    CreditLineAddWalletResult.Success(wallet?.getzWallet()!!, msg)
                }
                Resource.Status.ERROR -> {
                    val msg = res_.message ?: res.getString(R.string.payments_error_message)
                    CreditLineAddWalletResult.Failure(msg)
                }
                Resource.Status.LOADING -> {
                    CreditLineAddWalletResult.InProgress
                }
            }
    }
}
