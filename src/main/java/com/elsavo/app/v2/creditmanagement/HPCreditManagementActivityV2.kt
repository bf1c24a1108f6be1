/*
 * Hosts the credit management screen: a back button and a vertical widget list whose rows come
 * from the view model's widgetsLiveData. onCreate wires the views and hands any payment options
 * from the intent to the interactor. It then starts the first load. reloadData and reloadForType
 * start the same load again. Each load runs resumeSuspend on the IO dispatcher in the view model's
 * scope, so the load outlives a configuration change and stops when the view model is cleared.
 */
package com.elsavo.app.v2.creditmanagement

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.application.services.partner.network.socket.ObserverDispatcher
import com.elsavo.app.databinding.ActivityCreditManagementV2Binding
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.widgets.HPWidgetAdapter

import kotlinx.coroutines.launch

class HPCreditManagementActivityV2 : BaseHPActivity() {

    /**
     * The layout is inflated and set as content on the first access, which is the back button line
     * in onCreate after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCreditManagementV2Binding>(
            this,
            R.layout.activity_credit_management_v2
        )
    }
    lateinit var adapter: HPWidgetAdapter
    lateinit var viewModel: HPCreditManagementVM


    /**
     * Neither reload clears the stored payment options, so the network is only queried again when
     * none were stored.
     */
    fun reloadData(reason: String?) {
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.resumeSuspend()
        }
    }

    fun reloadForType(type: String) {
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.resumeSuspend()
        }
    }

    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The number selects which handler the shared listener runs
        binding.backButton.setOnClickListener(OnboardingClickListener(this, 9))
        adapter = HPWidgetAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this)[HPCreditManagementVM::class.java]

        // The number selects which handler the shared observer runs
        viewModel.widgetsLiveData.observe(this, ObserverDispatcher(this, 23))

        // This must come before the launch below so that resumeSuspend finds the options and skips
        // the network fetch.
        intent?.getParcelableExtra<HPPaymentOptionsResponse>("intent_hp_payment_options")?.let {
            viewModel.interactor.paymentOptions = it
        }

        viewModel.viewModelScope.launch (viewModel.ioDispatcher) {
            viewModel.resumeSuspend()
        }

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
