package payments.zomato.paymentkit.basePaymentHelper

/** What the host's cart hands its pay helper: the amounts, the user, the cart button's texts and the order's extras. */
interface GenericPaymentSdkData {
    fun getAmount(): String?
    fun getAmountPlusZCredits(): String?
    fun getPriceText(): String?
    fun getZcredits(): String?
    fun getCountryID(): Int?
    fun getUserDetails(): PaymentUserDetails?
    fun getCartButtonsData(): CartButtonNetworkData?
    fun getAdditionalParams(): HashMap<String, String>?
    fun getOnlinePaymentFlag(): String?
    fun getBusinessFeatures(): String?
    fun getCriteria(): String?
    fun getPromoCode(): String?
    fun getGatewayInfo(): String?
    fun getMandateRegistration(): String?
    fun getMandateConfig(): String?
}

/** The paying user as the cart knows them: phone (and whether it is verified), email, name and country. */
interface PaymentUserDetails {
    fun getPhoneNumber(): String?
    fun isPhoneVerified(): Int?
    fun getUserEmail(): String?
    fun getUserName(): String?
    fun getCountryID(): Int?
    fun getCountryISDCode(): String?
}
