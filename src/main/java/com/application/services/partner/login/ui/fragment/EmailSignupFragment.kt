/*
 * Builds an email signup form from the fragment's view and sends the entered details into the
 * login flow. onViewCreated looks up each required child view and wraps them in
 * EmailSignupBinding. It then prefills the email from the "arg_email" argument and keeps Continue
 * enabled only while the name field has non-blank text. On Continue, the email and name go to
 * OauthLoginHelperImpl when the host activity supplies a login status. Toolbar navigation and
 * system back both return to the "PhoneLoginFragment" back stack entry. The binding is valid only
 * between onViewCreated and onDestroyView.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.login.databinding.EmailSignupBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class EmailSignupFragment : BaseFragment(R.layout.fragment_email_signup) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so code running outside that window sees
     * null.
     */
    var binding: EmailSignupBinding? = null

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Thrown when the layout lacks one of the bound views
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails fast through missingView, and the resource name in the message shows
        // which id is absent.
        val btnContinue = androidx.viewbinding.ViewBindings.findChildViewById<SushiButton>(view, R.id.btnContinue)
            ?: missingView(R.id.btnContinue)
        val etEmail = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextInputField>(view, R.id.etEmail)
            ?: missingView(R.id.etEmail)
        val etName = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextInputField>(view, R.id.etName)
            ?: missingView(R.id.etName)
        // The separator is only checked for presence and is not passed to the binding.
        androidx.viewbinding.ViewBindings.findChildViewById<LineSeparator>(view, R.id.separatorContinue)
            ?: missingView(R.id.separatorContinue)
        val tbEmailSignup = androidx.viewbinding.ViewBindings.findChildViewById<Toolbar>(view, R.id.tbEmailSignup)
            ?: missingView(R.id.tbEmailSignup)
        // The cast requires a ConstraintLayout as the layout root; any other root throws
        // ClassCastException.
        binding = EmailSignupBinding(view as ConstraintLayout, btnContinue, etEmail, etName, tbEmailSignup)

        val email = arguments?.getString("arg_email")
        // The listeners below capture this non-null local rather than the nullable field.
        val currentBinding = binding ?: return
        currentBinding.etEmail.editText!!.setText(email)

        // Enable the button only while the name is not blank
        ViewUtils2.afterTextChanged(currentBinding.etName.editText!!) { name ->
            currentBinding.btnContinue.isEnabled = name.isNotBlank()
        }

        // Auto-focus name field
        view.postDelayed({
            // Runs on the view's handler 300 ms after posting, once this method has already
            // returned.
            currentBinding.etName.editText!!.requestFocus()
        }, 300)

        ViewUtils2.setClickListener(currentBinding.btnContinue) {
            // If the host is not a PhoneLoginActivity, or its status is null, no request is built,
            // but the event below is still tracked.
            val activity = activity as? PhoneLoginActivity
            activity?.merchantAuthLoginStatus?.let { status ->
                val request = com.zomato.loginkit.model.g_2(
                    email.toString(),
                    currentBinding.etName.editText!!.text.toString()
                )
                OauthLoginHelperImpl(status)
                     .a(LoginActionRequest.c_2(request))
            }
            AnalyticsEvent2(
                "email_not_registered_continue_tap",
                arrayOf("source_new_login")
            ).track()
        }

        currentBinding.tbEmailSignup.setNavigationOnClickListener {
            // Flag 0 pops only the entries above "PhoneLoginFragment" and keeps that entry; if no
            // entry has that name, nothing is popped.
            parentFragmentManager.popBackStack("PhoneLoginFragment", 0)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with each new view. It is enabled from the start, so back presses go to it
        // instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack("PhoneLoginFragment", 0)
            }
        })
    }
}
