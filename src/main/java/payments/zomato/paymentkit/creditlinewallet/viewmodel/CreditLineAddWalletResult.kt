/*
 * The three states a credit-line wallet-adding call can show: a wallet with an optional message, a
 * failure message, or in progress.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class CreditLineAddWalletResult {
    class Success(val wallet: ZWallet, val message: String?) : CreditLineAddWalletResult()
    class Failure(val message: String) : CreditLineAddWalletResult()
    object InProgress: CreditLineAddWalletResult()
}
