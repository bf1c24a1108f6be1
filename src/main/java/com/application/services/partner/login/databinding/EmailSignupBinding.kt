/*
 * Holds the email signup screen's views, each one passed in to the constructor instead of being
 * looked up by id.
 */
package com.application.services.partner.login.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Views of fragment_email_signup that EmailSignupFragment looks up. */
class EmailSignupBinding(
    val rootView: ConstraintLayout,
    val btnContinue: SushiButton,
    val etEmail: SushiTextInputField,
    val etName: SushiTextInputField,
    val tbEmailSignup: Toolbar,
) : ViewBinding {
    /**
     * Returns the layout passed in as rootView, which is the view ViewBinding expects as the
     * layout's root.
     */
    override fun getRoot(): View = rootView
}
