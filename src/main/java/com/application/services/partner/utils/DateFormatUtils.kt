package com.application.services.partner.utils

import java.text.SimpleDateFormat
import java.util.Locale

/** The date-time format the partner backend sends and takes. */
object DateFormatUtils {
    fun getDateFormat(locale: Locale?): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale ?: TimeConfig.DEFAULT_LOCALE)
}
