/*
 * Opens one issue ticket's details when the order details arguments carry a ticket id. It clears
 * that id, rebuilds the ticket widgets from the issues tab and looks for the widget whose issue id
 * matches. When it finds one, it stores that widget on the interactor, signals the screen to open
 * ticket details and loads them on the view model's IO dispatcher.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import kotlinx.coroutines.launch

internal class IssueTicketDetailsFlowCoroutine(private val vm: HPOrderDetailsVM) {

    fun run() {
        val ticketId =
            vm.interactor.orderDetailArgInfo?.ticketId

        if (!ticketId.isNullOrBlank()) {
            // The id is cleared before the lookup, so a repeat call does nothing even when no
            // widget matched.
            vm.interactor.orderDetailArgInfo?.ticketId =
                null
            val orderedItemDetails = vm.interactor.orderedItemDetails
            val findIssuesTabData = HPOrderDetailsInteractor.findIssuesTabData(orderedItemDetails?.tabs())

            val ticketWidgets =
                HPOrderDetailsInteractor.buildTicketWidgets(findIssuesTabData, vm)
            var ticketConfig: HPReportIssuesTicketItemWidgetConfig? =
                null

            for (widget in ticketWidgets) {
                // Every built widget is cast to a ticket item widget, so any other widget type
                // throws ClassCastException.
                val issuesTicketItemWidget =
                    widget as HPReportIssuesTicketItemWidgetConfig
                if (issuesTicketItemWidget.issueDetail?.id() == ticketId) {
                    ticketConfig = issuesTicketItemWidget
                    break
                }
            }

            if (ticketConfig != null) {
                vm.viewModelScope.launch(vm.ioDispatcher) {
                    vm.interactor.ticketConfig = ticketConfig
                    // postValue is used because this runs on the IO dispatcher rather than the
                    // main thread.
                    vm.openTicketDetails.postValue(null)
                    vm.viewModelScope.launch(vm.ioDispatcher) {
                        vm.loadTicketDetails()
                    }
                }
            }
        }
    }

}
