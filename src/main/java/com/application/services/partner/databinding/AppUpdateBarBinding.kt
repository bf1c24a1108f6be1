/*
 * Wraps a ConstraintLayout update bar as a ViewBinding. bind() checks that the bar holds its
 * update button and update text, throws a NullPointerException naming the first missing ID, and
 * keeps only the root.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

class AppUpdateBarBinding(
    val rootView: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): AppUpdateBarBinding {
            // The cast comes before the lookups, so a root of any other type fails with
            // ClassCastException before any child is checked.
            val rootView = view as ConstraintLayout

            // The child views are only checked for presence; they are not kept.
            ViewBindings.findChildViewById<SushiButton>(view, R.id.updateAppBtn)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.updateAppBtn)}")

            ViewBindings.findChildViewById<SushiTextView>(view, R.id.updateText)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.updateText)}")

            return AppUpdateBarBinding(rootView)
        }
    }
}
