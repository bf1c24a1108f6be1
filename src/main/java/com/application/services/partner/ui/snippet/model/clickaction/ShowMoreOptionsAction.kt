package com.application.services.partner.ui.snippet.model.clickaction

/** A click that opens a row's further options; the screen notes which row it came from. */
class ShowMoreOptionsAction {
    @Transient
    var selectedRowIndex: Int? = null
}
