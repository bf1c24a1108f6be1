package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The credit-line wallet's server calls: its sign-up page, and adding the wallet. */
interface CreditLineWalletSignUpService {
    @POST("v2/sdk/credit_line/sign_up_page")
    fun fetchSignUpData(@Body body: FormBody): Call<CreditLineSignUpData>

    @POST("v2/sdk/wallet/add")
    fun addWallet(@Body body: FormBody): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>
}

/** Loads the sign-up page and adds the wallet, each call's state (loading, then its data or error) posted to its live data. */
class CreditLineWalletSignUpRepository(private val service: CreditLineWalletSignUpService) {
    private val signUpData = MutableLiveData<Resource<CreditLineSignUpData>>()
    val signUpDataLD: LiveData<Resource<CreditLineSignUpData>> = signUpData

    private val addWalletData = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()
    val addWalletLD: LiveData<Resource<GSONGenericAddWalletResponse>> = addWalletData

    fun fetchSignUpData(body: FormBody) {
        signUpData.value = Resource(Resource.Status.LOADING)
        service.fetchSignUpData(body).enqueue(resultTo(signUpData) { it })
    }

    fun addWallet(body: FormBody) {
        addWalletData.value = Resource(Resource.Status.LOADING)
        service.addWallet(body).enqueue(resultTo(addWalletData) { it.addWalletResponse })
    }

    /** Posts a call's body (through [read]) as a success; a failed answer, a wallet refused (its message) or no answer as an error. */
    private fun <T, R> resultTo(target: MutableLiveData<Resource<R>>, read: (T) -> R?) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val data = response.body()?.let(read)
            target.postValue(
                when {
                    !response.isSuccessful || data == null -> Resource(Resource.Status.ERROR, message = response.message())
                    data is GSONGenericAddWalletResponse && data.status != "success" -> Resource(Resource.Status.ERROR, message = data.message)
                    else -> Resource(Resource.Status.SUCCESS, data)
                }
            )
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            target.postValue(Resource(Resource.Status.ERROR, message = t.message))
        }
    }
}
