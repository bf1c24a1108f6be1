package com.application.services.partner.order.utils

import androidx.fragment.app.FragmentManager
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import androidx.lifecycle.LifecycleOwner
import com.application.services.uikit.customviews.BoxDialog

/** The print-failure dialog's select-printer button: offers the paired devices to print on. */
class SelectPrinterListener(
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        BrowseBluetoothDevicesBottomSheet().show(fragmentManager, "BrowseBluetoothDevicesBottomSheet")
    }
}

/** The print-failure dialog's retry button: prints again with the failed attempt's inputs. */
class RetryPrintListener(private val retry: () -> Unit) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) = retry()
}
