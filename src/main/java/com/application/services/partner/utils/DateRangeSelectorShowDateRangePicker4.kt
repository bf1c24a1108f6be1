package com.application.services.partner.utils

import android.content.DialogInterface

/** The date-range picker's cancel listener: cancelling keeps the previous range. */
class DateRangeSelectorShowDateRangePicker4 private constructor() : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}

    companion object {
        val INSTANCE = DateRangeSelectorShowDateRangePicker4()
    }
}
