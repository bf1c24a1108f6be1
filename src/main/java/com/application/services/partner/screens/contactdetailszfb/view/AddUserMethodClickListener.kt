package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R

/**
 * The add-staff screen's "invite by" link: switches between inviting by phone ("mobile") and by
 * email, showing that field and the link to the other, and checks the form again.
 */
class AddUserMethodClickListener(private val fragment: AddUserFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding ?: return
        val byEmail = fragment.viewModel?.inviteMethod != "email"
        fragment.viewModel?.inviteMethod = if (byEmail) "email" else "mobile"
        binding.headerLayout.visibility = if (byEmail) View.VISIBLE else View.GONE
        binding.footerLayout.visibility = if (byEmail) View.GONE else View.VISIBLE
        binding.firstText.setText(if (byEmail) R.string.add_user_by_phone else R.string.add_user_by_email)
        if (byEmail) fragment.updateSubmitButton(email = binding.firstInput.text?.toString())
        else fragment.updateSubmitButton(mobile = binding.secondInput.text?.toString())
    }
}
