/*
 * Routes checked-state changes to the fragment that owns the button. For EditTimeFragment the new
 * state goes to the store as ToggleCopyAction. For UpdateOutletNameLocationFragment it clears the
 * location fields and sets whether the next button is enabled.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.widget.CompoundButton
import com.application.services.partner.support.screens.timings.edittime.action.ToggleCopyAction
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.ui.fragments.BaseFragment

class CheckedChangeDispatcher(private val fragment: BaseFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Fragments of any other type ignore the change.
        when (fragment) {
            is EditTimeFragment -> {
                fragment.getViewModel().run {
                    reduxStore.dispatch(ToggleCopyAction(isChecked, actionUtils))
                }
            }
            is UpdateOutletNameLocationFragment -> {
                fragment.clearLocationFields()
                fragment.binding?.btnNext?.isEnabled = fragment.viewModel.shouldEnableAction(isChecked)
            }
        }
    }
}
