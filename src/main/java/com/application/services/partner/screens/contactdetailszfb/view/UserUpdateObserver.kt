package com.application.services.partner.screens.contactdetailszfb.view

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.UserData as LoginUserData
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.uikit.utils.ViewUtils2

/**
 * The profile sheet's user after the contact-details flow changed [value] (the new phone number or email of
 * [userData]): the reloaded record is shown on the sheet; a failed reload is a toast, and the sheet keeps what it had.
 */
class UserUpdateObserver(
    private val sheet: ProfileBottomSheet,
    val value: String?,
    val userData: UserData?,
) : Observer<Resource<LoginUserData?>> {

    override fun onChanged(state: Resource<LoginUserData?>) {
        when (state.status) {
            Resource.Status.SUCCESS -> sheet.showUser(state.data)
            Resource.Status.ERROR -> sheet.context?.let {
                ViewUtils2.showToast(it, state.message ?: it.getString(R.string.something_went_wrong))
            }
            Resource.Status.LOADING -> Unit
        }
    }
}
