/*
 * Wraps a list's search header and reaches its EditText through a getter that searches on every
 * read.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** A list's search bar (layout layout_filter_header): its text field. */
class LayoutFilterHeaderBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val cSearchBar: EditText get() = rootView.findViewById(R.id.cSearchBar)

    companion object {
        // Only stores the view, so no lookup happens at bind.
        fun bind(view: View) = LayoutFilterHeaderBinding(view)
    }
}
