package com.zomato.ui.atomiclib.data.interfaces

/** A holder of the post body that a page sends back to the server; one that keeps none has no body. */
interface DownloadReportingViewModel {
    fun updatePostBody(value: String?) {}

    fun currentPostBody(): String? = null
}
