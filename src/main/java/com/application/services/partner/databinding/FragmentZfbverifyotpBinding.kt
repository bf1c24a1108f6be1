/*
 * Binds the second OTP page to an existing view: the toolbar, the sent-to text, an OtpEditText for
 * the code, the resend countdown and button, the security note and continue. Every child is
 * required, and bind throws on the first missing one.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.customviews.betterotp.OtpEditText
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_zfbverifyotp: the toolbar, where the code went, the code field, the resend countdown and button, the security note and continue. */
class FragmentZfbverifyotpBinding(
    private val rootView: View,
    val tbZFBVerifyOTP: Toolbar,
    val tvSentOTP: SushiTextView,
    val etOTP: OtpEditText,
    val tvResendCode: SushiTextView,
    val btnResendOTP: SushiButton,
    val tvSecurity: SushiTextView,
    val btnContinue: ZButton,
) : ViewBinding {
    /**
     * The root is returned as passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentZfbverifyotpBinding {
            // Each call searches view's descendants. Null is turned into a NullPointerException
            // that names the id.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // tvSentOTP, tvResendCode and tvSecurity are all SushiTextView, so only their order
            // keeps them in their own fields.
            return FragmentZfbverifyotpBinding(
                view, required(R.id.tbZFBVerifyOTP), required(R.id.tvSentOTP), required(R.id.etOTP), required(R.id.tvResendCode),
                required(R.id.btnResendOTP), required(R.id.tvSecurity), required(R.id.btnContinue),
            )
        }
    }
}
