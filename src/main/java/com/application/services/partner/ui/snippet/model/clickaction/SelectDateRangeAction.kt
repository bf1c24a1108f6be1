package com.application.services.partner.ui.snippet.model.clickaction

/** A click that opens a date-range picker; its screens hold and pass it on. */
class SelectDateRangeAction
