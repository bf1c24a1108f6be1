package com.elsavo.app.v2.popup.hppayment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.google.gson.JsonParser

/** The payment page: pays through [viewModel]; a failure shows why, and its retry button tries it again. */
class HPPaymentActivity : BaseHPActivity() {

    val viewModel: HPPaymentVM by lazy { ViewModelProvider(this)[HPPaymentVM::class.java] }

    /** Opened for an order's payment (the redirection's data: its PaymentGuid and Amount), the page pays it at once. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_payment)
        val data = intent?.getStringExtra("data")?.let { JsonParser.parseString(it).asJsonObject }
        viewModel.paymentGuid = data?.get("PaymentGuid")?.asString
        viewModel.amount = data?.get("Amount")?.asString
        paymentController?.let { viewModel.paymentController = it }
        findViewById<View>(R.id.payment_retry_button).setOnClickListener(ViewClickDispatcher(this, 8))
        viewModel.isErrorVisible.observe(this) { findViewById<View>(R.id.payment_error_container).visibility = it.toVisibility() }
        if (savedInstanceState == null && viewModel.paymentGuid != null) viewModel.submitPayment()
    }

    /** The payment failed: the page says why and offers the retry. */
    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
        findViewById<TextView>(R.id.payment_error_text).text = msg
        viewModel.setErrorVisible(true)
    }
}
