package com.elsavo.network

/** The supplies module's server paths (relative to the app's server). */
object NetworkConstants {
    const val HP_PAYLOAD_URL = "hp/chat/token"

    /** A page's cart offers (the listing's banners). */
    const val CART_OFFERS = "hp/cart/offers"

    /** Sends a sign-up OTP to the owner's phone (body `userPhoneNumber`). */
    const val SEND_OTP_URL = "hp/onboarding/otp/send"

    /** Checks a sign-up OTP (body `PhoneNumber`, `OtpNumber`). */
    const val verifyOtpUrl = "hp/onboarding/otp/verify"

    /** Records the terms' acceptance (step 4). */
    const val TNC_SUBMIT_URL = "hp/onboarding/tnc"

    /** Paths of the module's uploads and account calls. */
    object Urls {
        /** A sign-up document's file (multipart `content`, `salesLeadId`, `file`); answers its stored image. */
        const val UPLOAD_DOCUMENT = "hp/onboarding/upload-document"

        /** Deletes the account (body `ReasonId`, `Comment`, `OTP`). */
        const val DELETE_ACCOUNT = "hp/account/delete"

        /** Checks the OTP of an order paid later (body `OtpRequestUserId`, `OTP`); answers the placed order, if any. */
        const val ZPL_OTP_VERIFICATION = "hp/zpl/otp/verify"

        /** Changes the user's phone (body `PhoneNumber`, `OTP`). */
        const val UPDATE_PHONE = "hp/profile/phone"

        /** Changes the outlet's phone (body: the user's name, phone, OTP, email, request type and OTP request's user id). */
        const val UPDATE_OUTLET_PHONE = "hp/outlet/phone"
    }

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

        /** The merchant terms of the partner app's outlet (GET) and the merchant's agreement to them (POST; path guessed). */
        const val MERCHANT_TNC_URL = "hp/merchant/tnc"

        /** The reasons a user may give for deleting the supplies account (path guessed). */
        const val DELETE_REASONS_URL = "hp/account/delete/reasons"

        /** Whether a phone number has a supplies account, before its password is asked (body `phone`; path guessed). */
        const val VERIFY_USER_URL = "hp/v2/verify_user"
        const val SIDE_DRAWER_URL = "hp/side_drawer"

        /** The supplies user's notifications, a page at a time (query `page`, from 1; answer `{"response": [notification, ...]}`). */
        const val NOTIFICATIONS_URL = "hp/notifications"

        /** Saves the outlet's address picked on the map (body: the address, `action` what for). */
        const val UPDATE_ADDRESS_URL = "hp/outlet/address"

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

        /** Reports issues with an order's items (body `order_id`, `items`: each item's `key`, `details` and `reason_id`). */
        const val REPORT_ISSUES_URL = "hp/orders/report_issues"

        /** The refund an order's reported items come to (body `order_id`, `items`: each item's `key`, `reason_id`). */
        const val REPORT_ISSUES_REFUND_URL = "hp/orders/report_issues/refund"

        /** The outlet's FSSAI licences on file and the page's call to action. */
        const val FSSAI_DETAILS_URL = "hp/documents/fssai"

        /** Checks an FSSAI licence number (body `fssai`) and keeps it for the outlet. */
        const val FSSAI_VERIFY_URL = "hp/documents/fssai/verify"

        /** The outlet's GST numbers on file (`GstInfo`) and the page's call to action (`Cta`). */
        const val GST_DETAILS_URL = "hp/documents/gst"

        /** Checks a GST number (body `gstin`) and keeps it for the outlet. */
        const val GST_VERIFY_URL = "hp/documents/gst/verify"

        /** The app mode's look (header, cart button) for the home. */
        const val APP_MODE_INFO_URL = "hp/app_mode"

        /** The home's rails after the ones shown (query `offset`): a list of widget sections, empty at the end. */
        const val HOME_RAILS_URL = "hp/v2/home/rails"

        /** The semi-serviceable page's widgets: `response.Sections`, a list of widget sections. */
        const val SEMI_SERVICEABLE_URL = "hp/v2/home/semi_serviceable"

        /** A product request from the "request a product" page (body `ProductName`, `Source`, `IsNewProduct`). */
        const val PRODUCT_REQUEST_URL = "hp/products/request"

        /** The outlet's statement of account for a period (query `FromDate`, `ToDate`): `response.FilePath`. */
        const val SOA_DOWNLOAD_URL = "hp/soa/download"

        /** A page of the outlet's orders (query `outletId`, `pageNumber`, `pageSize`, `filter`): `response.Items`, `response.OrderTypes`. */
        const val ordersUrl = "hp/orders"

        /** Puts an earlier order's items back into the cart (body `orderId`, `Source`). */
        const val repeatOrderUrl = "hp/orders/repeat"

        /** An order's details page (query `orderNumber`): `response.Items`, `response.Tabs` (each `Type`, `Data`). */
        const val ORDER_DETAILS_URL = "hp/orders/details"

