package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter

/** The contact-details page of the contact-details-v2 link and the notifications' prompt. */
class ManageContactDetailsFragment : ContactDetailsFragment() {

    /** The page's contact rows; a removed contact's row goes from it. Nothing sets it yet (the page shows one contact). */
    var adapter: RendererAdapter<*>? = null

    companion object {
        fun newInstance() = ManageContactDetailsFragment()
    }
}
