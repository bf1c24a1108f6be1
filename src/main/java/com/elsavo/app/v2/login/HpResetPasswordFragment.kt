package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpResetPasswordBinding
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The forgotten password's last step: a new password for the account the OTP unlocked; the page closes once it is
 * set.
 */
class HpResetPasswordFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpResetPasswordBinding

    val viewModel: HpResetPasswordVM by lazy { ViewModelProvider(this)[HpResetPasswordVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_reset_password, container, false)
        if (viewModel.phoneNumber == null) viewModel.onArguments(arguments)
        bindViewModel(viewModel)
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        viewModel.passwordUpdated.observe(viewLifecycleOwner) { activity?.finish() }
        return binding.root
    }
}
