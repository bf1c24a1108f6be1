package payments.zomato.paymentkit.creditlinewallet.models

import java.io.Serializable

/** The credit-line wallet's sign-up page as the server sends it. */
class CreditLineSignUpData : Serializable
