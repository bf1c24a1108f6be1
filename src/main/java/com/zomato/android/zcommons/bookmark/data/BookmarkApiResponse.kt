/*
 * Gson model of a bookmark reply that maps the status and bookmark keys; it is open so that
 * BookmarkV2Response can extend it.
 */
package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BookmarkApiResponse : Serializable {

    @SerializedName("status")
    @Expose
    private val status: String? = null

    @SerializedName("bookmark")
    @Expose
    private val bookmark: BookmarkResponseData? = null

}
