package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * The PAN card's number, legal entity and whether it is verified (else the error to show), and the button that opens
 * the PAN page (not parcelled with the account).
 */
data class PanDetails(
    @SerializedName("Number") val number: String? = null,
    @SerializedName("LegalEntityName") val legalEntityName: String? = null,
    @SerializedName("IsVerified") val isVerified: Boolean? = null,
    @SerializedName("VerifiedIconUrl") val verifiedIconUrl: String? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)
