package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpService
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineAddWalletResult
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel

/**
 * The payment kit's credit-line wallet sign-up page: the server's page (its title, offer and button), whose button
 * adds the wallet; the page closes once it is added.
 */
class CreditLineWalletSignUpActivity : AppCompatActivity() {

    private val viewModel: CreditLineWalletSingUpViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                val service = RetrofitHelper.createService(CreditLineWalletSignUpService::class.java, "payments")
                CreditLineWalletSingUpViewModel(CreditLineWalletSignUpRepository(service), resources)
            }
        })[CreditLineWalletSingUpViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_credit_line_sign_up)
        val signUp = findViewById<Button>(R.id.credit_line_sign_up)
        viewModel.signUpDataLD.observe(this) { data ->
            onSignUpDataFetch(this, data)
            (data as? CreditLineSignUpViewData.Success)?.creditLineSignUpData?.let {
                findViewById<TextView>(R.id.credit_line_title).text = it.title
                findViewById<TextView>(R.id.credit_line_subtitle).text = it.subtitle
                signUp.text = it.buttonText
                signUp.isEnabled = true
            }
        }
        viewModel.addWalletLD.observe(this) { handleAddWalletResult(this, it) }
        signUp.setOnClickListener { onSignUpClick(viewModel, it) }
        if (savedInstanceState == null) viewModel.fetchPageData()
    }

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
