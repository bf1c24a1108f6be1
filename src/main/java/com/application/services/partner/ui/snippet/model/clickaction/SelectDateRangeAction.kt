package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.google.gson.annotations.SerializedName

/** A click that opens a date-range picker; its screens hold and pass it on. The picked dates go in the request parameters named by [startDate] and [endDate] (their keys). */
class SelectDateRangeAction {
    @SerializedName("start_date") var startDate: IdentityConfig? = null
    @SerializedName("end_date") var endDate: IdentityConfig? = null
}
