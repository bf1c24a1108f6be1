package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.databinding.PlanItemBinding

/** The credit plans to pick from: one plan at a time is selected ([selectedPlan]). */
class SelectCreditPlansWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The selected plan's row; null before one is picked. */
    var selectedPlan: PlanItemBinding? = null

    companion object {
        /** [plan] becomes [widgetView]'s selected plan: its radio is checked and the one before is cleared. */
        @JvmStatic
        fun onPlanSelected(widgetView: SelectCreditPlansWidgetView, plan: PlanItemBinding) {
            widgetView.selectedPlan?.takeIf { it !== plan }?.planRb?.isChecked = false
            plan.planRb.isChecked = true
            widgetView.selectedPlan = plan
        }
    }
}
