/*
 * Supplies fragment-specific rules to a view-binding property: which lifecycle owner the binding
 * follows, and when a view counts as present.
 */
package com.application.services.partner.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingDelegate<F : Fragment, T : ViewBinding>(
    val viewRequired: Boolean,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit,
) : FragmentViewBindingProperty<F, T>(viewBinder, onViewDestroyed) {
    override fun getLifecycleOwner(thisRef: Any): LifecycleOwner {
        val fragment = thisRef as Fragment
        // Without a view, the fragment itself is the owner. Once a view exists, its view lifecycle
        // is used instead.
        var viewLifecycleOwner = fragment as LifecycleOwner
        if (fragment.view != null) {
            viewLifecycleOwner = try {
                fragment.viewLifecycleOwner
            } catch (e: IllegalStateException) {
                error("Fragment doesn't have view associated with it or the view has been destroyed")
            }
        }
        return viewLifecycleOwner
    }

    override fun isViewAvailable(thisRef: Any): Boolean {
        val fragment = thisRef as Fragment
        // Always true when viewRequired is false. A DialogFragment shown as a dialog needs its
        // dialog; other fragments need their view.
        return !viewRequired ||
            if (fragment is DialogFragment && fragment.showsDialog)
                fragment.dialog != null
            else
                fragment.view != null
    }
}