        /** A checkout package's delivery slots (query `PackageId`): `response.DeliveryTimes`, `Message`, `Tag`. */
        const val DELIVERY_SLOTS_URL = "hp/checkout/delivery_slots"

        /** Saves a checkout package's delivery slot (body `PackageId`, `SlotId`): `response.Message`. */
        const val UPDATE_DELIVERY_SLOT_URL = "hp/checkout/delivery_slot"

        /** Saves a placed order's delivery slot (body `OrderId`, `SlotId`): `response.Message`. */
        const val UPDATE_ORDER_DELIVERY_SLOT_URL = "hp/orders/delivery_slot"

        /** The home's meta: its header and its sections of rails. */
        @JvmStatic
        fun getHomeMetaUrl(): String = "hp/v2/home"

        /** The categories of an account's city (query `accountId`, `warehouseCityId`, `visibleOnly`, `activeOnly`). */
        @JvmStatic
        fun getCategoriesUrl(): String = "hp/v2/categories"

        /** Step 2's documents of the sales lead (body `pan`, `gstin`, `fssai`, `salesLeadId`). */
        const val VERIFY_BUSINESS_DOCUMENTS = "hp/onboarding/documents"

        /** Checks one field of step 3 (body `fieldName`, `value`). */
        const val validateFieldUrl = "hp/onboarding/validate-field"

        /** Sends the sign-up OTP again (body `userPhoneNumber`). */
        const val resendOtpUrl = "hp/onboarding/otp/resend"

        /** Completes the sign-up (step 3's owner account); answers the session in header `authorization`. */
        const val submitUrl = "hp/onboarding/submit"

        /** The outlet's payment options (query `outletId`): wallet and credit. */
        const val HP_PAYMENT_OPTIONS = "hp/payment_options"

        /** A page of the wallet's transactions (query `filter`, `pageNumber`, `pageSize`). */
        const val WALLET_TRANSACTIONS = "hp/wallet/transactions"

        /** Whether refunds go to the wallet (body `RefundToWallet`). */
        const val REFUND_TO_WALLET = "hp/wallet/refund_to_wallet"

        /** Starts a wallet recharge (body `Amount`); answers the payment to make. */
        const val WALLET_RECHARGE = "hp/wallet/recharge"

        /** Cancels a wallet recharge's payment that did not go through (body `PaymentGuid`). */
        const val WALLET_RECHARGE_CANCEL = "hp/wallet/recharge/cancel"

        /** Sends a profile or account-deletion OTP again (body `PhoneNumber`, `Source`). */
        const val RESEND_PROFILE_OTP = "hp/profile/otp/resend"

        /** Sends the OTP of an order paid later again (query `requestUserId`). */
        const val RESEND_ZPL_VERIFICATION_OTP = "hp/zpl/otp/resend"

        /** Sends a sign-in or forgotten-password OTP (query `userPhoneNumber`, `source`). */
        const val SEND_OTP = NetworkConstants.SEND_OTP_URL

        /** Sets a new user's or a forgotten password with its OTP (body `userPhoneNumber`, `otp`, `password`). */
        const val SET_PASSWORD = "hp/password"

        /** The action a shared supplies web link leads to (query `rawSlug`, the link, and `referer`): `{"Data": {"Action": action}}`. */
        const val redirectionEndpoint = "hp/redirection"

        /** Sends the signed-in merchant an OTP that unlocks a secure activity (body `SecureActivity`, e.g. "enable_credit"). */
        const val SECURE_ACTIVITY_OTP = "hp/secure_activity/otp"

        /** Turns the merchant's credit on with the OTP and the picked plan (body: PostOtpRequestBody). */
        const val ACTIVATE_CREDIT = "hp/credit/activate"

        /** Saves the owner's name on the sign-up documents (body `FirstName`, `LastName`). */
        const val PERSONAL_DETAILS_URL = "hp/documents/personal_details"

        /** The sign-up's documents handed in (path guessed). */
        const val COMPLETE_ONBOARDING_URL = "hp/documents/complete"

        /** Changes the signed-in user's password (body `userKey`, `currentPassword`, `newPassword`, `confirmPassword`). */
        const val CHANGE_PASSWORD = "hp/password/change"

        /** Sends the OTP for changing the outlet's phone (query `userPhoneNumber`, `source`). */
        const val SEND_OUTLET_UPDATE_OTP = "hp/outlet/phone/otp"

        /** The user's outlets as the profile lists them (`Outlets`; path guessed). */
        const val PROFILE_OUTLETS_URL = "hp/profile/outlets"

        /** An outlet's contact numbers (query `outletId`; path guessed). */
        const val OUTLET_CONTACTS_URL = "hp/outlet/contacts"

        /** An NPS survey's answer (body `Rating`, `ReasonIds`, `Feedback`). */
        const val NPS_FEEDBACK_URL = "hp/nps/feedback"
    }
}
