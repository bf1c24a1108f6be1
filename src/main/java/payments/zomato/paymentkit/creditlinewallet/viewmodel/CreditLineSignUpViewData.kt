/*
 * The three states of the sign-up page load; only success carries data, and failure carries no
 * message.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData

sealed class CreditLineSignUpViewData {
    class Success(val creditLineSignUpData: CreditLineSignUpData): CreditLineSignUpViewData()
    object InProgress: CreditLineSignUpViewData()
    object Failure: CreditLineSignUpViewData()
}
