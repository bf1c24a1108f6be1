/*
 * Fills a complaint card in a RecyclerView from one ComplaintDetailRVData item and turns taps on
 * the card into list events. createViewHolder inflates the layout once per holder, installs the
 * nested adapters for the stage timeline and the verification list, and registers every click
 * listener. bindViewHolder then runs on each bind and sets text, colours, child rows and
 * visibility, and it submits lists to the adapters that createViewHolder installed. Clicks reach
 * listHelper as an adapter position plus a ClickableListItem event constant. Within
 * bindViewHolder, the inline refund buttons are decided first, and the bottom action row can hide
 * them at the end.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.application.services.partner.order.databinding.ItemViewComplaintBinding
import com.application.services.partner.order.ui.viewholders.OrderItemCustomViewHolder
import com.application.services.partner.ui.viewrenderers.SingleImageDelegate
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.BgConfigMapper
import com.application.services.partner.utils.DateTimeUtils
import com.application.services.uikit.customviews.TwoTextHorizontalLayout
import com.application.services.uikit.snippet.HorizontalListVR
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.snippet.TimelineItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.video.VideoVR
import com.zomato.zimageloader.ZImageLoader

import java.util.concurrent.TimeUnit

/**
 * listHelper receives every click event and is also handed to the image delegate inside the
 * verification list. actionListener is passed only to the view holder.
 */
