/*
 * Carries a beneficiary's bank account details for a request body, and maps each field to a
 * snake_case JSON key. Every field is private, nullable and defaults to null, so callers can build
 * it with named arguments for just the fields they have. The values are then read back only
 * through serialization, equality and toString.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankInfo(
    @Expose
    @SerializedName("beneficiary_name")
    private val beneficiaryName: String? = null,
    @Expose
    @SerializedName("account_number")
    private val accountNumber: String? = null,
    @Expose
    @SerializedName("ifsc_code")
    private val ifscCode: String? = null,
    @Expose
    @SerializedName("iban_code")
    private val ibanCode: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankInfo) return false

        // Plain string comparison of all four fields, where an unset field equals only another
        // unset field.
        if (beneficiaryName != other.beneficiaryName) return false
        if (accountNumber != other.accountNumber) return false
        if (ifscCode != other.ifscCode) return false
        if (ibanCode != other.ibanCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field. With only
        // ibanCode set, the hash equals ibanCode's own hash because every earlier term is 0.
        var result = beneficiaryName?.hashCode() ?: 0
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (ifscCode?.hashCode() ?: 0)
        result = 31 * result + (ibanCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankInfo(" +
                "beneficiaryName=$beneficiaryName, " +
                "accountNumber=$accountNumber, " +
                "ifscCode=$ifscCode, " +
                "ibanCode=$ibanCode" +
                ")"
    }
}
