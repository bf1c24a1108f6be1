package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** What opens the bank transfer verification flow: the bank account's id to verify. */
class BankVerificationIM(val bankId: String? = null) : Serializable