class ComplaintItemRenderer(
    val listHelper: ListItemListener?, val actionListener: TextCallback? = null) : ViewRenderer<ComplaintDetailRVData, OrderItemCustomViewHolder>(ComplaintDetailRVData::class.java) {

    var popupWindow: PopupWindow? = null

    /**
     * Holders are recycled, so every view's visibility and content is set on every bind. If a
     * branch left a view untouched, it would keep the state from the previous item bound to this
     * holder.
     */
    override fun bindViewHolder(
        item: ComplaintDetailRVData,
        holder: OrderItemCustomViewHolder,
    ) {
        with(holder.viewBinding) {
            ViewUtils.applyLayoutConfig(root, item.layoutConfigData)
            // The overflow icon appears only when secondaryBtnList holds at least one entry. A
            // null list and an empty list both hide it.
            ivOverflow.isVisible = !(item.secondaryBtnList).isNullOrEmpty()
            ViewUtils.setTextData(tvComplaintTitle, item.issue)
            // Falls back to black when the item carries no subtitle colour
            val subtitleColor = item.issueSubIssueTextColor
                ?: ResourceUtils.mContext.resources.getColor(R.color.sushi_black, ResourceUtils.mContext.theme)
            tvComplaintSubtitle.setTextColor(subtitleColor)
            ViewUtils.applyBgConfig(llIssueTitle, item.cardHeaderBgColor)

            // The status row never shows its action text or start icon. Its background is built
            // from the status's background and stroke colours, both of which may be null, and the
            // whole row is shown only when complaintStatusData is non-null.
            issueStatusRootLL.actionText.isVisible = false
            issueStatusRootLL.startIcon.isVisible = false
            ViewUtils.setTextData(issueStatusRootLL.titleText, item.complaintStatusTitle)
            ViewUtils.setTextData(issueStatusRootLL.subtitleText, item.complaintStatusSubtitle)
            val complaintStatus = item.complaintStatusData
            ViewUtils.applyBgConfig(
                issueStatusRootLL.root,
                BgConfigMapper.toBgConfigData(complaintStatus?.bgColor, complaintStatus?.strokeColor)
            )
            ViewUtils.applyLayoutConfig(issueStatusRootLL.root, LayoutConfigData.defaultConfig())
            issueStatusRootLL.root.isVisible = complaintStatus != null

            ViewUtils.setTextOrHide(tvComplaintSubtitle, item.subIssue)
            // Only the exact string "FEEDBACK_SUBMITTED" counts as feedback. That flag chooses
            // between the review-again link and the negative button further down.
            val isFeedback = item.issueStatus == "FEEDBACK_SUBMITTED"
            ViewUtils.setTextOrHide(tvCustomerName, item.customerName)
            ZImageLoader.o(ivCustPic, item.customerImageUrl, null)
            ViewUtils.setTextOrHide(tvRefundValue, item.refundAmountMessage?.text)
            // The verification block is shown only for a non-empty list. The as? cast means that
            // if the adapter is not a RendererListAdapter, nothing is submitted and no error is
            // raised.
            clVerification.isVisible = item.verificationData.isNullOrEmpty().not()
            (rvVerification.adapter as? RendererListAdapter)?.submitList(item.verificationData)
            ViewUtils.setTextOrHide(tvItemIssueCount, item.itemIssueCountDisplayText)

            // Old rows are removed first because the holder may carry rows from an earlier item,
            // and without this they would pile up. A null list hides the container. An empty but
            // non-null list leaves the container visible with no rows.
            orderItemsLL.removeAllViews()
            item.itemsRVDataList?.let { orderItems ->
                orderItems.forEach { orderItemsData ->
                    val itemView = TwoTextHorizontalLayout(holder.itemView.context)
                    itemView.binding?.apply {
                        ViewUtils.applyLayoutConfig(root, orderItemsData.layoutConfigData)
                        ViewUtils.applyBgConfig(root, orderItemsData.bgConfigData)
                        ViewUtils.setTextData(twoTextHorizontalLeftText, orderItemsData.leftText)
                        ViewUtils.setTextData(twoTextHorizontalRightText, orderItemsData.rightText)
                    }
                    orderItemsLL.addView(itemView)
                }
                orderItemsLL.isVisible = true
            } ?: run {
                orderItemsLL.isVisible = false
            }

            // Non-empty kptProgressData shows the stage timeline and hides the comments. Otherwise
            // the timeline and its container are hidden, and the comments go through setTextOrHide
            // instead.
            if (item.kptProgressData.isNullOrEmpty().not()) {
                tvComments.isVisible = false
                rvStages.isVisible = true
                rvStagesContainer.isVisible = true
                (rvStages.adapter as? RendererListAdapter)?.submitList(item.kptProgressData)
            } else {
                rvStages.isVisible = false
                rvStagesContainer.isVisible = false
                ViewUtils.setTextOrHide(tvComments, item.comments)
            }

            // Only the exact value "PREMIUM" shows the tag. Its text, colour and rounded
            // background are set here on each bind, even though createViewHolder already applies
            // the same background.
            if (item.customerSegmentation == "PREMIUM") {
                tagCustomer.isVisible = true
                tagCustomer.text = ResourceUtils.getString(R.string.premium)
                tagCustomer.setTextColor(ResourceUtils.getColor(R.color.sushi_cider_800))
                ViewUtils.setRoundedBackground(
                    tagCustomer,
                    ResourceUtils.getColor(R.color.sushi_cider_100),
                    R.dimen.sushi_spacing_micro,
                    ResourceUtils.getColor(R.color.sushi_cider_200),
                    R.dimen.sushi_spacing_pico
                )
            } else {
                tagCustomer.isVisible = false
            }

            // Inside this block `this` is statusTagText and `it` is shouldShowRefundBtn. For
            // example, with refund true and isFeedback false, both the positive and negative
            // buttons show. With refund true and isFeedback true, the positive button and
            // review-again show while the negative button hides. The final lines of bindViewHolder
            // can still hide both buttons.
            with(item.statusTagText) {
                item.shouldShowRefundBtn.also {
                    ViewUtils.setTextOrHide(tvOrderCount, item.customerOrderCount)
                    tvOrderCount.isSelected = true
                    btnPositive.text = ResourceUtils.getString(R.string.give_refund_text)
                    btnPositive.isVisible = it
                    tvReviewAgain.isVisible = isFeedback
                    btnNegative.isVisible = isFeedback.not() && it
                    ViewUtils.setTextData(rightTag.rightTagView, this)
                    // The right tag's background and image are applied only when the tag has an
                    // icon URL. Otherwise the background is cleared and the image view is hidden.
                    this?.iconData?.url?.let { url ->
                        ViewUtils.applyBgConfig(rightTag.root, this.bgConfig)
                        ZImageLoader.o(rightTag.rightTag, url, null)
                        rightTag.rightTag.isVisible = true
                    } ?: run {
                        rightTag.root.background = null
                        rightTag.rightTag.isVisible = false
                    }

                    // Stored issue options only recolour the buttons when a colour string is
                    // present and not blank, with sushi_blue_500 passed to parseColor as the
                    // default. The negative button's text is set to null when negativeOption is
                    // missing.
                    AppPreferences.getCustomerIssueOptions()?.let {
                        it.positiveOption?.let { it ->
                            it.color?.takeIf { color -> color.isNotBlank() }?.let { color ->
                                btnPositive.setButtonColor(
                                    ColorParser.parseColor(
                                        ResourceUtils.getColor(R.color.sushi_blue_500),
                                        color
                                    )
                                )
                            }
                        }
                        btnNegative.text = it.negativeOption?.text
                        it.negativeOption?.color?.takeIf { color -> color.isNotBlank() }?.let { color ->
                            btnNegative.setButtonColor(
                                ColorParser.parseColor(
                                    ResourceUtils.getColor(R.color.sushi_blue_500),
                                    color
                                )
                            )
                        }
                    }
                }
            }

            ViewUtils.setTextOrHide(tvInfo, item.infoText)
            // The ticket section is shown only when ticketTitle is not blank. Its other texts are
            // still set either way.
            clTicketDetails.isVisible = item.ticketTitle.isNullOrBlank().not()
            ViewUtils.setTextOrHide(tvTicketID, item.ticketTitle)
            ViewUtils.setTextData(tvTicketStatus, item.ticketTag)
            ViewUtils.setTextData(ticketSubtitle, item.ticketSubtitle)
            ViewUtils.setTextData(headerTitleTv, item.headerTitleTextData)

            // The bottom positive button is configured as an expiring progress button only when
            // its text is not blank. For example, expiryDurationSeconds 300 becomes 300000 ms, and
            // the expiry time is the parsed start time in milliseconds plus that amount. A missing
            // or unparseable start time gives 0. The holder is registered as the expire listener
            // before the check starts.
            bottomActionBtnLL.btnPositive.apply {
                item.positiveActionBtn?.text?.takeIf { it.isNotBlank() }?.let {
                    expiryDuration = TimeUnit.SECONDS.toMillis(item.realtimeRefundActionData?.expiryDurationSeconds ?: 0L)
                    expiryUnixTime = DateTimeUtils.parseToMillis(item.realtimeRefundActionData?.startTime)
                        ?.plus(expiryDuration) ?: 0L
                    item.positiveActionBtn?.buttonColor?.let { buttonColor = it }
                    progressButtonType = 2
                    text = it.toString()
                    expireListener = holder
                    startExpiredCheck()
                }
                isVisible = item.positiveActionBtn?.text.isNullOrBlank().not()
            }
            ViewUtils.bindButtonData(bottomActionBtnLL.btnNegative, item.negativeActionBtn)
            // The row is shown when either button's data is non-null, even if the positive text is
            // blank and that button stays hidden. When the row is shown, it forces the inline
            // btnPositive and btnNegative hidden just below.
            bottomActionBtnLL.root.isVisible = item.positiveActionBtn != null || item.negativeActionBtn != null

            // The bottom action row takes the place of the inline refund buttons
            btnPositive.isVisible = btnPositive.isVisible && bottomActionBtnLL.root.isVisible.not()
            btnNegative.isVisible = btnNegative.isVisible && bottomActionBtnLL.root.isVisible.not()
        }
    }

    /**
     * Nested adapters, layout managers and listeners are created here once per holder, so
     * bindViewHolder only needs to submit lists and set values.
     */
    override fun createViewHolder(parent: ViewGroup): OrderItemCustomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeatureorder.R.layout.item_view_complaint, parent, false)
        val binding = ItemViewComplaintBinding.bind(view)
        val holder = OrderItemCustomViewHolder(
            binding,
            actionListener
        )

        binding.rvStages.apply {
            // The stage timeline renders kptProgressData entries with a single TimelineItemVR.
            adapter = RendererListAdapter(listOf(TimelineItemVR()))
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        }

        // The verification list mixes four renderer types. Its horizontal list renders images and
        // videos, and the image delegate reports through the same listHelper as the card.
        binding.rvVerification.apply {
            adapter = RendererListAdapter(
                listOf(
                    TwoTextIconVR(),
                    StepVR(),
                    HorizontalListVR(
                        listOf(
                            SingleImageDelegate(listHelper),
                            VideoVR()
                        )
                    ),
                    TitleVR()
                )
            )
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        }

        ViewUtils.setRoundedBackground(
            binding.tagCustomer,
            ResourceUtils.getColor(R.color.sushi_cider_100),
            R.dimen.sushi_spacing_micro,
            ResourceUtils.getColor(R.color.sushi_cider_200),
            R.dimen.sushi_spacing_pico
        )

        // Each listener reads bindingAdapterPosition at tap time rather than capturing a position,
        // so the event refers to the item currently bound. Taps arriving while the position is
        // NO_POSITION are dropped.
        ViewUtils.setClickListener(binding.ivCustPic) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_CUSTOMER_PROFILE_CLICK)
            }
        }
        ViewUtils.setClickListener(binding.bottomActionBtnLL.btnNegative) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_BOTTOM_NEGATIVE_CLICK)
            }
        }
        ViewUtils.setClickListener(binding.bottomActionBtnLL.btnPositive) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_BOTTOM_POSITIVE_CLICK)
            }
        }

        ViewUtils.setClickListener(binding.btnPositive) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_COMPLAINT_GIVE_REFUND_CLICK)
            }
        }

        ViewUtils.setClickListener(binding.btnNegative) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_COMPLAINT_NEGATIVE_CLICK)
            }
        }

        ViewUtils.setClickListener(binding.tvReviewAgain) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_COMPLAINT_REVIEW_AGAIN_CLICK)
            }
        }

        ViewUtils.setClickListener(binding.ivOverflow) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(holder.bindingAdapterPosition, ClickableListItem.EVENT_COMPLAINT_OVERFLOW_CLICK)
            }
        }

        // The status title and the status subtitle both report the same EVENT_COMPLAINT_STATUS, so
        // a listener cannot tell which of the two was tapped.
        ViewUtils.setClickListener(holder.viewBinding.issueStatusRootLL.titleText) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(
                    holder.bindingAdapterPosition,
                    ClickableListItem.EVENT_COMPLAINT_STATUS
                )
            }
        }
        ViewUtils.setClickListener(holder.viewBinding.issueStatusRootLL.subtitleText) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(
                    holder.bindingAdapterPosition,
                    ClickableListItem.EVENT_COMPLAINT_STATUS
                )
            }
        }

        ViewUtils.setClickListener(binding.ticketSubtitle) {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                listHelper?.onListItemEvent(
                    holder.bindingAdapterPosition,
                    ClickableListItem.EVENT_COMPLAINT_DETAIL
                )
            }
        }

        // The ticket status text is capped at the width returned by
        // ResourceUtils.getWidthPercent(0.35f), so long status text cannot push the ticket title
        // out of the row.
        binding.tvTicketStatus.maxWidth = ResourceUtils.getWidthPercent(0.35f)

        return holder
    }

    companion object
}
