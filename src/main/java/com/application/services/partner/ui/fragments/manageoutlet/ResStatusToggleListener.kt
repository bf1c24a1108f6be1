/*
 * Callback a parent fragment implements to be told that the status panel was dismissed.
 */
package com.application.services.partner.ui.fragments.manageoutlet

interface ResStatusToggleListener {
    fun onPanelDismissed()
}
