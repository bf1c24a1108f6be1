/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the OkHttp client
 * of a tag, as RetrofitHelper builds it for that tag's services.
 */
package com.zomato.commons.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.OkHttpClient

object NetworkClientProvider {
    @JvmStatic
    fun getClient(tag: String?): OkHttpClient = RetrofitHelper.client(tag)
}
