package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A page of frequently asked questions: its header and the questions, each with its answer. */
data class Questions(
    @SerializedName("Header") val header: String? = null,
    @SerializedName("FaqList") val faqList: List<Faq>? = null,
) {
    @Parcelize
    data class Faq(
        @SerializedName("Question") val question: String? = null,
        @SerializedName("Answer") val answer: String? = null,
    ) : Parcelable
}
