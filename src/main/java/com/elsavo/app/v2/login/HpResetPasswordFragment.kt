package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.elsavo.app.databinding.FragmentHpResetPasswordBinding
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The forgotten password's last step: a new password for the account the OTP unlocked; once it is set the sign-in's
 * password step comes back.
 */
class HpResetPasswordFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpResetPasswordBinding

    val viewModel: HpResetPasswordVM by lazy { ViewModelProvider(this)[HpResetPasswordVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_reset_password, container, false)
        if (viewModel.phoneNumber == null) viewModel.onArguments(arguments)
        bindViewModel(viewModel)
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        // Submit (the merged ActionClickListener2 case 8) sets the new password; once set, the pages the OTP opened
        // close and the password step signs in with it.
        binding.root.findViewById<View>(R.id.btn_submit).setOnClickListener(ActionClickListener2(8, binding, this))
        viewModel.passwordUpdated.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack(HpPasswordFragment.OTP_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        return binding.root
    }
}
