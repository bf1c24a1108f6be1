package com.application.services.partner.network

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R

/** Hands the app's alert events to the screens that observe them; the receiver of a message posts here. */
object AlertManager {

    val alertEvents = MutableLiveData<AlertEvent>()

    /** Shows an alert event on a screen that has no handling of its own for it. */
    fun showAlert(fragment: Fragment, event: AlertEvent) {
        val context = fragment.context ?: return
        when (event) {
            AlertEvent.TestNotificationEvent ->
                Toast.makeText(context, R.string.test_notification_received, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
