/*
 * Builds the order-placed header view: construction inflates its layout, and each bind stores the
 * header config and puts a WalletClickListener with code 26 on the root.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemOrderSuccessHeaderBinding
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** The order-placed page's header ([config]): a tap shares the order. */
class OrderSuccessHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    var config: HPOrderSuccessHeaderWidgetConfig? = null

    /**
     * Inflated with attachToParent true, so the layout's root is already added to this frame.
     */
    private val binding: AdapterItemOrderSuccessHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_order_success_header, this, true)

    override fun bind(config: HPWidgetConfig) {
        // The cast throws for other configs before the listener changes; each bind replaces the
        // earlier listener.
        this.config = config as HPOrderSuccessHeaderWidgetConfig
        binding.root.setOnClickListener(WalletClickListener(this, 26))
    }

    override fun getScrollStateKey(): String? = null
}
