package com.application.services.partner.promos.utils

/** Helpers of the growth (promos and offers) pages. */
object GrowthUtils {
    /** The promo type an id names ahead of its number ("flat_12" is "flat"); null for a bare id. */
    @JvmStatic
    fun parseType(promoId: String?): String? = promoId?.substringBeforeLast('_', "")?.takeIf { it.isNotEmpty() }
}
