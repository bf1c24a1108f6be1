/*
 * Binds the OTP entry page to an already-inflated view. It holds the toolbar, the sent-to text,
 * the code field, the resend countdown and button, submit, and the loading frame. bind resolves
 * every child up front and throws on the first absent id, so a half-filled binding never exists.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_otp_verification: the toolbar, where the code went, the code field, the resend countdown and button, submit and the loader. */
class FragmentOtpVerificationBinding(
    private val rootView: View,
    val verifyOtpToolbar: Toolbar,
    val verifyOtpSentText: SushiTextView,
    val verifyOtpCode: EditText,
    val verifyOtpResendText: SushiTextView,
    val verifyOtpResendButton: SushiButton,
    val verifyOtpSubmitButton: ZButton,
    val verifyOtpProgress: FrameLayout,
) : ViewBinding {
    /**
     * The root is returned exactly as given to bind, without a cast.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentOtpVerificationBinding {
            // Each lookup searches the root's descendants by id. Null becomes a
            // NullPointerException naming the id, for example when verifyOtpProgress is missing
            // from a layout variant.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The order must match the constructor. verifyOtpResendText and verifyOtpSentText are
            // both SushiTextView, so swapping them would compile but show the texts in the wrong
            // places.
            return FragmentOtpVerificationBinding(
                view, required(R.id.verifyOtpToolbar), required(R.id.verifyOtpSentText), required(R.id.verifyOtpCode),
                required(R.id.verifyOtpResendText), required(R.id.verifyOtpResendButton), required(R.id.verifyOtpSubmitButton),
                required(R.id.verifyOtpProgress),
            )
        }
    }
}
