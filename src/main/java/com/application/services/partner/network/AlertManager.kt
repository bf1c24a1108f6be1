package com.application.services.partner.network

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.uikit.utils.ClickAction

/** Hands the app's alert events to the screens that observe them; the receiver of a message posts here. */
object AlertManager {

    val alertEvents = MutableLiveData<AlertEvent>()

    /** Actions waiting for the screen that shows a message, by the message. */
    private val actionQueue = HashMap<String, MutableList<ClickAction>>()

    /** Queues [action] to run when the screen shows [message]. */
    fun queueAction(message: String, action: ClickAction) {
        actionQueue.getOrPut(message) { ArrayList() }.add(action)
    }

    /** Takes the actions queued for [message]; each is handed out once. */
    fun getActionsOnQueue(message: String?): List<ClickAction> = message?.let { actionQueue.remove(it) }.orEmpty()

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
