package payments.zomato.paymentkit.creditlinewallet.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel

/** The payment kit's credit-line wallet sign-up page; only what the kit's click groups call is here. */
class CreditLineWalletSignUpActivity : AppCompatActivity() {

    companion object {
        /** The sign-up button tapped: the view model signs the user up. */
        @JvmStatic
        fun onSignUpClick(viewModel: CreditLineWalletSingUpViewModel, view: View?) {
            viewModel.signUp()
        }
    }
}
