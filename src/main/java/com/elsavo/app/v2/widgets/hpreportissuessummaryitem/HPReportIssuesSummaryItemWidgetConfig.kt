package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A product of the report-issues summary: its edit tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPReportIssuesSummaryItemWidgetConfig(
    override val type: String = "HP_REPORT_ISSUES_SUMMARY_ITEM_WIDGET",
    override val typeInt: Int = 456,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
