/*
 * Keeps the bound delivery progress config on the view and sets a click listener built on the view
 * itself. The tap's action is reached through the config this view holds.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A delivery progress step's row: a tap runs its button's action ([widgetConfig]'s). */
class HPDeliveryProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Null until the first bind; each bind replaces it.
     */
    var widgetConfig: HPDeliveryProgressItemWidgetConfig? = null

    override fun bind(config: HPWidgetConfig) {
        widgetConfig = config as HPDeliveryProgressItemWidgetConfig
        // The listener is given this view rather than the config, and it is set again on every
        // bind.
        setOnClickListener(WalletActionClickListener(this, 7))
    }

    /**
     * No scroll position is kept for this row.
     */
    override fun getScrollStateKey(): String? = null
}
