package com.application.services.partner.menu.catalogue.ui.model

/** A service schedule's date range, each date kept as text in the storage format. */
data class ScheduleItem(
    var fromDate: String? = null,
    var toDate: String? = null
)
