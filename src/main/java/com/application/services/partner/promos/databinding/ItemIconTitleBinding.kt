/*
 * Binds an already-inflated view as an icon-and-title item. It treats the given view as the
 * ConstraintLayout root, then requires an end icon and a title among its descendants. A missing
 * child stops binding with a NullPointerException that names the missing ID.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ItemIconTitleBinding(
    private val rootView: ConstraintLayout,
    val clLayout: ConstraintLayout,
    val ivEndIcon: SushiIconTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object{
        @JvmStatic
        fun bind(rootView: View): ItemIconTitleBinding {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException even when both children exist.
            val clLayout = rootView as ConstraintLayout
            val ivEndIcon = ViewBindings.findChildViewById<SushiIconTextView>(rootView, R.id.ivEndIcon)
            if (ivEndIcon != null)
            {
                val tvTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvTitle)
                if (tvTitle != null)
                {
                    // The same object fills both rootView and clLayout, so getRoot() and clLayout
                    // always refer to one view.
                    return ItemIconTitleBinding(clLayout, clLayout, ivEndIcon, tvTitle)
                }
                else
                {
                    val missingId: String = rootView.resources.getResourceName(R.id.tvTitle)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
            else
            {
                // ivEndIcon is checked first, so if both children are missing, only ivEndIcon
                // appears in the message.
                val missingId: String = rootView.resources.getResourceName(R.id.ivEndIcon)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }
}
