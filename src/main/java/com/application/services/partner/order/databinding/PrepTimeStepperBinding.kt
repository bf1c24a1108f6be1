/*
 * Binds a preparation time stepper: step add and reduce text views, a time value, a title and a
 * submit button. bind checks nine child IDs in order, keeps five of them with the root, and throws
 * at the first one missing.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class PrepTimeStepperBinding(
    val rootView: ConstraintLayout,
    val submitButton: ZButton,
    val prepTitleText: SushiTextView,
    val stepAddText: TextView,
    val stepReduceText: TextView,
    val timeText: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PrepTimeStepperBinding {
            // The submit button comes from the btnRBTFeedbackSubmit ID; the field and ID names
            // differ, so this line is the only place that pairs them.
            val submitButton = view.findViewById<ZButton>(id.btnRBTFeedbackSubmit) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.btnRBTFeedbackSubmit)}")
            // divider1, divider2, outline and tvRushModeMsg are checked only for presence; their
            // results are discarded, but a missing one still throws.
            view.findViewById<View>(id.divider1) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.divider1)}")
            view.findViewById<View>(id.divider2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.divider2)}")
            view.findViewById<View>(id.outline) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.outline)}")
            // The root is cast here, partway through the lookups. A missing divider or outline is
            // reported before this point, but a root that is not a ConstraintLayout throws
            // ClassCastException even when tvPrepTitle or later IDs are also missing.
            val layout = view as ConstraintLayout
            val prepTitleText = view.findViewById<SushiTextView>(id.tvPrepTitle) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvPrepTitle)}")
            view.findViewById<SushiTextView>(id.tvRushModeMsg) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvRushModeMsg)}")
            val stepAddText = view.findViewById<TextView>(id.tvStepAdd) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvStepAdd)}")
            val stepReduceText = view.findViewById<TextView>(id.tvStepReduce) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvStepReduce)}")
            val timeText = view.findViewById<TextView>(id.tvTime) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvTime)}")
            return PrepTimeStepperBinding(
                layout,
                submitButton,
                prepTitleText,
                stepAddText,
                stepReduceText,
                timeText
            )
        }
    }
}
