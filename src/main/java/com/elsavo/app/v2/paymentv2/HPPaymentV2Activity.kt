package com.elsavo.app.v2.paymentv2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/** The payment page: its button opens what the payment's action names; its close button ends it. */
class HPPaymentV2Activity : BaseHPActivity() {

    lateinit var viewModel: HPPaymentV2VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPPaymentV2VM::class.java]
        setContentView(R.layout.activity_hp_payment_v2)
    }
}
