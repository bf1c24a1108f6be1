package com.application.services.partner.ui.listeners

import java.util.Calendar

/** A screen told of the time its picker chose; the time pickers' listeners hand it to their host. */
interface TimeSelectionListener {
    fun onTimeSelected(calendar: Calendar)
}
