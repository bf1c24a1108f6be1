package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A page of frequently asked questions: its header and the questions, each with its answer. */
data class Questions(
    @SerializedName("header") val header: String? = null,
    @SerializedName("faq_list") val faqList: List<Faq>? = null,
) {
    @Parcelize
    data class Faq(
        @SerializedName("question") val question: String? = null,
        @SerializedName("answer") val answer: String? = null,
    ) : Parcelable
}
