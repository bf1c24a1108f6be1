/*
 * Gives the sign-in screen its views by id through a plain ViewBinding over the inflated root.
 */
package com.elsavo.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** The supplies sign-in page (activity_login): phone and password fields with their error texts, and its taps. */
class ActivityLoginBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each getter searches the view tree again on every read and nothing is cached, so keep a
     * local when one view is used several times.
     */
    val loginEmailEditText: EditText get() = rootView.findViewById(R.id.login_email_edit_text)
    val loginEmailErrorText: TextView get() = rootView.findViewById(R.id.login_email_error_text)
    val loginPasswordEditText: EditText get() = rootView.findViewById(R.id.login_password_edit_text)
    val loginPasswordErrorText: TextView get() = rootView.findViewById(R.id.login_password_error_text)
    val loginSubmit: View get() = rootView.findViewById(R.id.login_submit)
    val loginSignUp: View get() = rootView.findViewById(R.id.login_sign_up)
    val loginBackToHome: View get() = rootView.findViewById(R.id.login_back_to_home)

    companion object {
        // Inflates with no parent and without attaching, so the layout root gets no LayoutParams
        // from a parent here.
        fun inflate(inflater: LayoutInflater) = ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false))
    }
}
