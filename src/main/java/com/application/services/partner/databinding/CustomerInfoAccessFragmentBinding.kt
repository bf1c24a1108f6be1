/*
 * Binds the customer-info access page from a root the caller has already inflated. bind looks up
 * eight child views by id and hands them to the constructor, which keeps them as read-only fields.
 * Any root type is accepted.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Views of customer_info_access_fragment: the toolbar, the info list, its loader and retry view, and the terms and register button below. */
class CustomerInfoAccessFragmentBinding(
    private val rootView: View,
    val tbCxInfoAccess: Toolbar,
    val rvInfo: RecyclerView,
    val pbLoader: ProgressBar,
    val ncv: NoContentView,
    val grpBottom: View,
    val cbTerms: CheckBox,
    val cbSeparator: View,
    val btnRegister: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): CustomerInfoAccessFragmentBinding {
            // Throws a NullPointerException naming the resource, for example the checkbox's id,
            // when the layout lacks that child.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Argument order must match the constructor, because required() takes each view's type
            // from the parameter it fills. A view whose type does not match fails the cast at
            // runtime.
            return CustomerInfoAccessFragmentBinding(
                view, required(R.id.tbCxInfoAccess), required(R.id.rvInfo), required(R.id.pbLoader), required(R.id.ncv),
                required(R.id.grpBottom), required(R.id.cbTerms), required(R.id.cbSeparator), required(R.id.btnRegister),
            )
        }
    }
}
