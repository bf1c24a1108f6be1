/*
 * Binds one role row: the row's ConstraintLayout root, its title and its radio. The root is
 * exposed as roleContainer and is also what getRoot returns. bind casts the view, then looks up
 * role_name and role_radio in that order, throwing a NullPointerException naming the first one
 * missing.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

/** A role row of the add-staff screen (view_select_user_role): the role's title and its radio. */
class ViewSelectUserRoleBinding(
    val roleContainer: ConstraintLayout,
    val roleName: SushiTextView,
    val roleRadio: SushiRadioButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = roleContainer

    companion object {
        fun bind(view: View): ViewSelectUserRoleBinding {
            // Returns Nothing, so it can sit on the right of ?: and each argument still types as
            // non-null.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast runs first, then role_name, then role_radio, so a missing title is reported
            // even if the radio is also absent.
            return ViewSelectUserRoleBinding(
                view as ConstraintLayout,
                ViewBindings.findChildViewById(view, R.id.role_name) ?: missing(R.id.role_name),
                ViewBindings.findChildViewById(view, R.id.role_radio) ?: missing(R.id.role_radio),
            )
        }
    }
}
