package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.CustomerInfoAccessResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What the customer-info access page shows: loading, the page (its rows and register button), or a failure. */
sealed class CustomerInfoAccessState {
    object Progress : CustomerInfoAccessState()

    class Failure(val message: String?) : CustomerInfoAccessState()

    class InfoAccessDetails(val list: List<ListItem>, val cta: CustomerInfoAccessResponse.Cta?) : CustomerInfoAccessState()
}
