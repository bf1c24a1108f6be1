package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.core.view.forEach
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.screens.contactdetailszfb.data.ContactRoleItem

/**
 * A role row of the add-staff screen: picks its role, the only checked row, and checks the form
 * again with the field in use.
 */
class RoleSelectionClickListener(
    private val fragment: AddUserFragment,
    private val row: ViewSelectUserRoleBinding,
    private val role: ContactRoleItem?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding ?: return
        binding.listContainer.forEach { ViewSelectUserRoleBinding.bind(it).roleRadio.isChecked = false }
        row.roleRadio.isChecked = true
        fragment.viewModel?.selectedRole = role
        if (fragment.viewModel?.inviteMethod == "email") fragment.updateSubmitButton(email = binding.firstInput.text?.toString())
        else fragment.updateSubmitButton(mobile = binding.secondInput.text?.toString())
    }
}
