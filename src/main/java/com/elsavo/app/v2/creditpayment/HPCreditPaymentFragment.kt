package com.elsavo.app.v2.creditpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.application.services.partner.R
import com.elsavo.app.databinding.PaymentOptionsBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.creditmanagement.HPCreditManagementVM

/** The supplies module's credit bill payment page: the payment options and the pay-bill bar. */
class HPCreditPaymentFragment : BaseHPFragment() {

    lateinit var binding: PaymentOptionsBinding

    /** The credit management screen's model (the page's payment options are its own; a guess, as HPCreditFragment's). */
    val viewModel: HPCreditManagementVM by lazy { ViewModelProvider(requireActivity())[HPCreditManagementVM::class.java] }

    /** The payment options' adapter; the page's rows are submitted to it. One set once the view is made goes to the list too. */
    var adapter: ListAdapter<*, *>? = null
        set(value) { field = value; if (::binding.isInitialized) binding.paymentOptionsRv.adapter = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_credit_payment, container, false)
        binding.paymentOptionsRv.layoutManager = LinearLayoutManager(inflater.context)
        binding.paymentOptionsRv.adapter = adapter
        return binding.root
    }
}
