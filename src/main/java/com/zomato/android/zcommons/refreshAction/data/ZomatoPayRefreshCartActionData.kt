/*
 * Carries piggyback and debounce flags, a form key and value, a loader type and load indexes for a
 * pay cart refresh, each read by Gson.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * should_piggyback_request and debounce are Int here, so Gson expects JSON numbers and rejects
 * true or false for them.
 */
data class ZomatoPayRefreshCartActionData(
    @Expose
    @SerializedName("should_piggyback_request")
    private val piggyBackRequest: Int? = null,
    @Expose
    @SerializedName("form_key")
    private val formKey: String? = null,
    @Expose
    @SerializedName("form_value")
    private val formValue: String? = null,
    @Expose
    @SerializedName("loader_type")
    private val loaderType: LoaderType? = null,
    @Expose
    @SerializedName("load_indexes")
    private val loaderIndexes: Set<String>? = null,
    @Expose
    @SerializedName("debounce")
    private val shouldDebounce: Int? = null
) : Serializable
