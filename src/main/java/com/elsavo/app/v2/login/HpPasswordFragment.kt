package com.elsavo.app.v2.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpPasswordBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.model.AppUtils
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The sign-in's password step for [HpPasswordVM.phoneNumber] (argument "phone_number"): the password entered signs
 * in, and the page's host closes signed in; a too-short password is refused on the page.
 */
class HpPasswordFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpPasswordBinding

    val viewModel: HpPasswordVM by lazy { ViewModelProvider(this)[HpPasswordVM::class.java] }

    val minPasswordLength: Int = AppUtils.MIN_PASSWORD_LENGTH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpPasswordBinding.inflate(inflater, container, false)
        if (viewModel.phoneNumber == null) viewModel.phoneNumber = arguments?.getString("phone_number")
        val textListener = PasswordTextListener(this)
        binding.passwordInput.doAfterTextChanged { textListener(it?.toString().orEmpty()) }
        bindViewModel(viewModel)
        // Sign in (the merged hpuikit ClickDispatcher case 8) or have an OTP sent to reset the password (the utilities group's case 27).
        binding.root.findViewById<View>(R.id.btn_login).setOnClickListener(ClickDispatcher(8, binding, this))
        binding.root.findViewById<View>(R.id.tv_forgot_password)
            .setOnClickListener(com.elsavo.app.hpuikit.utilities.ClickDispatcher(this, 27))
        // Or sign in with an OTP (the merged ViewClickRouter case 26): the OTP page hands the OTP typed back here.
        binding.root.findViewById<View>(R.id.tv_login_with_otp).setOnClickListener(ViewClickRouter(this, 26))
        parentFragmentManager.setFragmentResultListener(HPValidateOTPFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            if (result.getString("source") == "sign_in") viewModel.login(result.getString("phone_number").orEmpty(), null, result.getString("otp"))
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error -> showError(error?.error?.message ?: return@observe) }
        val replayedRequest = viewModel.loginRequest.value
        viewModel.loginRequest.observe(viewLifecycleOwner) { request ->
            if (request === replayedRequest) return@observe
            val (phone, password) = request
            viewModel.login(phone, password)
        }
        // The OTP sent opens its page (forgot password: its reset follows, and the step comes back to sign in).
        viewModel.otpSent.observe(viewLifecycleOwner) { source ->
            val args = bundleOf("source" to source, "phone_number" to viewModel.phoneNumber)
            val otpPage = HPValidateOTPFragment().apply { arguments = args }
            parentFragmentManager.beginTransaction().replace(android.R.id.content, otpPage).addToBackStack(OTP_STACK).commit()
        }
        viewModel.loginResult.observe(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        return binding.root
    }

    /** Shows [message] under the password field. */
    fun showError(message: String) {
        binding.passwordError.text = message
        binding.passwordError.visibility = View.VISIBLE
    }

    /** Typing clears the last error. */
    fun onPasswordTextChanged(text: String) {
        binding.passwordError.visibility = View.GONE
    }

    companion object {
        /** The back stack entry of the pages an OTP sent from this step opened. */
        const val OTP_STACK = "hp_password_otp"

        fun newInstance(phoneNumber: String) = HpPasswordFragment().apply { arguments = bundleOf("phone_number" to phoneNumber) }
    }
}
