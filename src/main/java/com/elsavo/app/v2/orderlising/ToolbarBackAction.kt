/*
 * Invoking this function object hides the toolbar, then forwards to the host activity's back
 * handling. It does nothing further when the fragment is detached.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.hpuikit.utilities.hide
import com.elsavo.app.utility.HPToolbarView

class ToolbarBackAction(
    val toolbar: HPToolbarView,
    val fragment: HPOrderListingFragment
) : () -> Unit {
    override fun invoke() {
        toolbar.hide()

        fragment.activity?.onBackPressed()
    }
}
