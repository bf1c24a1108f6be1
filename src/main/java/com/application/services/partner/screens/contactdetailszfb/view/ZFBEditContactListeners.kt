package com.application.services.partner.screens.contactdetailszfb.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.showDisplayToast

/** The delete dialog's confirm: the contact is taken off the outlet. */
class DeleteUserConfirmListener(private val fragment: ZFBEditContactDetailsFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        fragment.viewModel?.deleteUser()
    }
}

/** The delete dialog's cancel: the dialog closes. */
class DeleteUserCancelListener(
    @Suppress("UNUSED_PARAMETER") fragment: ZFBEditContactDetailsFragment,
    private val dialog: BoxDialog,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        dialog.dismiss()
    }
}

/** The account-deletion dialog's confirm: the dialog closes and the user's own account is closed. */
class AccountDeleteConfirmListener(private val fragment: ZFBEditContactDetailsFragment, private val dialog: BoxDialog) :
    BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        dialog.dismiss()
        fragment.viewModel?.deleteAccount()
    }
}

/** The name field: save is offered once the name is a new, non-blank one. */
class NameTextChangedCallback(private val fragment: ZFBEditContactDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString()?.trim().orEmpty()
        fragment.binding?.btnSave?.isEnabled = name.isNotEmpty() && name != fragment.viewModel?.userData?.name
    }
}

/** The save button: the contact takes the typed name. */
class SaveClickListener(private val fragment: ZFBEditContactDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val name = fragment.binding?.etName?.editText?.text?.toString()?.trim().orEmpty()
        if (name.isNotEmpty()) fragment.viewModel?.updateName(name)
    }
}

/**
 * The phone or email field's verification ([kind] 0, the page's only one): the loader shows while the
 * second factor starts; started, the code page opens for [entity] with the contact, as a page opened
 * from this one; refused, the server's message shows.
 */
class ContactVerificationObserver(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: ZFBEditContactDetailsFragment,
    private val entity: String,
) : Observer<Resource<InitiateSFAResponse>> {
    override fun onChanged(value: Resource<InitiateSFAResponse>) {
        fragment.viewModel?.loadingLiveData?.value = value.status == Resource.Status.LOADING
        when (value.status) {
            Resource.Status.SUCCESS -> fragment.addFragment(
                SFAFragment.newInstance(
                    value.data, entity, fragment.viewModel?.userData, ZFBEditContactDetailsFragment::class.java.canonicalName,
                )
            )
            Resource.Status.ERROR -> fragment.context?.let { showDisplayToast(R.color.sushi_merchant_grey_800, it, value.message) }
            else -> Unit
        }
    }
}
