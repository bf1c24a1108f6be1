package com.application.services.partner.screens.contactdetails

import com.application.services.partner.R
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.utils.AppPreferences

/** The important-contacts page: the outlet's account manager, as its details came with the outlet. */
class ImportantContactsFragment : ContactDetailsFragment() {

    override fun pageContact(): Pair<Int, UserData?> = R.string.important_contacts_title to
        AppPreferences.getRestaurant()?.amDetails?.let { UserData(it.id, it.name, it.email, it.phoneNumber) }

    companion object {
        fun newInstance() = ImportantContactsFragment()
    }
}
