/*
 * Holds the single post_key string, read by Gson, for a profile refresh, and is Java-serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshProfileData(
    @Expose
    @SerializedName("post_key")
    private val postKey: String? = null
) : Serializable
