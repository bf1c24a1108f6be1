/*
 * Holds the outlet breakdown page's views, passed in already found, as JVM fields: the toolbar and
 * progress bar, a group with two title and subtitle pairs, the breakdown list and an empty view.
 * getRoot returns the ConstraintLayout root as a plain View.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of the owner hub's outlet breakdown (fragment_reporting_outlet_breakdown); the page looks its views up. */
class ReportingOutletBreakdownBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val clGroup: ConstraintLayout,
    @JvmField val ncv: NoContentView,
    @JvmField val pbReportingOutletBreakdown: ProgressBar,
    @JvmField val rvOutletBreakdown: RecyclerView,
    @JvmField val tbReportingOutletBreakdown: Toolbar,
    @JvmField val tvSubtitle: SushiTextView,
    @JvmField val tvSubtitle2: SushiTextView,
    @JvmField val tvTitle: SushiTextView,
    @JvmField val tvTitle2: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
