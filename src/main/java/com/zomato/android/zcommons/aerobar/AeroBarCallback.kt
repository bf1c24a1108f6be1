package com.zomato.android.zcommons.aerobar

/** The host's callback an aerobar card is handed: it hears a tap on the card. */
interface AeroBarCallback {
    fun onAeroBarClicked()
}
