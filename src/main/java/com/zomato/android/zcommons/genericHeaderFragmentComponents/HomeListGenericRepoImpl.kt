package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericApi
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Loads the header-and-list page from [apiCallData]: a POST to its url (with its query params
 * appended); a call with a post body sends it as JSON, any other sends the postback params.
 */
class HomeListGenericRepoImpl(private val apiCallData: ApiCallActionData? = null) {

    private val api: HomeListGenericApi by lazy { RetrofitHelper.createDefaultService(HomeListGenericApi::class.java) }

    /**
     * The page, or null when there is no url to call or the answer is unsuccessful; a failed call
     * throws. [postbackParams], when given, replace the call data's own.
     */
    suspend fun fetchPage(postbackParams: String?): HomeListGenericResponse? {
        val url = apiCallData?.url?.takeIf { it.isNotEmpty() } ?: return null
        val pageUrl = apiCallData.queryParams?.takeIf { it.isNotEmpty() }
            ?.let { url + (if (url.contains("?")) "&" else "?") + it } ?: url
        val postBody = apiCallData.postBody
        val response = if (postBody != null) {
            api.getPageWithBody(pageUrl, postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        } else {
            api.getPage(pageUrl, postbackParams ?: apiCallData.postBackParams)
        }
        return response.takeIf { it.isSuccessful }?.body()
    }
}
