package com.application.services.partner.data.model.deliverystaff.response

import com.google.gson.annotations.SerializedName

/**
 * The outlet's own delivery staff as the assign sheet shows them: its title, the staff, the sheet's
 * button and a second one listed under the staff, and what it shows when there are none.
 */
class DeliveryStaffListResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("staff") val staff: List<DeliveryStaff>? = null,
    @SerializedName("button") val button: DeliveryStaffButton? = null,
    @SerializedName("secondary_button") val secondaryButton: DeliveryStaffButton? = null,
    @SerializedName("no_staff_config") val noStaffConfig: NoStaffConfig? = null,
)

class DeliveryStaff(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
)

class DeliveryStaffButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("deeplink") val deepLink: String? = null,
)

class NoStaffConfig(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
)
