package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Taps on the aerobar's strips: the strip itself, or its close icon. */
interface AerobarEventListener {
    fun onAerobarClick(action: ListItem, clickPosition: Int)

    fun onAerobarDismiss(actionData: AerobarItem?)

    /** A strip was bound on screen at [actionPosition] of the list tagged [recyclerViewTag]. */
    fun onAerobarBound(action: ListItem, actionPosition: Int, recyclerViewTag: String?) {}
}
