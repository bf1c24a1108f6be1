package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in outlet's details (GET restaurant details), stored whole in AppPreferences under
 * "RESTAURANT". Every field is nullable: a missing key reads as null.
 */
data class Restaurant(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("locality") val locality: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("is_offline") val isOffline: Boolean? = null,
    /** Whether the outlet's online switch is on (AppPreferences keeps it apart, as delivery_enabled). */
    @Expose @SerializedName("delivery_enabled") val deliveryEnabled: Boolean? = null,
    @Expose @SerializedName("is_live") private val live: Boolean? = null,
    @Expose @SerializedName("is_on_hold") private val onHold: Boolean? = null,
    @Expose @SerializedName("is_onboarded") val isOnboarded: Boolean? = null,
    @Expose @SerializedName("is_placeholder_enabled") val isPlaceholderEnabled: Boolean? = null,
    @Expose @SerializedName("is_diy_enabled") val isDiyEnabled: Boolean? = null,
    @Expose @SerializedName("customer_info_registered") var customerInfoRegistered: Boolean? = null,
    /** Set once the outlet stops customer-info access (the unregister sheet's success); stored with the outlet. */
    @Expose @SerializedName("is_cx_updated") var IsCxUpdated: Boolean? = null,
    @Expose @SerializedName("pos") val pos: String? = null,
    @Expose @SerializedName("fssai_number") val fssaiNumber: String? = null,
    @Expose @SerializedName("fssai_license_number") val fssaiLicenseNumber: String? = null,
    @Expose @SerializedName("am_details") val amDetails: AccountManagerDetails? = null,
    @Expose @SerializedName("cover_photo") val coverPhoto: PhotoData? = null,
    @Expose @SerializedName("logo") val logo: PhotoData? = null,
    @Expose @SerializedName("default_image_url") val defaultImageUrl: String? = null,
    /** The reasons the outlet may give for scheduled time off; the schedule page reads them as stored apart. */
    @Expose @SerializedName("schedule_off_reason") val scheduleOffReasons: List<OffReason>? = null
) {
    fun isLive(): Boolean? = live

    fun isOnHold(): Boolean? = onHold
}

/** The outlet's account manager; an id of "0" means a helpline rather than a person. */
data class AccountManagerDetails(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("escalation_email") val escalationEmail: String? = null
)
