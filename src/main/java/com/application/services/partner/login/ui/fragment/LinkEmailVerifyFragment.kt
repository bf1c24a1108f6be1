/*
 * Shows the screen for verifying an email with an OTP. It reads a login hash and a masked email
 * from the fragment arguments, puts the masked email in the heading, and moves focus to the OTP
 * field after a short delay. When the button is tapped, it sends the hash and the entered OTP
 * through an OAuth helper built from the host activity's login status. The view binding only
 * exists between onViewCreated and onDestroyView.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class LinkEmailVerifyFragment : BaseFragment(R.layout.fragment_link_email_verify) {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view alive.
     */
    private var binding: FragmentLinkEmailVerifyBinding? = null
    override fun isAddUserScreen(): Boolean = true

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLinkEmailVerifyBinding.bind(view)
        val loginHash: String? = arguments?.getString("arg_login_hash")
        val maskedEmail: String? = arguments?.getString("arg_masked_email")
        // This local non-null copy is what the delayed runnable and the listeners capture.
        val binding = binding ?: return

        // Runs 300 ms after view creation, not immediately.
        view.postDelayed(FocusOtpRunnable(binding, this), 300L)
        binding.tbLinkEmailVerify.setNavigationOnClickListener(NavigationClickListener(this))
        binding.tvSendOTPHeading.apply {
            // A missing masked email gives an empty string in the formatted heading.
            val otpSubtitle = ResourceUtils2.mContext.resources.getString(R.string.enter_otp_received_on, maskedEmail ?: "")
            text = otpSubtitle
        }
        binding.etOTP.setOnCompleteListener(OtpCompleteListener(binding))
        binding.etOTP.setOnChangeListener(OtpChangeListener(binding, 2))

        // These checks run at tap time. If the host is not a PhoneLoginActivity, or the hash, OTP
        // or login status is null, the tap does nothing and shows no feedback.
        ViewUtils2.setClickListener(binding.btnLinkEmail) {
            val loginActivity = activity as? PhoneLoginActivity
            if (loginActivity == null) return@setClickListener
            if (loginHash == null) return@setClickListener
            val otp = binding.etOTP.otpValue
            if (otp == null) return@setClickListener
            val callback = LoginResultCallback(loginActivity, this)
            val loginStatus = loginActivity.merchantAuthLoginStatus ?: return@setClickListener
            OauthLoginHelperImpl(loginStatus)
                .performAction(LoginActionRequest.VerifyEmailOtp(loginHash, otp, false, callback))
        }
    }

    companion object
}
