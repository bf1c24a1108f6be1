/*
 * Turns an inflated time-selector sheet into typed fields. bind checks every child id once and
 * fails at once if one is missing. It passes the stepper panel's view to
 * PrepTimeStepperBinding.bind, so the nested panel gets a binding of its own.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Views of bottom_sheet_time_selector: the preset buttons, the step up/down panel and Done. */
class BottomSheetTimeSelectorBinding(
    val rootView: LinearLayout,
    val timeButtonsList: RecyclerView,
    val viewTimeUpDownPanel: PrepTimeStepperBinding,
    val btnDone: SushiButton,
) : ViewBinding {
    /**
     * Gives back the LinearLayout passed in at construction; no lookup happens here.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): BottomSheetTimeSelectorBinding {
            // Searches the root's children for the id and throws NullPointerException carrying the
            // resource name if none has it. A mismatched layout therefore fails inside bind, not
            // on first use.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return BottomSheetTimeSelectorBinding(
                view as LinearLayout,
                required(R.id.timeButtonsList),
                PrepTimeStepperBinding.bind(required(R.id.viewTimeUpDownPanel)),
                required(R.id.btnDone),
            )
        }
    }
}
