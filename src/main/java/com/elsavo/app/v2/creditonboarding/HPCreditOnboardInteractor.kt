package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.base.BaseHPInteractor
import com.google.gson.annotations.SerializedName

/** What the credit onboarding keeps between its pages: the plan the merchant picked. */
class HPCreditOnboardInteractor : BaseHPInteractor() {

    var selectedPlan: CreditPlan? = null

    /** A credit plan as the server offers it: its id and the name it is shown (and tracked) under. */
    data class CreditPlan(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("DisplayName") val displayName: String? = null,
    )
}
