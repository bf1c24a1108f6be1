package com.application.services.partner.utils

import android.view.View

/** The date-range picker's negative-button listener: the picker closes itself, nothing else happens. */
class DateRangeSelectorShowDateRangePicker3 private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {}

    companion object {
        val INSTANCE = DateRangeSelectorShowDateRangePicker3()
    }
}
