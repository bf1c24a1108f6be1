/*
 * Inflates the checkout row's layout once, when the view is built. Each bind then sets the ZPL
 * box's tick from the config and gives both buttons a fresh click listener built on that config.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ViewHpCheckoutItemBinding
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A checkout row: its ZPL box (ticked as the config says) and its cash-on-delivery button; taps go to the page's model. */
class CheckoutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Inflated with attachToRoot false, so the root is added by hand in init; init's first touch
     * of binding is what makes inflation happen at construction.
     */
    private val binding: ViewHpCheckoutItemBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_hp_checkout_item, this, false)
    }

    init {
        // The row fills its parent's width and wraps its height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPCheckoutItemWidgetConfig
        binding.zplCta.isChecked = data.zplChecked
        // Listeners are rebuilt on every bind, so a recycled row's taps carry the config it now
        // shows, not an earlier one.
        binding.codCta.setOnClickListener(CheckoutItemClickListener(data, 0))
        binding.zplCta.setOnClickListener(CheckoutItemClickListener(data, 1))
    }

    override fun getScrollStateKey(): String? = null
}
