package com.application.services.partner.soa.soa.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The statements a period offers for download: its invoice, TCS certificate and credit/debit notes (their keys). */
@Parcelize
data class RequestStatementData(
    @SerializedName("invoice") val invoice: String? = null,
    @SerializedName("tcs") val tcs: String? = null,
    @SerializedName("credit_debit_notes") val creditDebitNotes: ArrayList<String?>? = null,
) : Parcelable
