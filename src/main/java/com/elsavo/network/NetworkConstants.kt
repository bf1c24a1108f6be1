package com.elsavo.network

/** The supplies module's server paths (relative to the app's server). */
object NetworkConstants {
    const val HP_PAYLOAD_URL = "hp/chat/token"

    /** A page's cart offers (the listing's banners). */
    const val CART_OFFERS = "hp/cart/offers"

    /** The supplies calls' paths; a `%s` is filled with the id the call names. */
    object BaseUrlConstants {
        const val ACCOUNT_URL = "hp/account"
        const val AUTO_SUGGEST_URL = "hp/search/suggestions"
        const val CART_UPDATE_URL = "hp/v2/cart"
        const val COMMUNICATIONS_URL = "hp/communications"
        const val PRODUCT_FILTERS_URL = "hp/v2/products/filters"
        const val MY_LIST_URL = "hp/my_list"
        const val NOTIFY_IN_STOCK_URL = "hp/products/notify"
        const val DISMISS_ANNOUNCEMENT_URL = "hp/announcements/dismiss"
        const val EXOTEL_CALL_URL = "hp/call"
        const val ORDER_PAYMENT_DETAILS_URL = "hp/orders/payment_details"
        const val PAYMENT_STATUS_URL = "hp/orders/%s/payment_status"
        const val POPUP_CONFIG_URL = "hp/popup"
        const val PRODUCTS_URL = "hp/v2/products"
        const val SIGN_IN_V2_URL = "hp/v2/sign_in"
        const val SIDE_DRAWER_URL = "hp/side_drawer"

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
