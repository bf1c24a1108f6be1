/*
 * Binds the contact details page from an inflated root. bind resolves six children by id and fails
 * with a NullPointerException naming the first one that is absent.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of fragment_contact_details: the page's title, the contact's name, phone and email, its edit button, and the loader over the page. */
class FragmentContactDetailsBinding(
    private val rootView: View,
    val contactPageTitle: TextView,
    val contactName: TextView,
    val contactPhone: TextView,
    val contactEmail: TextView,
    val flProgress: FrameLayout,
    val contactEdit: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentContactDetailsBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Layout ids are snake_case, such as contact_page_title, while fields are camelCase.
            // Each argument's position, not its name, decides which field it fills, so
            // contact_edit goes last, after flProgress.
            return FragmentContactDetailsBinding(
                view, required(R.id.contact_page_title), required(R.id.contact_name), required(R.id.contact_phone),
                required(R.id.contact_email), required(R.id.flProgress), required(R.id.contact_edit),
            )
        }
    }
}
