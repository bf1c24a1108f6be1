/*
 * Material date-picker validator that accepts dates between minDate and maxDate inclusive: with
 * bounds 100 and 200, both ends pass and 201 fails. It is Parcelable: writeToParcel writes minDate
 * and then maxDate, and the Parcel constructor reads them back in that same order. Android reaches
 * that constructor through CREATOR, which @JvmField exposes as a static field.
 */
package com.zomato.chatsdk.utils.helpers

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(
    val minDate: Long,
    val maxDate: Long
) : CalendarConstraints.DateValidator {

    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun isValid(date: Long): Boolean = minDate <= date && maxDate >= date

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minDate)
        parcel.writeLong(maxDate)
    }

    class DateRangeValidatorCreator : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(source: Parcel): DateRangeValidator {
            return DateRangeValidator(source)
        }

        override fun newArray(size: Int): Array<DateRangeValidator?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DateRangeValidatorCreator()
    }

}
