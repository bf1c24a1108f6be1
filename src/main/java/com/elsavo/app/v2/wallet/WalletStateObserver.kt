package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError

/**
 * The wallet page's observer of several streams; the kind picks the branch: 0 the note over the page, 1 a failure,
 * 2 a chosen amount, 3 the model's paymentCancelledEvent, any other a redirection.
 */
class WalletStateObserver(
    private val fragment: HPWalletFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as String?
                fragment.binding.infoText.text = it
                fragment.binding.infoText.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            1 -> fragment.handleError(value as HPError?)

            2 -> {
                val it = value as Double
                // Adds the chosen amount to the one already typed in.
                val current = fragment.binding.amountEditText.text.toString()
                    .trim().let { s -> if (s.isNotBlank()) s.toDouble() else 0.0 }
                val updated = (current + it).toInt().toString()
                fragment.binding.amountEditText.setText(updated)
                fragment.binding.amountEditText.setSelection(updated.length)
            }

            3 -> {
                // FilterClickJob posts this stream when a new filter empties the list, and the wallet activity's
                // observer of it does the same: the list goes back to its top and its paging starts over.
                fragment.binding.listRv.scrollToPosition(0)
                fragment.scrollListener.resetState()
            }

            else -> {
                val it = value as RedirectionController.RedirectionRequest?
                if (it != null) RedirectionController.redirect(fragment, it)
            }
        }
    }
}
