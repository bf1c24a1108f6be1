package payments.zomato.paymentkit.topupwallet.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.ui.setTextDataOrVanish

/**
 * The wallet top-up page: its payment row at the bottom (how the top-up is paid), its submit button and a loader
 * over the page while a call runs. Its form is not in the tree; the page holds only what its observers drive.
 */
class TopUpWalletActivity : AppCompatActivity() {

    private lateinit var binding: PaymentsActivityTopUpWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentsActivityTopUpWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The loader over the page, while a call runs. */
    fun showLoader(show: Boolean) {
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val REQUEST_CHANGE_PAYMENT_METHOD = 9905

        /** A message of the page's (a top-up's outcome), toasted. */
        @JvmStatic
        fun onTextChanged(activity: TopUpWalletActivity, message: String?) {
            if (!message.isNullOrBlank()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /** The bottom payment row tapped: the payments page opens to change how the top-up is paid. */
        @JvmStatic
        fun handleClick(activity: TopUpWalletActivity, view: View?) {
            activity.startActivityForResult(PaymentOptionsUtils.getPaymentsPageIntent(activity), REQUEST_CHANGE_PAYMENT_METHOD)
        }

        /** The payment row at the bottom, shown while the page has a way to pay. */
        @JvmStatic
        fun handleBottomPaymentsData(activity: TopUpWalletActivity, show: Boolean) {
            activity.binding.bottomPaymentsContainer.visibility = if (show) View.VISIBLE else View.GONE
        }

        /** A call of the page's runs (or ends): the loader shows (or goes). */
        @JvmStatic
        fun onActivityFlagChanged(activity: TopUpWalletActivity, loading: Boolean?) {
            activity.showLoader(loading == true)
        }

        /** The method the top-up is paid with, shown in the bottom payment row. */
        @JvmStatic
        fun onPaymentInstrumentChanged(activity: TopUpWalletActivity, paymentInstrument: PaymentInstrument?) {
            activity.binding.paymentMethod.setTextDataOrVanish(
                paymentInstrument?.getDescription() ?: paymentInstrument?.getPaymentMethodType()
            )
        }

        /** The submit button's text (guessed: the binding observers drive the submit button). */
        @JvmStatic
        fun onBindingTextChanged(binding: PaymentsActivityTopUpWalletBinding, text: String?) {
            binding.submit.setText(text)
        }

        /** Whether the submit button takes taps. */
        @JvmStatic
        fun onBindingFlagChanged(binding: PaymentsActivityTopUpWalletBinding, enabled: Boolean?) {
            binding.submit.setButtonEnabled(enabled == true)
        }
    }
}
