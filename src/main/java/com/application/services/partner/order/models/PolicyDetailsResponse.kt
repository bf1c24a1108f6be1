package com.application.services.partner.order.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An order's compensation policy: its title, one row per case, the detailed text and the link to the full policy. */
@Parcelize
data class PolicyDetailsResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("policies") val policies: List<PolicyItem?>? = null,
    @Expose @SerializedName("detailed_policy") val detailedPolicy: String? = null,
    @Expose @SerializedName("policy_link") val policyLink: String? = null,
) : Parcelable

/** One case of a compensation policy and what it pays. */
@Parcelize
data class PolicyItem(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
) : Parcelable
