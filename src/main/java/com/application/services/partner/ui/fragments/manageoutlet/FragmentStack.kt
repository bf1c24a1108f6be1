package com.application.services.partner.ui.fragments.manageoutlet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [fragment] in this screen's place in [fragmentManager]; back returns to this screen. A pager's
 * page has no place of its own: it stands in that of the screen holding the pager.
 */
fun Fragment.pushFragment(fragment: Fragment, fragmentManager: FragmentManager, tag: Int) {
    val place = if (id != 0) this else FragmentManager.findFragment(requireView().parent as View)
    (if (place === this) fragmentManager else place.parentFragmentManager).beginTransaction()
        .replace(place.id, fragment, tag.toString()).addToBackStack(tag.toString()).commit()
}
