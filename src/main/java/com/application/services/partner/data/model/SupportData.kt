/*
 * Holds the partner support configuration that Gson reads from JSON: chat parameters, whether
 * support v1 is active, several support option ids and a list of support options. Every field is
 * nullable, so a key missing from the payload leaves that field null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys. For example, supportOrderOptionId reads
 * order_support_option_id and inActiveSupportOptions reads support_options, so only the
 * SerializedName values decide the mapping.
 */
data class SupportData(
    @SerializedName("chat_params")
    @Expose
    private val chatParams: SupportChatParams?,
    @SerializedName("is_active")
    @Expose
    val isSupportV1Active: Int?,
    @SerializedName("root_option_id")
    @Expose
    val rootOptionId: String?,
    @SerializedName("order_support_option_id")
    @Expose
    val supportOrderOptionId: String?,
    @SerializedName("ratings_support_option_id")
    @Expose
    val supportRatingOptionId: String?,
    @SerializedName("customer_complaints_option_id")
    @Expose
    val customerComplaintsOptionId: String?,
    @SerializedName("fssai_option_id")
    @Expose
    val fssaiOptionId: String?,
    @SerializedName("onboarding_category_id")
    @Expose
    private val onboardingCategoryId: String?,
    @SerializedName("support_options")
    @Expose
    val inActiveSupportOptions: List<InActiveSupportOption>?
)
