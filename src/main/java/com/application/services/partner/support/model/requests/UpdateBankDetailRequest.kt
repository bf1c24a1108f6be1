/*
 * Wraps bank details, a one-time code and a transaction id as the JSON body of a bank detail
 * update, all nullable and defaulting to null. Equality and hashing compare the nested BankInfo by
 * value through its own equals and hashCode, then otp and txnId.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateBankDetailRequest(
    @Expose
    @SerializedName("bank_info")
    private val bankInfo: BankInfo? = null,
    @Expose
    @SerializedName("otp")
    private val otp: String? = null,
    @Expose
    @SerializedName("txn_id")
    private val txnId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateBankDetailRequest) return false

        // Two requests match here only if all four BankInfo fields match.
        if (bankInfo != other.bankInfo) return false
        if (otp != other.otp) return false
        if (txnId != other.txnId) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing bankInfo contributes 0, so a request with every field null hashes to 0.
        var result = bankInfo?.hashCode() ?: 0
        result = 31 * result + (otp?.hashCode() ?: 0)
        result = 31 * result + (txnId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateBankDetailRequest(" +
                "bankInfo=$bankInfo, " +
                "otp=$otp, " +
                "txnId=$txnId" +
                ")"
    }
}
