/*
 * Shows the signed-in user's name, phone and email, and opens an editor for them. onViewCreated
 * binds the view, observes the view model's contact LiveData, starts a fetch and sets the edit
 * button's handler. Each emission redraws the page through showContact. showContact and openEdit
 * both take the title and contact from pageContact, so a subclass that overrides it changes what
 * is shown and what is edited together.
 */
package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.q
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.databinding.FragmentContactDetailsBinding
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.model.EditItem
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory

/**
 * The contact-details page (contact-details link): the signed-in user's name, phone and email; its edit button opens
 * the edit page, whose result (a message to show) reloads the page.
 */
open class ContactDetailsFragment : BaseFragment(R.layout.fragment_contact_details) {

    /**
     * Created on first use with an application-context factory; requireContext throws if this runs
     * before the fragment is attached.
     */
    val viewModel: ContactDetailsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[ContactDetailsViewModel::class.java]
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; showContact returns early while it is
     * null.
     */
    var binding: FragmentContactDetailsBinding? = null

    /** The page's title and the contact it shows (null when there is none). */
    open fun pageContact(): Pair<Int, UserData?> = R.string.contact_details_title to viewModel.contactDetails.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactDetailsBinding.bind(view)
        viewModel.contactDetails.observe(viewLifecycleOwner) { showContact() }
        viewModel.fetchContactDetails()
        binding?.contactEdit?.setOnClickListener { openEdit() }
    }

    /** Opens the edit page of the contact shown, listening for its result. */
    open fun openEdit() {
        val (title, shown) = pageContact()
        // With no contact loaded, a tap on edit does nothing.
        val contact = shown ?: return
        activity?.supportFragmentManager?.setFragmentResultListener("result_edit_contact_details", viewLifecycleOwner, q(this, 15))
        // Each pair becomes one EditItem under the contact's userId. It holds the key, the key
        // with its first letter upper-cased as its label (for example "phone" gives "Phone"), and
        // the current value.
        val fields = listOf("name" to contact.name, "phone" to contact.phone, "email" to contact.email)
        (activity as? BaseActivity)?.openFragment(EditContactDetailsFragment.newInstance(EditList(getString(title),
            fields.map { (key, value) -> EditItem(contact.userId, key, key.replaceFirstChar(Char::uppercaseChar), value) })))
    }

    private fun showContact() {
        val binding = binding ?: return
        val (title, contact) = pageContact()
        binding.contactPageTitle.setText(title)
        // With no contact, the name field shows the no-contact text and the phone and email fields
        // stay blank.
        binding.contactName.text = contact?.name ?: getString(R.string.no_contact_details)
        binding.contactPhone.text = contact?.phone.orEmpty()
        binding.contactEmail.text = contact?.email.orEmpty()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not held while the fragment outlives it.
        binding = null
        super.onDestroyView()
    }
}
