/*
 * Turns view model events into navigation. Kind 0 opens the emitted fragment through a
 * BaseActivity host; a null value or any other host is ignored. Every other kind sends the value
 * as DialogData under "result_edit_contact_details" and then presses back. The result is set
 * before leaving, so a listener can receive it.
 */
package com.application.services.partner.screens.editcontactdetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.activities.BaseActivity

class FragmentObserver(private val fragment: EditContactDetailsFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                (value as Fragment?)?.let {
                    (fragment.activity as? BaseActivity)?.openFragment(it)
                }
            }

            else -> {
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "result_edit_contact_details",
                    bundleOf("result_arg_dialog_data" to value as DialogData?)
                )
                fragment.activity?.onBackPressed()
            }
        }
    }
}
