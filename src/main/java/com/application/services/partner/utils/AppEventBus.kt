package com.application.services.partner.utils

import androidx.lifecycle.MutableLiveData

/** App-wide events that screens of different activities follow. */
object AppEventBus {
    /** The outlet went online or offline. */
    val resStatusChanged = MutableLiveData<Unit>()
}
