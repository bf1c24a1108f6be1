package com.application.services.partner.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

/** A date picker's rule that lets only today and the days after it be picked. */
class FutureDateValidator() : CalendarConstraints.DateValidator {

    constructor(parcel: Parcel) : this()

    /** The picker's dates are UTC midnights, so today is compared as its UTC midnight too. */
    override fun isValid(date: Long): Boolean {
        val today = Calendar.getInstance()
        val todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
        return date >= todayUtc.timeInMillis
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<FutureDateValidator> {
        override fun createFromParcel(parcel: Parcel): FutureDateValidator = FutureDateValidator(parcel)
        override fun newArray(size: Int): Array<FutureDateValidator?> = arrayOfNulls(size)
    }
}
