package com.application.services.partner.utils

import androidx.lifecycle.MutableLiveData

/** App-wide events that screens of different activities follow. */
object AppEventBus {
    /** The outlet went online or offline; it holds a value from the start, so a screen that follows it draws the status at once. */
    val resStatusChanged = MutableLiveData(Unit)
}
