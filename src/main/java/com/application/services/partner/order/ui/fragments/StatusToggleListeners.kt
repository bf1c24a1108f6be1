package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.uikit.customviews.BoxDialog

/** Cancel on the online/offline confirmation: the orders screen hears the switch was cancelled. */
internal class StatusToggleCancelListener(private val fragment: OrderFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        fragment.onStatusToggleCancelled()
    }
}

/** OK on the online/offline confirmation of [response] (the switch's [result]): the screen shows the outlet's new status. */
internal class StatusToggleConfirmListener(
    private val fragment: OrderFragment,
    private val result: Resource<Any?>,
    private val response: ResStatusToggleResponse,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        fragment.onResStatusUpdated()
    }
}

/** The confirmation closed, however: the switch shows the status stored for the outlet again. */
internal class StatusToggleDismissListener(private val fragment: OrderFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.updateResStatusView()
    }
}
