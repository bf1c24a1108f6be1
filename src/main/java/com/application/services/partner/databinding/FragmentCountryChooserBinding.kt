/*
 * Creates the country chooser's views. inflate builds fragment_country_chooser, attaches it to
 * parent on request, and resolves the list, the search box and the toolbar under a
 * ConstraintLayout root, throwing a NullPointerException that names any id it cannot find.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of fragment_country_chooser: the toolbar, the search box and the list of countries. */
class FragmentCountryChooserBinding(
    private val rootView: ConstraintLayout,
    val list: RecyclerView,
    val searchView: SearchView,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCountryChooserBinding {
            // Inflating with attachToRoot false makes the returned view the chooser's own root,
            // which the cast below needs.
            val view = inflater.inflate(R.layout.fragment_country_chooser, parent, false)
            // With a null parent and attachToParent true, the view is added nowhere.
            if (attachToParent) parent?.addView(view)
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments run list, searchView, toolbar, matching the constructor.
            return FragmentCountryChooserBinding(view as ConstraintLayout, required(R.id.list), required(R.id.searchView), required(R.id.toolbar))
        }
    }
}
