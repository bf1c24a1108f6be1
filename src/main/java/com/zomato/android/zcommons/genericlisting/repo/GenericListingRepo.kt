package com.zomato.android.zcommons.genericlisting.repo

import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Loads a listing page: a POST to [url]; a page with a [postBody] sends it as JSON, any other sends its
 * [postBackParams] as the postback_params query. The page's starter hands its query params under both names
 * (GenericListingActivity.start), so they are the page's postback params, the one query the page's API takes.
 */
class GenericListingRepo(
    val tag: String,
    val url: String,
    val queryParams: String?,
    val postBackParams: String?,
    val postBody: String?,
    val apiBuilder: GenericListingApi
) {

    /** Runs the call on the calling thread; a failed call throws. */
    fun fetchListing(): Response<GenericListingResponse> =
        if (postBody != null) {
            apiBuilder.callApiOnTapWithJSonContent(
                url,
                postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ).execute()
        } else {
            apiBuilder.getData(url, postBackParams ?: queryParams).execute()
        }
}
