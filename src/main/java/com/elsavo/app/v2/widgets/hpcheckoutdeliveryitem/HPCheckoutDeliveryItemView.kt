/*
 * Shows one checkout delivery item: a LinearLayout that inflates its layout once and fills it
 * again from a widget config on each bind. bind reads the package's delivery data and sets the
 * slot time, slot type, delivery charge, product images, action text and nudge tag on the
 * binding's child views. It then sets the separator's visibility and attaches click listeners that
 * receive the config.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemCheckoutDeliveryItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dp
import com.elsavo.app.v2.utilities.dpFloat
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCheckoutDeliveryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BindableWidget {

    /**
     * Kept as a Lazy so that binding can delegate to it; the addView call in init forces
     * inflation, so binding is ready before bind runs.
     */
    private val bindingLazy = lazy {
        // Inflates with attachToRoot false, so init must add the root itself.
        AdapterItemCheckoutDeliveryItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val binding: AdapterItemCheckoutDeliveryItemBinding by bindingLazy

    init {
        // Takes the parent's full width and wraps its content's height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast is unchecked: any other config type throws ClassCastException.
        val widgetConfig = config as HPCheckoutDeliveryItemWidgetConfig
        binding.apply {

            // Every read below is null-safe, so a missing package or delivery gives null text and
            // hides the optional views.
            val data = widgetConfig.deliveryPackage?.delivery

            // The down arrow appears only when slot selection is enabled; sizes are converted with
            // dp, which is why isIconsSizeInPx is true.
            slotTimeHitv.applyFields(data?.slotData?.timeSlot, drawableRightId = if (data?.slotSelectionEnabled == true) R.drawable.ic_down_arrow_green else null, iconRightRasterSize = 7f.dp, iconLeftRasterSize = 12f.dp, isIconsSizeInPx = true)
            // Tint the left compound drawable with the slot's icon colour, if it parses
            ViewUtils2.parseColorOrNull(data?.slotData?.timeSlotIconHex)?.let {
                slotTimeHitv.compoundDrawables[0]?.setTint(it.toInt())
            }
            // A null or false flag disables the view, so taps on it do not fire the listener set
            // at the end of bind.
            slotTimeHitv.isEnabled = data?.slotSelectionEnabled == true
            // Hidden when the slot type is null or empty; the delivery charge below follows the
            // same rule.
            slotTypeHitv.applyFields(data?.slotData?.slotType, isIconsSizeInPx = true, isVisible = !data?.slotData?.slotType.isNullOrEmpty())
            deliveryChargeHitv.applyFields(data?.slotData?.dc?.value, isIconsSizeInPx = true, isVisible = !data?.slotData?.dc?.value.isNullOrEmpty())
            productsHiiv.setImageUrlWithCardStyle(
                strokeColorHex = "#EBEBEB",
                urlList = *(data?.productImages?.toTypedArray() ?: emptyArray())
            )

            actionHitv.applyFields(data?.actionText, drawableRightId = R.drawable.ic_right_arrow_red, iconRightRasterSize = 10f.dp, iconLeftRasterSize = 6f.dp, isIconsSizeInPx = true)
            // Tint the right arrow with the action colour, if it parses
            ViewUtils2.parseColorOrNull(data?.actionColor)?.let {
                actionHitv.compoundDrawables[2]?.setTint(it.toInt())
            }

            // The tag is shown whenever nudgeTag exists, even with null text, while the sub tag
            // also needs non-blank subText.
            nudgeTagHitv.applyFields(data?.slotData?.nudgeTag?.text, bgHexCode = data?.slotData?.nudgeTag?.titleBgColor, isVisible = data?.slotData?.nudgeTag != null)
            nudgeSubTagHitv.applyFields(data?.slotData?.nudgeTag?.subText, bgHexCode = data?.slotData?.nudgeTag?.titleBgColor, isVisible = !data?.slotData?.nudgeTag?.subText.isNullOrBlank())
            nudgeHmv.setImageUrl(data?.slotData?.nudgeTag?.imageUrl)
            nudgeHmv.visibility = ViewUtils2.toVisibility(!data?.slotData?.nudgeTag?.imageUrl.isNullOrBlank())
            // Falls back to white when bgColor is null; a malformed non-null hex makes
            // Color.parseColor throw IllegalArgumentException.
            ViewUtils2.setRoundedBackground(
                nudgeTagBgView,
                Color.parseColor(data?.slotData?.nudgeTag?.bgColor ?: "#FFFFFF"),
                12f.dpFloat,
                null,
                null
            )
            ViewUtils2.setImageTint(nudgeTagTriangleHpiv, data?.slotData?.nudgeTag?.bgColor)
            nudgeContainer.visibility = ViewUtils2.toVisibility(data?.slotData?.nudgeTag != null)
            // INVISIBLE keeps the separator's space; a null hideSeparator counts as shown.
            separatorView.visibility = if (widgetConfig.hideSeparator == true) View.INVISIBLE else View.VISIBLE
            // Listeners are set again on every bind, so a rebound view acts on the latest config.
            actionHitv.setOnClickListener(WalletClickListener(widgetConfig, 8))
            slotTimeHitv.setOnClickListener(WalletActionClickListener(widgetConfig, 5))
        }
    }

    companion object {
        const val ZERO = 0
    }

    override fun getScrollStateKey(): String? = null
}
