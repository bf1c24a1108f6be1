/*
 * Holds the link-email verification screen's views, found by id when bind is called on the
 * inflated layout.
 */
package com.application.services.partner.login.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_link_email_verify. */
class FragmentLinkEmailVerifyBinding(
    val rootView: ConstraintLayout,
    val btnLinkEmail: SushiButton,
    val etOTP: CustomOtpView,
    val tbLinkEmailVerify: Toolbar,
    val tvSendOTPHeading: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The view passed in must be the layout's root ConstraintLayout, since the cast throws a
         * ClassCastException for any other view.
         */
        fun bind(view: View): FragmentLinkEmailVerifyBinding {
            // Looks the id up among the view's descendants and throws with the resource name when
            // it is missing, so a layout that lacks a view fails at bind time.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments follow the constructor's order: the root, the button, the OTP field,
            // the toolbar and the heading.
            return FragmentLinkEmailVerifyBinding(
                view as ConstraintLayout,
                required(R.id.btnLinkEmail),
                required(R.id.etOTP),
                required(R.id.tbLinkEmailVerify),
                required(R.id.tvSendOTPHeading),
            )
        }
    }
}
