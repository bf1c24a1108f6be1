package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.order.ui.OrderActionListener

/** What shows rider pre-assignment rows: the screen their taps go to. */
interface RiderPreAssignmentHolder {
    val orderActionListener: OrderActionListener?
}
