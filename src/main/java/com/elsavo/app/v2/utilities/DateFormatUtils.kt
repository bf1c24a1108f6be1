package com.elsavo.app.v2.utilities

import com.application.services.partner.utils.reformatDate
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the supplies pages show them. */
object DateFormatUtils {

    /** [date], written in [fromFormat], in [toFormat]; "" for none, and text [fromFormat] can't read as it is. */
    @JvmStatic
    fun convert(date: String?, fromFormat: String, toFormat: String): String =
        reformatDate(SimpleDateFormat(toFormat, Locale.ENGLISH), date, SimpleDateFormat(fromFormat, Locale.ENGLISH))
}
