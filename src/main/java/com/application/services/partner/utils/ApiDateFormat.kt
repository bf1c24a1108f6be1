package com.application.services.partner.utils

import java.text.SimpleDateFormat
import java.util.Locale

/** The form of the dates the backend takes and the order-history link carries (start_date, end_date). */
fun getApiDateFormat(locale: Locale?): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale ?: Locale.US)
