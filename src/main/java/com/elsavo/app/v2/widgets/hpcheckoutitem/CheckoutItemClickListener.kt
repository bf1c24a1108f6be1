/*
 * Forwards a click on a checkout item button to the config's view model as a named action string,
 * chosen by the action code.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2

// Action 0 handles the COD button, any other value the ZPL button
class CheckoutItemClickListener(private val config: HPCheckoutItemWidgetConfig, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> config.viewModel?.handleAction(config, "ACTION_COD_CTA_CLICK")
            else -> {
                // Only this branch uses the view, and it asserts that the view is non-null.
                ViewUtils2.onViewClicked(view!!)
                config.viewModel?.handleAction(config, "ACTION_ZPL_CTA_CLICK")
            }
        }
    }
}
