package com.application.services.partner.screens.contactdetailszfb.view

/**
 * The OTP typed in the sheet for a role that needs one: the add-staff screen sends the invite from
 * its form with it and the hash made when the sheet opened.
 */
class InviteResultHandler(private val fragment: AddUserFragment) : (String?) -> Unit {
    override fun invoke(otp: String?) {
        if (otp.isNullOrBlank()) return
        val binding = fragment.binding
        val viewModel = fragment.viewModel
        fragment.sendInvite(
            binding?.secondInput?.text.toString(),
            viewModel?.selectedRole?.roleId,
            fragment.countryCode,
            viewModel?.inviteMethod,
            binding?.firstInput?.text.toString(),
            viewModel?.constructHash,
            otp,
        )
    }
}
