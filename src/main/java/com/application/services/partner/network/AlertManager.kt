package com.application.services.partner.network

import androidx.lifecycle.MutableLiveData

/** Hands the app's alert events to the screens that observe them; the receiver of a message posts here. */
object AlertManager {

    val alertEvents = MutableLiveData<AlertEvent>()
}
