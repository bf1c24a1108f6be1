/*
 * Applies three view-model streams by kind: whether submit is enabled, the list widget adapter's
 * items, and for any other kind an HPError passed to showError.
 */
package com.elsavo.app.v2.wallet

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class WalletStateObserver2(
    private val activity: WalletActivityV2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
            // This cast is non-null, so a null on this stream throws.
            val it = value as Boolean
            activity.binding.submitButton.isEnabled = it
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val it = value as List<Nothing>?
            activity.listWidgetAdapter?.submitList(it)
        }

        else -> {
            val it = value as HPError
            activity.showError(it)
        }
    }
    }
}
