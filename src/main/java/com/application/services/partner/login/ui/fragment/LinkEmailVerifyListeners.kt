package com.application.services.partner.login.ui.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.zomato.loginkit.callbacks.AuthCallback

/** Puts the cursor in the code field and opens the keyboard for it. */
class FocusOtpRunnable(private val binding: FragmentLinkEmailVerifyBinding, private val fragment: LinkEmailVerifyFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        binding.etOTP.requestFocus()
        val imm = binding.etOTP.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.etOTP, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** The toolbar's back arrow: back to the email step. */
class NavigationClickListener(private val fragment: LinkEmailVerifyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** A full code enables the button that verifies it. */
class OtpCompleteListener(private val binding: FragmentLinkEmailVerifyBinding) : (String) -> Unit {
    override fun invoke(code: String) {
        binding.btnLinkEmail.isEnabled = true
    }
}

/** Editing the code keeps the button enabled only while the code is complete. */
class OtpChangeListener(private val binding: FragmentLinkEmailVerifyBinding, private val kind: Int) : (String) -> Unit {
    override fun invoke(code: String) {
        binding.btnLinkEmail.isEnabled = code.length == binding.etOTP.otpLength
    }
}

/**
 * The code check's progress: the button waits while the check runs; a refused code is cleared so
 * the merchant can type the right one (the host says why). A good code signs in through the host.
 */
class LoginResultCallback(private val activity: PhoneLoginActivity, private val fragment: LinkEmailVerifyFragment) : AuthCallback {
    private val binding get() = fragment.view?.let { FragmentLinkEmailVerifyBinding.bind(it) }

    override fun onStart() {
        binding?.btnLinkEmail?.isEnabled = false
    }

    override fun onSuccess() = Unit

    override fun onFailure(message: String?, code: String?) {
        if (activity.isFinishing) return
        binding?.etOTP?.text?.clear()
    }
}
