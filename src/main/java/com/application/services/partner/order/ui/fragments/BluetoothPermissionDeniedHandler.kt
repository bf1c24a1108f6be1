/*
 * Shows a Bluetooth permission denied error from the order screen; the result code passed in is
 * ignored.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class BluetoothPermissionDeniedHandler(private val fragment: OrderFragment) : Function1<Int, Unit> {

    override fun invoke(result: Int) {
        // Nothing is shown once the fragment is detached from its activity.
        fragment.activity?.let {
            ViewUtils2.showError(it, ResourceUtils2.mContext.resources.getString(R.string.bluetooth_permission_denied))
        }
    }
}
