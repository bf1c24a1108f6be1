/*
 * A ConstraintLayout card that inflates a support order row and fills it from either an order
 * (bindOrderItem) or a support issue record (bindIssueDetail). The binding is built once in init,
 * and every bind method writes through it. Both bind paths set the order id, the info line, the
 * state tag, the customer name, the amount/subtitle line with its tick icon, the terminal message
 * and the complaint. Both then hand the rider row to bindRiderDetails. bindOrderItem runs that
 * step in a coroutine on the view's scope, while bindIssueDetail runs it directly.
 */
package com.application.services.partner.support.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.databinding.SupportOrderItemBinding
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R as SupportR
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

class SupportOrderItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = defaultFlag
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in init, or init throws first, so the `binding?.` guards in the bind methods never
     * skip in practice.
     */
    val binding: SupportOrderItemBinding?
    companion object {
        const val defaultFlag = 0
    }
    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated layout becomes
        // this view's single child and can be passed to the binding as its root.
        val v = LayoutInflater.from(context)
            .inflate(SupportR.layout.layout_support_order_item, this, false)
        addView(v)
        // Every child view of the layout is required, as in generated view binding
        fun <T : View> requireView(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))
        // This divider is only checked for presence; it is not passed into the binding.
        requireView<LineSeparator>(SupportR.id.divider)
        val itemBinding = SupportOrderItemBinding(
            v as ConstraintLayout,
            requireView<LineSeparator>(SupportR.id.divider2),
            requireView<LineSeparator>(SupportR.id.divider3),
            requireView<SushiIconTextView>(SupportR.id.icRider),
            requireView<SushiIconTextView>(SupportR.id.orderItemRiderDetailsAction),
            requireView<LinearLayout>(SupportR.id.orderItemRiderDetailsContainer),
            requireView<SushiTextView>(SupportR.id.orderItemRiderDetailsName),
            requireView<SushiCircleImageView>(SupportR.id.orderItemRiderImage),
            requireView<SushiTextView>(SupportR.id.tvComplaint),
            requireView<SushiTextView>(SupportR.id.tvOrderDate),
            requireView<SushiTextView>(SupportR.id.tvOrderId),
            requireView<SushiTextView>(SupportR.id.tvOrderInfo),
            requireView<SushiTag>(SupportR.id.tvOrderState),
            requireView<SushiTextView>(SupportR.id.tvTerminalMsg),
            requireView<SushiTextView>(SupportR.id.tvUserName),
        )
        binding = itemBinding
        // Gives the rider container a rounded, stroked background. The colours are resolved
        // through ResourceUtils2.mContext and its theme, not through this view's own context.
        ViewUtils2.applyStyle(
            itemBinding.orderItemRiderDetailsContainer,
            bgColor = ResourceUtils2.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils2.mContext.theme),
            cornerRadius = R.dimen.sushi_spacing_micro,
            strokeColor = ResourceUtils2.mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                ResourceUtils2.mContext.theme
            ),
            strokeWidth = R.dimen.sushi_spacing_pico
        )
    }

    fun bindOrderItem(
        orderItem: OrderItem, orderId: String?
    ) {
        binding?.apply {
            tvOrderId.text = ResourceUtils2.getFormattedString(R.string.order_id_placeholder, orderItem.id)
            val orderInfo = StringBuilder(orderItem.orderItemViewModel.title)
            val deliveryInfo = orderItem.deliveryInfo
            // The self-delivery suffix is added only when deliveryInfo is non-null and non-blank
            // and selfDelivery is true. For example, a title "Thali" becomes "Thali | " followed
            // by the self-delivery string.
            if (deliveryInfo != null && deliveryInfo.isNotBlank() && orderItem.orderItemViewModel.selfDelivery) {
                orderInfo.append(" | ")
                orderInfo.append(ResourceUtils2.getString2(R.string.self_delivery))
            }
            tvOrderInfo.text = orderInfo.toString()
            tvOrderState.apply {
                text = orderItem.orderItemViewModel.stateLabel
                // A blank state label hides the tag entirely instead of showing an empty chip.
                visibility = if (orderItem.orderItemViewModel.stateLabel.isBlank()) GONE else VISIBLE
                tagColor = orderItem.orderItemViewModel.tagColor
            }
            tvUserName.text = orderItem.creator?.name ?: ""
            tvOrderDate.apply {
                val iconBuilder = SushiIconDrawable.Builder(context)
                iconBuilder.setCode(ResourceUtils2.getString2(R.string.iconfont_tick_circle_thick))
                iconBuilder.drawable.setColor(ResourceUtils2.getColor(R.color.sushi_green_500))
                iconBuilder.setSize(ResourceUtils2.getDimension2(R.dimen.sushi_textsize_500).toInt())
                setCompoundDrawablesWithIntrinsicBounds(iconBuilder.drawable, null, null, null)
                compoundDrawablePadding = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_mini)
                // A null paymentDetails puts an empty string in the first placeholder, and the
                // subtitle always fills the second.
                text = ResourceUtils2.getFormattedString(
                    SupportR.string.string_with_two_placeholder,
                    orderItem.paymentDetails?.amount ?: "",
                    orderItem.orderItemViewModel.subtitle
                )
            }
            // Only the first terminal message is used. A null list, an empty list or a message
            // with blank text all give null, which hides the view below.
            val terminalMessage = orderItem.terminalStateMessages?.firstOrNull()
                .takeIf { !it?.text.isNullOrBlank() }
            tvTerminalMsg.apply {
                if (terminalMessage != null) {
                    text = terminalMessage.text
                    // The text colour comes from the message's type, through AppMessageType.
                    setTextColor(AppMessageType.getTextColor(terminalMessage.type))
                }
                visibility = if (terminalMessage != null) VISIBLE else GONE
            }
            // Must run after tvTerminalMsg's visibility is set, because divider2 copies it.
            divider2.isVisible = tvTerminalMsg.isVisible
            val serviceRecovery = orderItem.serviceRecovery
            // The complaint text comes from the service-recovery issue status; blank text counts
            // as absent. divider3 is shown or hidden together with the complaint.
            val complaintText = serviceRecovery?.issue?.status?.text?.takeIf { it.isNotBlank() }
            tvComplaint.apply {
                visibility = if (complaintText != null) {
                    text = complaintText
                    divider3.visibility = VISIBLE
                    VISIBLE
                } else {
                    divider3.visibility = GONE
                    GONE
                }
            }
            val riderDetails = orderItem.orderItemViewModel.riderDetails
            // RiderRowData is built only when riderDetails exists, so the null check below covers
            // both values together.
            val riderData = riderDetails?.let { RiderRowData(orderItem, it) }
            // The rider row is bound in a coroutine on this view's scope, so it can update after
            // the rest of the card. Without rider details, the container is hidden.
            ViewUtils2.getViewScope(this@SupportOrderItem).launch {
                if (riderData != null && riderDetails != null) {
                    bindRiderDetails(
                        hasRider = riderDetails.shouldShow(),
                        riderState = riderData.orderState,
                        riderName = riderDetails.name,
                        riderPhone = riderDetails.phone,
                        hasRiderImage = !riderDetails.imageURL.isNullOrBlank(),
                        riderImageUrl = riderDetails.imageURL,
                        riderLabel = riderDetails.label,
                        orderId = orderId,
                        itemId = orderItem.id
                    )
                } else {
                    orderItemRiderDetailsContainer.visibility = GONE
                }
            }
        }
    }

    fun bindIssueDetail(
        issueDetail: SupportOrderIssueDetail,
        orderId: String?
    ) {
        binding?.apply {
            // A null orderNumber is formatted as an empty string.
            tvOrderId.text =
                ResourceUtils2.getFormattedString(R.string.order_id_placeholder, issueDetail.orderNumber.orEmpty())
            tvOrderInfo.text = issueDetail.orderInfo
            tvOrderState.apply {
                text = issueDetail.stateText
                visibility = if (issueDetail.stateText.isNullOrBlank()) GONE else VISIBLE
                // With no state colour in the record, the tag falls back to sushi_red_500.
                tagColor = issueDetail.stateColor ?: ResourceUtils2.getColor(R.color.sushi_red_500)
            }
            // A null lastName becomes an empty string after the space, so the name ends with a
            // trailing space.
            tvUserName.text = "${issueDetail.firstName} ${issueDetail.lastName ?: ""}"
            tvOrderDate.apply {
                val iconBuilder = SushiIconDrawable.Builder(context)
                iconBuilder.setCode(ResourceUtils2.getString2(R.string.iconfont_tick_circle_thick))
                iconBuilder.drawable.setColor(ResourceUtils2.getColor(R.color.sushi_green_500))
                iconBuilder.setSize(ResourceUtils2.getDimension2(R.dimen.sushi_textsize_500).toInt())
                setCompoundDrawablesWithIntrinsicBounds(iconBuilder.drawable, null, null, null)
                compoundDrawablePadding = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_mini)
                // The terminal message is hidden here and then shown again at the tvTerminalMsg
                // block below, according to issueDetail.isVisible.
                tvTerminalMsg.visibility = GONE
                // The extra info is appended only when it is non-blank. For example, subtitle
                // "Delivered" and extra "12 min" give "Delivered | 12 min"; a null subtitle with
                // no extra gives "".
                text = buildString {
                    append(issueDetail.subtitle ?: "")
                    val extra = issueDetail.extraInfo
                    if (extra.isNullOrBlank().not()) {
                        append(" | $extra")
                    }
                }
                tvTerminalMsg.apply {
                    issueDetail.isVisible.let { ViewUtils2.setVisible(this, it) }
                    issueDetail.textColor?.let { setTextColor(it) }
                }
                // Called inside tvOrderDate's apply, but it reads the binding through the outer
                // receiver and runs synchronously, unlike bindOrderItem.
                bindRiderDetails(
                    hasRider = issueDetail.hasRider == true,
                    riderState = issueDetail.riderState,
                    riderName = issueDetail.riderName,
                    riderPhone = issueDetail.riderPhone,
                    hasRiderImage = (issueDetail.hasRiderImage == true),
                    riderImageUrl = issueDetail.riderImage,
                    riderLabel = issueDetail.riderLabel,
                    orderId = orderId,
                    itemId = issueDetail.orderNumber
                )
            }
            // Same complaint handling as bindOrderItem, with blank text treated as absent and
            // divider3 toggled with it.
            val complaintText = issueDetail.complaint?.takeIf { it.isNotBlank() }
            tvComplaint.apply {
                visibility = if (complaintText != null) {
                    text = complaintText
                    divider3.visibility = VISIBLE
                    VISIBLE
                } else {
                    divider3.visibility = GONE
                    GONE
                }
            }
        }
    }

    /**
     * Returns the binding, or null when it is absent. The container is visible only when hasRider
     * is true and riderName is non-blank. The name, label, call action and image are still filled
     * whenever riderName is non-null.
     */
    fun bindRiderDetails(
        hasRider: Boolean, riderState: String?, riderName: CharSequence?,
        riderPhone: String?, hasRiderImage: Boolean,
        riderImageUrl: String?, riderLabel: String?,
        orderId: String?, itemId: String?
    ): SupportOrderItemBinding? = binding?.apply {
        orderItemRiderDetailsContainer.visibility =
            if (hasRider && riderName != null && !riderName.isBlank()) VISIBLE else GONE
        riderName?.let {
            orderItemRiderDetailsName.text = it
            icRider.text = riderLabel
            orderItemRiderDetailsAction.apply {
                // The call action is hidden when there is no phone number or when riderState is
                // exactly "DELIVERED".
                visibility = if (riderPhone.isNullOrBlank() || riderState == "DELIVERED")
                    GONE
                else
                    VISIBLE
                // A tap dials riderPhone and then sends "support_rider_call_tap". Its values go in
                // this order: order id, res id, user id, item id, rider state and rider name.
                ViewUtils2.setClickListener(this) {
                    SupportActionUtils().dialNumber(this@SupportOrderItem.context, riderPhone)
                    AnalyticsEvent2(
                        "support_rider_call_tap",
                        arrayOf(
                            orderId,
                            AppPreferences.resId,
                            AppPreferences.userId,
                            itemId,
                            riderState,
                            riderName.toString()
                        )
                    ).send()
                }
            }
            orderItemRiderImage.apply {
                // The photo and the rider icon are mutually exclusive. With an image, icRider is
                // hidden and the URL is loaded with icon_profile passed as both drawable
                // arguments.
                if (hasRiderImage) {
                    icRider.isVisible = false
                    isVisible = true
                    ZImageLoader.l(this, riderImageUrl, R.drawable.icon_profile, R.drawable.icon_profile)
                } else {
                    isVisible = false
                    icRider.isVisible = true
                }
            }
        }
    }
}
