/*
 * Holds one post body string read by Gson, and unlike its sibling classes it is not Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshEventsPageData(
    @Expose
    @SerializedName("post_body")
    private val postBody: String? = null
)
