package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** Date picker type 1: the dates it offers, in order. */
class DatePickerType1Data(
    @Expose @SerializedName("dates") val dates: List<DateItem>? = null
) : BaseSnippetData() {

    /** One date: its label and the tracking its tap sends. */
    class DateItem(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("tracking_holder") val trackingHolder: BaseTrackingData? = null
    ) : Serializable
}
