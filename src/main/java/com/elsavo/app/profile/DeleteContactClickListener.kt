package com.elsavo.app.profile

import android.view.View
import com.elsavo.app.v2.beans.OutletContactInfo

/** A contact row's delete button on the outlet edit page: the number leaves the page's list. */
class DeleteContactClickListener(
    private val fragment: HPEditOutletFragment,
    private val contact: OutletContactInfo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.deleteContact(contact)
    }
}
