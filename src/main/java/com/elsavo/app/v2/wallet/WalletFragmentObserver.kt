/*
 * Applies one wallet fragment stream to its views, picked by type: the add-money button's enabled
 * state, back button visibility, the shortcut list or the bound Wallet. Values are cast with as,
 * so a wrong type fails at that cast.
 */
package com.elsavo.app.v2.wallet

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class WalletFragmentObserver(private val fragment: HPWalletFragment, private val type: Int):
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when(type) {

            1 -> {
                value as Boolean

                fragment.binding.addMoneyButton.isEnabled = value
            }

            0 -> {
                value as WalletInteractor.ToolbarInfo

                // A null showBackButton counts as false and hides the button.
                fragment.binding.backButton.visibility = ViewUtils2.toVisibility(value.showBackButton == true)
            }

            2 -> {
                fragment.shortcutAdapter?.submitList(value as List<HPWidgetConfig>)
            }

            else -> {
                value as Wallet

                fragment.binding.setWallet(value)
            }
        }
    }

}
