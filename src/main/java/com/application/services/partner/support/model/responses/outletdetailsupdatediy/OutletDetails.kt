package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import android.os.Parcelable
import com.application.services.partner.ui.viewrenderers.BannerItemData
import kotlinx.parcelize.Parcelize

/**
 * Where the outlet's name and location update stands: the ticket already raised for it (none yet: the form is
 * shown), whether that ticket was raised on the same help option, the category tickets are filed under, and banners.
 */
class OutletDetails(
    val ticketId: String? = null,
    val isSameSupportOption: Boolean? = null,
    val ticketCategory: String? = null,
    val banners: List<BannerItemData>? = null,
)

/** How to copy an outlet's Google Maps link: a title and the steps. */
@Parcelize
class ShareLocationHelpData(val title: String? = null, val steps: List<String>? = null) : Parcelable
