package com.elsavo.app.onboarding

import com.application.services.partner.R
import com.elsavo.app.model.WApplication

/** The fixed choices of the sign-up's dropdowns. */
object OnboardingOptions {

    /** The designations step 3 offers for the outlet's owner account. */
    @JvmStatic
    fun designations(): ArrayList<String> =
        ArrayList(WApplication.getInstance().resources.getStringArray(R.array.onboarding_designations).toList())
}
