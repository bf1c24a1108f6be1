package com.application.services.partner.promos.utils

import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ResourceUtils2

/** Helpers of the growth (promos and offers) pages. */
object GrowthUtils {
    /** The promo type an id names ahead of its number ("flat_12" is "flat"); null for a bare id. */
    @JvmStatic
    fun parseType(promoId: String?): String? = promoId?.substringBeforeLast('_', "")?.takeIf { it.isNotEmpty() }

    /** A promo type ("percentage") in words; an unknown type as it is. */
    @JvmStatic
    fun typeText(type: String?): String? = when (type) {
        "flat" -> ResourceUtils2.getString(R.string.promo_type_flat)
        "percentage" -> ResourceUtils2.getString(R.string.promo_type_percentage)
        "freebie" -> ResourceUtils2.getString(R.string.promo_type_freebie)
        else -> type
    }

    /** A promo's status ("in_progress") in words; an unknown status as it is. */
    @JvmStatic
    fun statusText(status: String?): String? = when (status) {
        "in_progress" -> ResourceUtils2.getString(R.string.promo_status_in_progress)
        "active" -> ResourceUtils2.getString(R.string.promo_status_active)
        "paused" -> ResourceUtils2.getString(R.string.promo_status_paused)
        "cancelled" -> ResourceUtils2.getString(R.string.promo_status_cancelled)
        else -> status
    }
}
