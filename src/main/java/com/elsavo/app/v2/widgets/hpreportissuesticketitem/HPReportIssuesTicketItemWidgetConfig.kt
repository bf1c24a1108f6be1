package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A raised issue (ticket) row of an order's issues tab: its "see details" tap hands the ticket ([issueDetail]) to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
class HPReportIssuesTicketItemWidgetConfig(
    override val type: String = "HP_REPORT_ISSUES_TICKET_ITEM_WIDGET",
    override val typeInt: Int = 462,
) : HPWidgetConfig() {

    /** The ticket the row shows (not parcelled: the row lives with its page). */
    @IgnoredOnParcel
    var issueDetail: IssueDetail? = null

    /** The ticket the row opens. */
    fun getTicketItem(): IssueDetail? = issueDetail

    override fun copy(): HPWidgetConfig = HPReportIssuesTicketItemWidgetConfig().also {
        it.copyFrom(this)
        it.issueDetail = issueDetail
    }
}
