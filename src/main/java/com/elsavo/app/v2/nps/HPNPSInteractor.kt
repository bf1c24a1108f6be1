/*
 * Holds the NPS survey state for the popup. npsData carries the survey's content and tracking
 * payloads, which the popup parses from JSON. stateData holds the user's in-progress answers. The
 * nested types describe rating scales, reason lists and static texts. HPNPSData is Parcelable and
 * is written and read field by field in one fixed order, so both sides must change together.
 */
package com.elsavo.app.v2.nps

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPNPSInteractor: BaseHPInteractor() {
    /**
     * Null until a survey is loaded. The popup's handleRating replaces it with data parsed from
     * its arguments, and every tracking reader skips tracking while it stays null.
     */
    var npsData : HPNPSData?=null
    val stateData = StateData()

    data class HPNPSData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,

        var selectedRating: Int? = null,
        val npsPage1DisplayTrackingParams: String? = null,
        val npsPage1DismissTrackingParams: String? = null,
        val npsPage1RatingTrackingParams: String? = null,
        val npsPage2DisplayTrackingParams: String? = null,
        val npsPage2RatingTrackingParams: String? = null,
        val npsPage2DismissTrackingParams: String? = null,
        val npsPage2SubmitTrackingParams: String? = null
    ) : Parcelable {
        // Writes the fields in exactly the order createFromParcel reads them. Adding, removing or
        // reordering a field here without the same change there shifts every later read.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(heading)
            dest.writeString(imageURL)
            dest.writeString(description)

            // presence flag, followed by the value when present
            val rating = selectedRating
            // A Parcel has no nullable Int, so a rating of 4 is written as 1 then 4, and null as a
            // lone 0. The reader checks that flag before reading any value.
            if (rating == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rating)
            }
            dest.writeString(npsPage1DisplayTrackingParams)
            dest.writeString(npsPage1DismissTrackingParams)
            dest.writeString(npsPage1RatingTrackingParams)
            dest.writeString(npsPage2DisplayTrackingParams)
            dest.writeString(npsPage2RatingTrackingParams)
            dest.writeString(npsPage2DismissTrackingParams)
            dest.writeString(npsPage2SubmitTrackingParams)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<HPNPSData> {
            override fun createFromParcel(parcel: Parcel): HPNPSData {
                return HPNPSData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HPNPSData?> = arrayOfNulls(size)
        }
    }


    data class RatingData(
        val leftText: String?,
        val rightText: String?,
        val ratingDataList: List<RatingDataItem>
    )
    data class RatingDataItem(
        val rating: Int,
        val textColor: String,
        val ratingColor: String,
        val url: String?
    )

    data class ReasonData(val reasonHeader : String?, val reasonConfigList :  List<HPWidgetConfig>?) {
        /** The page's observer reads the header and reasons under these names. */
        val header: String? get() = reasonHeader
        val reasons: List<HPWidgetConfig>? get() = reasonConfigList
    }


    /**
     * The user's current answers: chosen score, chosen reason ids and typed feedback. Each field
     * starts null until set.
     */
    data class StateData(var selectedRating: Int? =null, var selectedReasonIds : List<Int>? =null, var feedbackText:String?=null)

    data class StaticData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,
        val commentHeader: String? = null,
        val commentHint: String? = null
    )
}
