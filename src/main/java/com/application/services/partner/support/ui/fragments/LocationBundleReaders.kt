package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationSuggestion

/** The place a location search handed back ("location_details"), read with its type (API 33 and up). */
object SuggestionBundleReader {
    @RequiresApi(33)
    fun read(bundle: Bundle): LocationSuggestion? =
        bundle.getParcelable("location_details", LocationSuggestion::class.java)
}

/** The point a location page handed back ("key_coordinates"), read with its type (API 33 and up). */
object CoordinatesBundleReader {
    @RequiresApi(33)
    fun read(bundle: Bundle): Coordinates? =
        bundle.getParcelable("key_coordinates", Coordinates::class.java)
}
