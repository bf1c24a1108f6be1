package com.elsavo.app.v2.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R

/**
 * The checkout's "payment failed" popup: its call to action ([Listener.onAction]) and its close
 * ([Listener.onDismissed]) are cases of the merged click groups, which tell [listener] and close it.
 */
class HPPaymentFailedPopup : DialogFragment() {

    /** What the popup's two taps do. */
    interface Listener {
        /** The call to action (e.g. pay again). */
        fun onAction()

        /** The popup was closed without acting. */
        fun onDismissed()
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hp_payment_failed_popup, container, false)
}
