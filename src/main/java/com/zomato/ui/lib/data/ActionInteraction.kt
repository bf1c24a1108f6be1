package com.zomato.ui.lib.data

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** Callbacks of a snippet that can show a tooltip anchored on one of its views. */
interface ActionInteraction {
    fun showTooltip(tooltipData: TooltipActionData?, tooltipAnchorId: Int, anchorView: View?)
}
