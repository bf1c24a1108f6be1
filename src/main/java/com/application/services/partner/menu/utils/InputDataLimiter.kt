package com.application.services.partner.menu.utils

/** The length an item field's text must have (its host's limits for the field). */
data class InputDataLimiter(
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
)

/** Checks an item field's text against its limits; with no limits, any text that isn't blank passes. */
class MenuItemInfoValidator {
    fun validate(text: String?, limiter: InputDataLimiter?): Boolean {
        val value = text.orEmpty().trim()
        if (limiter == null) return value.isNotEmpty()
        return value.length in limiter.minLength..limiter.maxLength
    }
}
