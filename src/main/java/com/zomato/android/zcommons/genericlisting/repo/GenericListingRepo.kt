package com.zomato.android.zcommons.genericlisting.repo

import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Loads a listing page: a POST to [url] (with [queryParams] appended when given); a page with a
 * [postBody] sends it as JSON, any other sends [postBackParams] as the postback_params query.
 */
class GenericListingRepo(
    val tag: String,
    val url: String,
    val queryParams: String?,
    val postBackParams: String?,
    val postBody: String?,
    val apiBuilder: GenericListingApi
) {

    /** The page's url with its query params, joined with "&" when the url already has a query. */
    private fun pageUrl(): String = queryParams?.takeIf { it.isNotEmpty() }
        ?.let { url + (if (url.contains("?")) "&" else "?") + it } ?: url

    /** Runs the call on the calling thread; a failed call throws. */
    fun fetchListing(): Response<GenericListingResponse> =
        if (postBody != null) {
            apiBuilder.callApiOnTapWithJSonContent(
                pageUrl(),
                postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ).execute()
        } else {
            apiBuilder.getData(pageUrl(), postBackParams).execute()
        }
}
