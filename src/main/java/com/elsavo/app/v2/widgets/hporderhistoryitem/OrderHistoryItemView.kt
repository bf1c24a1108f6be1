/*
 * Shows one order-history row as a ConstraintLayout whose layout binding is inflated once and
 * attached at construction. bind() then copies the orderHistoryInfo of an
 * HPOrderHistoryItemWidgetConfig into the row's text fields, status labels, order-type tag and
 * payable checkbox. Tapping the row or certain fields calls viewModel?.handleAction with a fixed
 * action string for that area. The checkbox listener is given this view and the config.
 * ignoreCheckChanges is raised only while bind() sets the checked state. Each bind() call sets
 * these fields again from the new config.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.OrderHistoryItemBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profilev2.CheckedChangeListener
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPx

class OrderHistoryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Inflated with attachToParent false, so nothing is attached until init calls addView. The
     * first access, in init, creates the binding, and every later bind() reuses the same views.
     */
    private val binding: OrderHistoryItemBinding by lazy {
        OrderHistoryItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Stays false except while bind() sets the checkbox state from config.isSelected.
     */
    var ignoreCheckChanges = false

    init {
        // Full width and content height are set before the root is added. A parent that supplies
        // its own params when adding this view may replace them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Returns null, so no scroll-state key is given for this row.
     */
    override fun getScrollStateKey(): String? = null

    /**
     * The config is cast unchecked, so any other HPWidgetConfig type throws ClassCastException
     * here. Click listeners are set again on each call, replacing those from an earlier bind.
     */
    override fun bind(config: HPWidgetConfig) {

        (config as HPOrderHistoryItemWidgetConfig).run {

            val data = orderHistoryInfo

            ViewUtils2.setClickListener(binding.contentCl) {
                viewModel?.handleAction(this, "action_order_history_item_click")
            }

            //---- Title -----------------------------------------------
            val terminalTitle = data.title0
            // showFullText is true only for non-blank text. A null title0 gives null text and
            // false, and so does a title of "  ".
            binding.title0Hitv.applyFields(text = terminalTitle?.text, showFullText = !terminalTitle?.text.isNullOrBlank())

            //---- Payable Container ----------------------------------------------
            val payableContainer = data.payableAmount
            // Only the container's visibility depends on payableAmount being present. The title
            // and amount fields below are still filled even when the container is hidden.
            binding.paymentCl.visibility =
                ViewUtils2.toVisibility(payableContainer != null)

            //---- Checkbox --------------------------------------------------------
            binding.payableAmountHcb.run {
                // The listener is installed before isChecked is assigned below. A change of
                // checked state made by that assignment therefore reaches this new listener, not
                // one left over from an earlier bind.
                setOnCheckedChangeListener(CheckedChangeListener(2, this@OrderHistoryItemView, config))

                // The flag is true only for the assignment below, then reset to false.
                ignoreCheckChanges = true
                this.isChecked = config.isSelected
                ignoreCheckChanges = false
            }

            //---- Payable Title ----------------------------------------------------
            val payableTitle = data.payableAmountTitle
            binding.payableAmountTitleHitv.applyFields(text = payableTitle?.text, showFullText = !payableTitle?.text.isNullOrBlank())

            //---- Payable Amount ---------------------------------------------------
            binding.payableAmountHitv.applyFields(text = payableContainer?.text, showFullText = !payableContainer?.text.isNullOrBlank())

            val packx = data.title2
            val title1 = data.title1
            // The shared container is shown when either title1 or title2 is present. Each of the
            // two fields still gets its own blank-text check below.
            binding.title1Container.visibility =
                ViewUtils2.toVisibility(title1 != null || packx != null)

            binding.title1Hitv.applyFields(text = title1?.text, textData = title1?.subtitle, showFullText = !title1?.text.isNullOrBlank())
            binding.title2Hitv.applyFields(text = packx?.text, textData = packx?.subtitle, showFullText = !packx?.text.isNullOrBlank())

            //---- Order type tag ------------------------------------------
            item?.orderTypeContainer.let { container ->

                container?.text?.let { tag ->
                    binding.orderTypeLLc.visibility = ViewUtils2.toVisibility(true)
                    // The tag text goes through TextDataFactory with the fixed first argument 13.
                    binding.orderTypeZtv.setTextData(
                        TextDataFactory.create(13, tag)
                    )
                    binding.orderTypeIv.setImageData(
                        tag.imageData
                    )

                    tag.imageData?.let { iconData ->
                        if (iconData.width != null && iconData.height != null) {
                            // An explicit icon size is applied only when both width and height are
                            // non-null, each converted with toPx. Nothing resets the size
                            // otherwise, so params from an earlier bind stay on the icon.
                            binding.orderTypeIv.layoutParams = LinearLayoutCompat.LayoutParams(
                                iconData.width?.toPx()
                                    ?: AtomicInitHolder.getDimen(R.dimen.size_48),
                                iconData.height?.toPx()
                                    ?: AtomicInitHolder.getDimen(R.dimen.size_48)
                            )
                        }
                    }

                    // apply() scales the corner radius on the gradient object for the call below,
                    // and the unscaled value is put back afterwards. The scaled
                    // value goes into the drawable and, truncated to Int, into the radius
                    // argument. A null gradient gives radius 0.
                    val unscaledRadius = container?.gradient?.cornerRadius
                    // The gradient is the object held in the config, so the change made here is
                    // visible to anything else that reads it until the restore below.
                    container?.gradient?.apply {
                        cornerRadius = DimensionUtils.getRadius(cornerRadius)
                    }.let { gradient ->
                        ViewUtils2.applyGradient(
                            binding.orderTypeLLc,
                            gradient, GradientDrawable.Orientation.LEFT_RIGHT,
                            gradient?.cornerRadius?.toInt() ?: 0
                        )
                        // Putting the unscaled value back lets a later bind of the same config
                        // scale from the original radius rather than from an already scaled one.
                        // If the radius was null to begin with, the elvis keeps the value returned
                        // by getRadius.
                        gradient?.apply { cornerRadius = unscaledRadius ?: cornerRadius }
                    }
                } ?: let {
                    // This branch runs when the container or its text is null. It also runs when
                    // the tag has text but no gradient: the block above then ends with
                    // gradient?.apply on null, gives null, and so the tag shown a moment earlier
                    // is hidden.
                    binding.orderTypeLLc.visibility = ViewUtils2.toVisibility(false)
                }
            }

            val title3 = data.title3
            binding.title3Hitv.applyFields(text = title3?.text, textData = title3?.subtitle, showFullText = !title3?.text.isNullOrBlank())

            val title4 = data.title4
            // title4's actionType goes in as the primary action. title15 below passes its
            // actionType as secondaryAction instead.
            binding.title4Hitv.applyFields(text = title4?.text, action = title4?.actionType, showFullText = !title4?.text.isNullOrBlank())

            val title5 = data.title5
            binding.title5Hitv.applyFields(text = title5?.text, showFullText = !title5?.text.isNullOrBlank())

            val topLabel = data.topLeftLabel
            // The top-left label gets 4f of padding on every side, plus the colours and corner
            // radius from topLeftLabel. The bottom-left label below uses the same settings.
            binding.deliveryStatusTagHitv.applyFields(
                text = topLabel?.text, textColor = topLabel?.textColor, wrapperBackground = topLabel?.bgColor,
                textLeftPadding = 4f, textRightPadding = 4f,
                textTopPadding = 4f, textBottomPadding = 4f,
                wrapperCornerRadius = topLabel?.cornerRadius,
                showFullText = !topLabel?.text.isNullOrBlank()
            )

            val bottomLabel = data.bottomLeftLabel
            binding.paymentStatusTagHitv.applyFields(
                text = bottomLabel?.text, textColor = bottomLabel?.textColor, wrapperBackground = bottomLabel?.bgColor,
                textLeftPadding = 4f, textRightPadding = 4f,
                textTopPadding = 4f, textBottomPadding = 4f,
                wrapperCornerRadius = bottomLabel?.cornerRadius,
                showFullText = !bottomLabel?.text.isNullOrBlank()
            )

            val title6 = data.title6
            binding.title6Hitv.applyFields(text = title6?.text, action = title6?.actionType, showFullText = !title6?.text.isNullOrBlank())

            val title7 = data.title7
            binding.title7Hitv.applyFields(text = title7?.text, showFullText = !title7?.text.isNullOrBlank())

            val title8 = data.title8
            binding.title8hitv.applyFields(text = title8?.text, action = title8?.actionType, showFullText = !title8?.text.isNullOrBlank())

            val title9 = data.title9
            binding.title9Hitv.applyFields(text = title9?.text, showFullText = !title9?.text.isNullOrBlank())

            val title10 = data.title10
            binding.title10Hitv.applyFields(text = title10?.text, showFullText = !title10?.text.isNullOrBlank())

            val title11 = data.title11
            binding.title11Hitv.applyFields(text = title11?.text, showFullText = !title11?.text.isNullOrBlank())

            val title12 = data.title12
            binding.title12Hitv.applyFields(text = title12?.text, textData = title12?.subtitle, showFullText = !title12?.text.isNullOrBlank())
            // The click listener is set whether or not title12 has text.
            ViewUtils2.setClickListener(binding.title12Hitv){
                viewModel?.handleAction(this, "action_order_history_item_cta_click")
            }

            val title13 = data.title13
            binding.title13Hitv.applyFields(text = title13?.text, showFullText = !title13?.text.isNullOrBlank())
            // title13 reports a rate click, which is separate from the CTA click on title12 and
            // the row click on contentCl.
            ViewUtils2.setClickListener(binding.title13Hitv){
                viewModel?.handleAction(this, "action_order_history_item_rate_click")
            }

            val title14 = data.title14
            binding.title14Hitv.applyFields(text = title14?.text, showFullText = !title14?.text.isNullOrBlank())

            val title15 = data.title15
            binding.title15Hitv.applyFields(text = title15?.text, textColor = title15?.textColor, secondaryAction = title15?.actionType, wrapperBackground = title15?.bgColor, wrapperCornerRadius = title15?.cornerRadius, showFullText = !title15?.text.isNullOrBlank())

            //---- Ticket Widget -----------------------------------------------------------------
            val title16 = data.title16
            // Unlike the fields above, showFullText is not passed here or for title17, so
            // applyFields uses its own default.
            binding.title16Hitv.applyFields(text = title16?.text, action = title16?.actionType)
            ViewUtils2.setClickListener(binding.title16Hitv){
                viewModel?.handleAction(this, "action_order_history_item_ticket_click")
            }

            //---- Reorder Button ---------------------------------------------------------------
            val title17 = data.title17
            binding.title17Hitv.applyFields(text = title17?.text, action = title17?.actionType)
            // The reorder field sends its own action string, distinct from the ticket click on
            // title16.
            ViewUtils2.setClickListener(binding.title17Hitv){
                viewModel?.handleAction(this, "action_order_history_item_reorder_click")
            }

        }
    }

    companion object {
        const val zero = 0
    }
}
