package com.application.services.partner.screens.contactdetailszfb.view

import androidx.camera.camera2.internal.q
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.data.EditableFields
import com.application.services.partner.screens.contactdetailszfb.data.PhoneDetails
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.ui.activities.BaseActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter

/** The contact-details page of the contact-details-v2 link and the notifications' prompt. */
class ManageContactDetailsFragment : ContactDetailsFragment() {

    /** The page's contact rows; a removed contact's row goes from it. Nothing sets it yet (the page shows one contact). */
    var adapter: RendererAdapter<*>? = null

    /** Opens the v2 edit page of the signed-in user's own contact, listening for its result. */
    override fun openEdit() {
        val contact = viewModel.contactDetails.value ?: return
        activity?.supportFragmentManager?.setFragmentResultListener(ZFBEditContactDetailsFragment.TAG, viewLifecycleOwner, q(this, 16))
        val phone = contact.phone?.let { PhoneDetails("91", "+91", it) }
        val editable = EditableFields(name = true, phone = true, email = true, profilePhoto = true)
        (activity as? BaseActivity)?.openFragment(ZFBEditContactDetailsFragment.newInstance(
            UserData(contact.userId, contact.email, phone, contact.name, contact.profileImage, isSelf = true, canBeDeleted = false, editableFields = editable)))
    }

    companion object {
        fun newInstance() = ManageContactDetailsFragment()
    }
}
