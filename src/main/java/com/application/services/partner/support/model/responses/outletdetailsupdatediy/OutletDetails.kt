package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import android.os.Parcelable
import com.application.services.partner.ui.viewrenderers.BannerItemData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where the outlet's name and location update stands: the ticket already raised for it (none yet: the form is
 * shown), whether that ticket was raised on the same help option, the category tickets are filed under, and banners.
 */
class OutletDetails(
    @SerializedName("ticket_id") val ticketId: String? = null,
    @SerializedName("is_same_support_option") val isSameSupportOption: Boolean? = null,
    @SerializedName("ticket_category") val ticketCategory: String? = null,
    @SerializedName("banners") val banners: List<BannerItemData>? = null,
)

/** How to copy an outlet's Google Maps link: a title and the steps. */
@Parcelize
class ShareLocationHelpData(val title: String? = null, val steps: List<String>? = null) : Parcelable
