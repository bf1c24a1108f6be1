/*
 * Adds toast and message fields, read from the keys of those names, to the inherited status and
 * bookmark; all four stay null when absent.
 */
package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData

class BookmarkV2Response : BookmarkApiResponse() {

    @SerializedName("toast")
    @Expose
    private val toast: ToastType2ActionData? = null

    @SerializedName("message")
    @Expose
    private val message: String? = null

}
