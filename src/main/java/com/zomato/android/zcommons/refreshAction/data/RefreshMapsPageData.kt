/*
 * Holds the post body for a maps page refresh, read by Gson from the post_body key, and is
 * Java-serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshMapsPageData(
    @Expose
    @SerializedName("post_body")
    private val postBody: String? = null
) : Serializable
