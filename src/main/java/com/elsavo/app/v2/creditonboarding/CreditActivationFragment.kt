package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.elsavo.app.databinding.FragmentCreditActivationBinding
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The credit onboarding's activation page: once the credit's terms are accepted ([shouldActivate]) its button asks
 * for the OTP, and the OTP entered ([otp]) turns credit on with the picked plan. Shares the onboarding's model.
 */
class CreditActivationFragment : BaseHPFragment() {

    lateinit var binding: FragmentCreditActivationBinding

    val vm: HPCreditOnboardVM by activityViewModels()

    /** Whether the merchant accepted the credit's terms, so that activating may start. */
    var shouldActivate = false

    /** The OTP as entered. */
    val otp: String
        get() = binding.otpInput.text.toString().trim()

    fun obtainViewModel(): HPCreditOnboardVM = vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditActivationBinding.inflate(inflater, container, false)
        parentFragmentManager.setFragmentResultListener(CreditTermsAndConditionsFragment.RESULT_KEY, this) { _, result ->
            shouldActivate = result.getBoolean("terms_accepted")
        }
        bindViewModel(vm)
        return binding.root
    }
}
