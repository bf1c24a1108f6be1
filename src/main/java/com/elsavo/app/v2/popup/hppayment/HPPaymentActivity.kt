package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPActivity

/** The payment page: pays through [viewModel]; its close button sends the payment, its retry button tries it again. */
class HPPaymentActivity : BaseHPActivity() {

    val viewModel: HPPaymentVM by lazy { ViewModelProvider(this)[HPPaymentVM::class.java] }
}
