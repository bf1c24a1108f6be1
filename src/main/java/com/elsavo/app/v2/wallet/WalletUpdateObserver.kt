/*
 * Applies view-model updates by kind: top widget items, toasts, loader visibility, and for any
 * other kind an amount added to the one already typed.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

class WalletUpdateObserver(
    private val activity: WalletActivityV2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val it = value as List<Nothing>?
            activity.topWidgetAdapter?.submitList(it)
        }

        1 -> {
            val it = value as HPToastPOJO
            activity.showToast(it)
        }

        2 -> {
            val it = value as Boolean
            activity.binding.loader.visibility = if (it) View.VISIBLE else View.GONE
        }

        else -> {
            val it = value as Double
            // Adds the chosen amount to the one already typed in.
            val current = activity.binding.amountEditText.text.toString()
                .trim().let { s -> if (s.isNotBlank()) s.toDouble() else 0.0 }
            val updated = current + it
            // The sum is cut to an Int, so 150 plus 49.9 gives 199.9 and shows 199. The cursor
            // then moves to the end of that text.
            activity.binding.amountEditText.setText(updated.toInt().toString())
            activity.binding.amountEditText.setSelection(updated.toInt().toString().length)
        }
    }
    }
}
