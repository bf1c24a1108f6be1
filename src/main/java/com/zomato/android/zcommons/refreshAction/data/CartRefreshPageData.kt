/*
 * Carries a cart refresh request parsed from JSON by Gson, with a post body that callers can read
 * and replace through the DownloadReportingViewModel methods.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.DownloadReportingViewModel
import java.io.Serializable

/**
 * shouldNotProceedToPayment has no Gson annotations, so Gson skips it when it honors only exposed
 * fields.
 */
data class CartRefreshPageData(

    @Expose
    @SerializedName("show_partial_loader")
    private val showPartialLoader: Boolean? = null,

    @Expose
    @SerializedName("additional_postback_params")
    private val additionalPostbackParams: String? = null,

    @Expose
    @SerializedName("post_body")
    private var postBody: String? = null,

    @SerializedName("post_params")
    @Expose
    private var postParams: String? = null,

    @SerializedName("source")
    @Expose
    private var source: String? = null,

    val shouldNotProceedToPayment: Boolean? = null

) : Serializable, DownloadReportingViewModel {

    /**
     * Overwrites the parsed post_body, and later currentPostBody calls return this value,
     * including null.
     */
    override fun updatePostBody(value: String?) {
        postBody = value
    }

    override fun currentPostBody() = postBody
}
