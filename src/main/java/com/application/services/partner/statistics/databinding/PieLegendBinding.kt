/*
 * Turns an inflated pie-chart legend layout into typed references to its chart, legend container
 * and two order-count texts. bind checks five children in order, starting with a guideline, and
 * throws a NullPointerException naming the first missing one; the guideline is only checked, never
 * stored. Once every lookup succeeds, the root is cast to ConstraintLayout and passed first to the
 * constructor.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturestats.R
import com.github.mikephil.charting.charts.PieChart
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Holds the views only; filling the chart or adding legend rows to legendLayout is left to the
 * caller.
 */
class PieLegendBinding(
    val rootLayout: ConstraintLayout,
    val legendLayout: LinearLayout,
    val pieChart: PieChart,
    val orderCountText: SushiTextView,
    val orderCountMessageText: SushiTextView
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): PieLegendBinding {
            // Required to be present, but not kept in the binding
            val id: Int = R.id.glPie
            // The guideline is tested first, so a layout missing both the guideline and the chart
            // reports the guideline.
            ViewBindings.findChildViewById<Guideline>(view, id) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id)
                    )
                )
            }
            val id2 = R.id.llLegend
            val legendLayout = ViewBindings.findChildViewById<LinearLayout>(view, id2) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id2)
                    )
                )
            }
            val id3 = R.id.pieChart
            // The chart is located like any other child, typed as the charting library's PieChart.
            val pieChart = ViewBindings.findChildViewById<PieChart>(view, id3) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id3)
                    )
                )
            }
            val id4 = R.id.tvOrderCount
            val orderCountText = ViewBindings.findChildViewById<SushiTextView>(view, id4) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id4)
                    )
                )
            }
            val id5 = R.id.tvOrderCountMsg
            val orderCountMessageText = ViewBindings.findChildViewById<SushiTextView>(view, id5) ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(id5)
                    )
                )
            }
            // The root is cast only after all five checks, so a root that is not a
            // ConstraintLayout shows up as ClassCastException only when every child is present.
            return PieLegendBinding((view as ConstraintLayout), legendLayout, pieChart, orderCountText, orderCountMessageText)
        }
    }
}
