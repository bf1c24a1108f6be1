/*
 * Shows a child fragment from the given fragment. Bottom sheet dialogs are shown through its child
 * fragment manager, tagged with their class's canonical name; any other fragment goes to
 * openFragment.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowFragmentAction(private val fragment: GrowthCentreGovCmDetailsFragment) : (Fragment) -> Unit {
    override fun invoke(child: Fragment) {
        if (child is BottomSheetDialogFragment)
            child.show(fragment.childFragmentManager, child.javaClass.canonicalName)
        else
            fragment.openFragment(child)
    }
}
