/*
 * Binds the contact edit page to an existing view: the toolbar, the profile photo and its edit
 * link, the name, phone and email input fields, the delete and account-delete links, save, and a
 * loading frame. groupEditPhoto is a ConstraintLayout Group, so setting its visibility shows or
 * hides the views it references together. bind resolves every child before building, so a layout
 * lacking any id fails at bind time.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/**
 * Views of fragment_zfbeditcontactdetails: the toolbar, the photo with its edit link (one group), the name, phone
 * and email fields, delete and account-delete links, save, and the loader over the page.
 */
class FragmentZfbeditcontactdetailsBinding(
    private val rootView: View,
    val tbZFBEditContact: Toolbar,
    val ivProfile: ImageView,
    val tvEditProfilePhoto: SushiTextView,
    val groupEditPhoto: Group,
    val etName: SushiTextInputField,
    val etPhone: SushiTextInputField,
    val etEmail: SushiTextInputField,
    val tvDelete: SushiTextView,
    val tvAccountDelete: SushiTextView,
    val btnSave: ZButton,
    val flProgress: FrameLayout,
) : ViewBinding {
    /**
     * Returns the bound view as given, with no cast.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentZfbeditcontactdetailsBinding {
            // Throws NullPointerException with the missing id's resource name, for example when a
            // variant drops tvAccountDelete.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Positional: etName, etPhone and etEmail share a type, as do tvEditProfilePhoto,
            // tvDelete and tvAccountDelete, so a swap within either set would compile.
            return FragmentZfbeditcontactdetailsBinding(
                view, required(R.id.tbZFBEditContact), required(R.id.ivProfile), required(R.id.tvEditProfilePhoto),
                required(R.id.groupEditPhoto), required(R.id.etName), required(R.id.etPhone), required(R.id.etEmail),
                required(R.id.tvDelete), required(R.id.tvAccountDelete), required(R.id.btnSave), required(R.id.flProgress),
            )
        }
    }
}
