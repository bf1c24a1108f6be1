package com.elsavo.network

/** The supplies module's server paths (relative to the app's server). */
object NetworkConstants {
    const val HP_PAYLOAD_URL = "hp/chat/token"

    object BaseUrlConstants {
        /** The cities a new outlet can sign up in. */
        const val CITIES_URL = "hp/onboarding/cities"

        /** The delivery times offered in a city (query `cityId`). */
        const val DELIVERY_TIME_URL = "hp/onboarding/delivery-times"

        /** Whether a pincode of a city is served (query `zipCode`, `cityId`). */
        const val PINCODE_URL = "hp/onboarding/pincode"

        /** Checks a referral code (query `referralCode`). */
        const val REFERRAL_URL = "hp/onboarding/referral"

        /** Saves step 1 of the sign-up (the outlet's sales lead); answers its `salesLeadId`. */
        const val SAVE_OUTLET_URL = "hp/onboarding/sales-lead"
    }
}
