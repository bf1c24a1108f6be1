package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences

/** The contact-details page (contact-details link): the signed-in user's name, phone and email. */
open class ContactDetailsFragment : BaseFragment(R.layout.fragment_contact_details) {

    val viewModel: ContactDetailsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[ContactDetailsViewModel::class.java]
    }

    /** The page's title and the contact it shows (null when there is none). */
    open fun pageContact(): Pair<Int, UserData?> = R.string.contact_details_title to AppPreferences.getUserData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val (title, contact) = pageContact()
        view.findViewById<TextView>(R.id.contact_page_title).setText(title)
        view.findViewById<TextView>(R.id.contact_name).text = contact?.name ?: getString(R.string.no_contact_details)
        view.findViewById<TextView>(R.id.contact_phone).text = contact?.phone.orEmpty()
        view.findViewById<TextView>(R.id.contact_email).text = contact?.email.orEmpty()
    }
}
