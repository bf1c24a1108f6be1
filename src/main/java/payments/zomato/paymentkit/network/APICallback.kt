package payments.zomato.paymentkit.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit callback whose answers the kit's callers take as onResponseImpl/onFailureImpl. */
abstract class APICallback<T> : Callback<T> {
    abstract fun onResponseImpl(call: Call<T>, response: Response<T>)
    abstract fun onFailureImpl(call: Call<T>, t: Throwable?)

    override fun onResponse(call: Call<T>, response: Response<T>) = onResponseImpl(call, response)

    override fun onFailure(call: Call<T>, t: Throwable) = onFailureImpl(call, t)
}
