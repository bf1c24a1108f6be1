package com.application.services.partner.ui.viewinteractions

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

/**
 * A fragment that click-action handlers show dialogs through and observe with.
 */
interface FragmentHost {
    fun showDialog(dialogFragment: DialogFragment)

    fun getLifecycleOwner(): LifecycleOwner
}
