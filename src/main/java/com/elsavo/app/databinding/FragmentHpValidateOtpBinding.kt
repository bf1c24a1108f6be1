/*
 * Typed views of the OTP validation step in the view-binding style. inflate inflates the layout
 * and passes its root to bind. bind looks up each child by id and throws at once if one is
 * missing, so a returned binding always holds all six views. The layout's root must be a
 * LinearLayout, since bind casts it.
 */
package com.elsavo.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.elsavo.app.utility.Pinview

/** Binding of fragment_hp_validate_otp: back icon, title, the OTP places, the wrong-OTP error, resend and submit. */
class FragmentHpValidateOtpBinding(
    val rootView: LinearLayout,
    val backIcon: ImageView,
    val titleText: TextView,
    val otpPinView: Pinview,
    val errorText: TextView,
    val resendButton: TextView,
    val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHpValidateOtpBinding {
            // Inflates without attaching and adds the root afterwards, because attaching inside
            // inflate would return the parent, not the layout's own root. With a null parent and
            // attachToParent true, nothing is attached.
            val root = inflater.inflate(R.layout.fragment_hp_validate_otp, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentHpValidateOtpBinding {
            // The result type follows the constructor parameter being filled, so
            // find(R.id.otp_pin_view) yields a Pinview. A missing id throws with the resource's
            // name, which makes the failure readable.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return FragmentHpValidateOtpBinding(
                rootView as LinearLayout,
                find(R.id.back_icon),
                find(R.id.otp_title_text),
                find(R.id.otp_pin_view),
                find(R.id.otp_error_text),
                find(R.id.otp_resend_button),
                find(R.id.otp_action_button),
            )
        }
    }
}
