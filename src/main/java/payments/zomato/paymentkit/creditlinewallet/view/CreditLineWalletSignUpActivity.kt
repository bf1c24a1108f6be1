package payments.zomato.paymentkit.creditlinewallet.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineAddWalletResult
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel

/** The payment kit's credit-line wallet sign-up page; only what the kit's click groups call is here. */
class CreditLineWalletSignUpActivity : AppCompatActivity() {

    companion object {
        /** The sign-up button tapped: the view model signs the user up. */
        @JvmStatic
        fun onSignUpClick(viewModel: CreditLineWalletSingUpViewModel, view: View?) {
            viewModel.signUp()
        }

        /** The wallet was added (the page closes with it done), failed (its message shows) or is still being added. */
        @JvmStatic
        fun handleAddWalletResult(activity: CreditLineWalletSignUpActivity, result: CreditLineAddWalletResult) {
            when (result) {
                is CreditLineAddWalletResult.Success -> {
                    activity.setResult(android.app.Activity.RESULT_OK)
                    activity.finish()
                }
                is CreditLineAddWalletResult.Failure ->
                    android.widget.Toast.makeText(activity, result.message, android.widget.Toast.LENGTH_SHORT).show()
                CreditLineAddWalletResult.InProgress -> Unit
            }
        }

        /** The sign-up page's data was fetched, is being fetched, or could not be: a failed fetch closes the page. */
        @JvmStatic
        fun onSignUpDataFetch(activity: CreditLineWalletSignUpActivity, data: CreditLineSignUpViewData) {
            if (data is CreditLineSignUpViewData.Failure) {
                activity.finish()
            }
        }
    }
}
