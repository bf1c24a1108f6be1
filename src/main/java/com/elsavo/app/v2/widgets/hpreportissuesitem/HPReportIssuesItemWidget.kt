/*
 * Renders one product row in a report-issues list with a checkbox, image, title, message,
 * refundable and delivered quantities, and the refundable price. bind reads an
 * HPReportIssuesItemWidgetConfig. When isBlur is true it shows the overlay and disables the
 * checkbox. If details are missing, quantities and price fall back to 0.0 and the unit to an empty
 * string. All numbers pass through DimensionUtils.format before display.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckChangeListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.OrderProductItemBindingBase
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReportIssuesItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {

    private val binding: OrderProductItemBindingBase by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_report_issues_item,
            this,
            false
        )
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPReportIssuesItemWidgetConfig
        // A null product returns before any view is touched, so every view keeps what the previous
        // bind set.
        val product = data.product ?: return
        // A null isBlur counts as false: the overlay is hidden and the checkbox stays enabled.
        val isBlur = data.isBlur == true
        with(binding) {
            disabledBg.visibility = if (isBlur) View.VISIBLE else View.GONE
            msgHitv.setTextData(product.message, isVisible = !product.message.isNullOrBlank())
            productSelectCb.visibility = data.isCbVisible.toVisibility()
            productSelectCb.isEnabled = !isBlur
            // The previous listener is cleared before the checked state is set from isChecked, so
            // only the new listener sees later changes.
            productSelectCb.setOnCheckedChangeListener(null)
            productSelectCb.isChecked = data.isChecked == true
            productSelectCb.setOnCheckedChangeListener(CheckChangeListener(data, 6))
            Glide.with(context).load(product.imageUrl).placeholder(R.drawable.renamedicon_ads_place_holder)
                .into(productIv)
            titleHitv.setTextData(product.title, isVisible = !product.title.isNullOrBlank())
            val details = product.details
            // With no details both quantities are 0.0, so they compare equal and the
            // struck-through delivered text stays hidden.
            val delivered = details?.delivered?.quantity ?: 0.0
            val eligibleRefundQty = details?.refundEligible?.quantity ?: 0.0
            val eligibleRefundPrice = details?.refundEligible?.price ?: 0.0
            val unit = details?.unit ?: ""
            // For example, delivered 5.0 with unit "kg" gives DimensionUtils.format(5.0), then a
            // space, then "kg". With no unit the text ends in a space.
            val formattedDelivered = "${DimensionUtils.format(delivered)} $unit"
            val formattedEligibleRefundQty = "${DimensionUtils.format(eligibleRefundQty)} $unit"
            quantityLabelHitv.setTextData("Qty:")
            quantityEligibleRefundHitv.setTextData(formattedEligibleRefundQty)
            // The delivered quantity is shown struck through, only when it differs from the refundable one.
            quantityDeliveredHitv.setTextData(formattedDelivered, isVisible = delivered != eligibleRefundQty)
            // The strike flag is OR-ed into the existing flags, so it stays set however many times
            // the row is bound.
            quantityDeliveredHitv.paintFlags = quantityDeliveredHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The symbol comes from the application instance, not from the view's own context.
            val rupee = WApplication.getInstance().getString(R.string.rupee_symbol)
            // The symbol is prepended with no space between it and the formatted price.
            val formattedPrice = rupee + DimensionUtils.format(eligibleRefundPrice)
            priceLabelHitv.setTextData("Price:")
            binding.priceValueHitv.setTextData(formattedPrice)
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
