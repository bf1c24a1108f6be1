/*
 * Routes a dialog's key events to one of several dialog fragments, picking the branch from the
 * integer type given at construction. Each branch casts owner to the class it expects, so a
 * mismatched owner and type throw ClassCastException on the first key event that reaches that
 * cast. Returning true consumes the key; returning false lets the dialog run its own back
 * handling.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.HPModalPopup
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

class DialogKeyListener(private val owner: DialogFragment, private val type: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (type) {
            0 -> {
                // Type 0 passes back key-down to the container, and the result of handleBackPress
                // is returned as this method's result; any other key or action passes through.
                val container = owner as ResStatusToggleBottomSheetContainer
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    container.handleBackPress()
                } else {
                    false
                }
            }

            1 -> {
                // Only the key code is checked, so this block runs for both key-down and key-up of
                // a back press, and back is always consumed, even when the popup stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    val popup = owner as HPModalPopup
                    val args = popup.arguments
                    // With the flag set, back acts like the cancel action: the popup is dismissed
                    // first, then its cancel listener is given the popup's view.
                    if (args != null && args.getBoolean("type_message_show_dismiss_cta")) {
                        popup.dismiss()
                        popup.cancelListener?.onClick(popup.getView())
                    }
                    true
                } else {
                    // Do nothing
                    false
                }
            }

            2 -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    val popup = owner as HPDeliverySlotsPopup
                    val args = popup.arguments
                    // A soft-update popup finishes its whole activity on back; without the flag,
                    // back is swallowed and nothing closes.
                    if (args != null && args.getBoolean("type_message_is_soft_update")) {
                        val activity = popup.getActivity()
                        activity?.finish()
                    }
                    true
                } else {
                    // Do nothing
                    false
                }
            }

            else -> {
                // This branch runs on back key-down only, so onBackKeyPressed is called once per
                // press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    val popup = owner as HPSuccessPopup
                    popup.onBackKeyPressed()
                    // Returning false after notifying the popup lets the dialog's default back
                    // handling still run.
                    false
                } else {
                    // Do nothing
                    false
                }
            }
        }
    }
}
