package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.MacData

/** What an order card shows of the customer's change request. */
class MacCuratedData(val macData: MacData)
