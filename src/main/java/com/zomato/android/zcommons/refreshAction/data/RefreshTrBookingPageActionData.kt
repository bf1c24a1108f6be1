/*
 * Carries a form key and value, a root key, a piggyback flag and load indexes for a booking page
 * refresh, all read by Gson.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * load_indexes maps to loaderIndexes, and Gson builds the set in order and collapses repeated
 * entries, so ["1","1"] yields one entry.
 */
data class RefreshTrBookingPageActionData(
    @Expose
    @SerializedName("form_key")
    private val formKey: String? = null,

    @Expose
    @SerializedName("form_value")
    private val formValue: String? = null,

    @Expose
    @SerializedName("root_key")
    private val rootKey: String? = null,

    @Expose
    @SerializedName("should_piggyback_request")
    private val shouldPiggyBackRequest: Boolean? = null,

    @Expose
    @SerializedName("load_indexes")
    private val loaderIndexes: Set<String>? = null


    ) : Serializable
