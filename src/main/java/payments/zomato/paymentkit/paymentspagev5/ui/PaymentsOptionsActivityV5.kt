package payments.zomato.paymentkit.paymentspagev5.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * The payment options page's screen: its toolbar over PaymentOptionsFragment, opened for the page type, payment
 * and retry flag its opener hands ("page_option_page_type", "payment_method_request", "is_from_retry_flow"); a
 * page opened without a type manages the saved methods.
 */
class PaymentsOptionsActivityV5 : AppCompatActivity() {

    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_options_v5)
        toolbar = findViewById(R.id.options_toolbar)
        setSupportActionBar(toolbar)
        if (savedInstanceState == null) {
            val pageType = intent.getSerializableExtra("page_option_page_type") as? PaymentOptionsPageType
                ?: PaymentOptionsPageType.MANAGE
            val request = intent.getSerializableExtra("payment_method_request") as? PaymentMethodRequest
                ?: PaymentMethodRequest()
            val fragment = PaymentOptionsFragment.getInstance(pageType, request, intent.getBooleanExtra("is_from_retry_flow", false))
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, PaymentOptionsFragment.TAG)
                .commit()
        }
    }

    /** A page the options page's actions opened from this screen (rename, sign-up) answered: the options page hears it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(PaymentOptionsFragment.TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    /** The screen's own toolbar leaves, for the page's toolbar to take its place. */
    fun hideToolBar() {
        toolbar?.visibility = View.GONE
    }
}
