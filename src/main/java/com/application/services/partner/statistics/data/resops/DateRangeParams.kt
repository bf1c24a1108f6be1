package com.application.services.partner.statistics.data.resops

/** The date range a widget is reloaded for, formatted as the stats calls take it. */
data class DateRangeParams(val startDate: String, val endDate: String)
