/*
 * Handles touches on a reason's text field. When the finger lifts while the field is unfocused, it
 * reports the tap to the holder's listener twice. Afterwards it gives the field focus if the
 * reason is editable.
 */
package com.elsavo.app.v2.viewholders

import android.view.MotionEvent
import android.view.View
import com.elsavo.app.databinding.AdapterHpItemDeleteAccountBinding
import com.elsavo.app.v2.beans.Reason

class ReasonTouchListener(val holder: ReasonViewHolder, val reason: Any?) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        with(holder) {
            if (event.action == MotionEvent.ACTION_UP) {
                binding as AdapterHpItemDeleteAccountBinding
                // Both callbacks carry the same position and reason, the reason action first, then
                // the button action. A tap on an already focused field sends neither.
                if ((binding.reasonsEt.hasFocus().not())) {
                    listener?.onItemClick(
                        absoluteAdapterPosition,
                        "action_delete_account_reason",
                        reason
                    )
                    listener?.onItemClick(
                        absoluteAdapterPosition,
                        "action_delete_account_button",
                        reason
                    )
                }
                // Posted so that focus is requested after the current touch event is handled.
                binding.reasonsEt.post {
                    if ((reason as? Reason)?.isEditable == true) {
                        v.requestFocus()
                    }
                }
            }
        }
        // Returning true consumes every event, so the EditText's own touch handling never runs and
        // focus comes only from the posted request.
        return true
    }
}
