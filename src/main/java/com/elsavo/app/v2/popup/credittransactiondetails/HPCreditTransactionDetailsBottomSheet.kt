package com.elsavo.app.v2.popup.credittransactiondetails

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** A credit transaction's details sheet: its documents download through [viewModel]; its button hands its action back. */
class HPCreditTransactionDetailsBottomSheet : BaseHPBottomSheetFragment() {

    val viewModel: HPCreditTransactionDetailsVM by lazy { ViewModelProvider(this)[HPCreditTransactionDetailsVM::class.java] }
}
