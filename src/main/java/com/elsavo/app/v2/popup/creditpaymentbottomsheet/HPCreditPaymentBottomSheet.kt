package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** The credit bill's payment sheet: its pay button posts the payment's action through [viewModel]; its close button dismisses it. */
class HPCreditPaymentBottomSheet : BaseHPBottomSheetFragment() {

    val viewModel: HPCreditPaymentVM by lazy { ViewModelProvider(this)[HPCreditPaymentVM::class.java] }
}
