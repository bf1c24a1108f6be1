/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: builds the app's
 * Retrofit services, handing the work on to Retrofit, OkHttp and Gson. A service talks to the server that its
 * tag's configuration names (NetworkPreferencesInterface.getApiEndpoint, read at creation), sends the access
 * token and the app's headers, keeps cookies in the app's cookie jar and reports each response to the app (and to NetworkObservers); a refused token of the app's is renewed
 * through the app once.
 */
package com.zomato.commons.network.retrofit

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkObservers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {
    const val ACCESS_TOKEN_HEADER = "X-Access-Token"
    private const val RENEW_TOKEN_PATH = "oauth/token/renew"

    @JvmStatic
    fun <T> createService(service: Class<T>, tag: String): T = retrofit(tag).create(service)

    /** A service on the kit's default configuration (the app's own server). */
    @JvmStatic
    fun <T> createDefaultService(service: Class<T>): T = retrofit(null).create(service)

    /** Sets up [tag]'s client; the stand-in builds each service's client when it is created, so it checks the tag is configured. */
    @JvmStatic
    fun initRetrofit(tag: String) {
        NetworkConfigHolder.getNetworkConfig(tag)
    }

    private fun retrofit(tag: String?): Retrofit {
        val preferences = NetworkConfigHolder.getNetworkConfig(tag).preferences
        return Retrofit.Builder()
            .baseUrl(preferences.apiEndpoint)
            .client(client(tag))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** The OkHttp client of [tag]'s services: the app's cookies, timeouts and headers, the token renewed once. */
    @JvmStatic
    fun client(tag: String?): OkHttpClient {
        val preferences = NetworkConfigHolder.getNetworkConfig(tag).preferences
        val communicator = NetworkConfigHolder.communicator
        return OkHttpClient.Builder().apply {
            communicator?.let {
                cookieJar(it.Z())
                connectTimeout(it.y().toLong(), TimeUnit.SECONDS)
                readTimeout(it.V().toLong(), TimeUnit.SECONDS)
            }
            addInterceptor { chain ->
                fun signed() = chain.request().newBuilder().apply {
                    communicator?.D()?.forEach { (name, value) -> header(name, value) }
                    preferences.accessToken?.takeIf { it.isNotEmpty() }?.let { header(ACCESS_TOKEN_HEADER, it) }
                }.build()
                var request = signed()
                var response = chain.proceed(request)
                // A refused token of the app's is renewed once (through the app) and the call repeated with the new one;
                // a module's own (the chat's, under its tag) is not the app's to renew.
                if (response.code == 401 && communicator != null && preferences === NetworkConfigHolder.defaultConfig?.preferences &&
                    !request.url.encodedPath.endsWith(RENEW_TOKEN_PATH)) {
                    response.close()
                    communicator.z()
                    request = signed()
                    response = chain.proceed(request)
                }
                response.also {
                    // A call whose caller reads the Response (retrofit2.Response<T>) gets a refusal as Retrofit gives it.
                    try { communicator?.u(request, it) } catch (e: java.io.IOException) { if (!readsResponse(request)) throw e }
                    NetworkObservers.notifyResponse(request, it)
                }
            }
        }.build()
    }

    /** Whether [request]'s service method returns a retrofit2.Response (a suspend one names it in its continuation). */
    private fun readsResponse(request: okhttp3.Request): Boolean {
        val method = request.tag(retrofit2.Invocation::class.java)?.method() ?: return false
        var type = (method.genericParameterTypes.lastOrNull() as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.firstOrNull()
        type = (type as? java.lang.reflect.WildcardType)?.lowerBounds?.firstOrNull() ?: type
        return ((type as? java.lang.reflect.ParameterizedType)?.rawType ?: method.returnType) == retrofit2.Response::class.java
    }
}
