/*
 * Turns one OrderItem's service-recovery complaint into a single ComplaintDetailRVData that a
 * complaint card renders. All work happens in one pass inside buildCustomerIssueModel, which reads
 * the issue, creator, text messages and ticket details from the item and maps each to text,
 * colours, layout margins and list rows. Colours and dimensions come from ResourceUtils2's shared
 * context, so that context must be set before the method runs. The only state kept between calls
 * is one lazily created MarkdownParser, reused by every markdown conversion. A missing
 * service-recovery block does not stop the build: an analytics event is fired and most fields come
 * out null.
 */
package com.application.services.partner.order.usecases

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.CustomerIssueStatus
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.BgConfigMapper
import com.application.services.partner.utils.DateTimeUtils
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.TimelineStepData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconSpanUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no per-order state, so one instance can build models for many items; each call reads only
 * its arguments and the shared parser.
 */
class CustomerIssueUsecase {

    /**
     * Created on first use and then reused for the subtitle, description, footer, tag,
     * verification, dish and status-title conversions in every later call on this instance.
     */
    val markdownParser: MarkdownParser by lazy {
        MarkdownParser()
    }

    /**
     * Builds every field as a local value and then passes them all to ComplaintDetailRVData at the
     * end. The scope is not launched here; it is only handed to each media tile. showTimeline
     * gates the live-status flag and, with hasEarlierDue, the action buttons. The two ButtonData
     * arguments and baseUrlSnippet are passed through unchanged.
     */
    suspend fun buildCustomerIssueModel(item: OrderItem,
                                        showTimeline: Boolean,
                                        scope: CoroutineScope,
                                        viewRestaurantIssueCta: ButtonData?,
                                        isMerchantCalledData: ButtonData?,
                                        hasEarlierDue : Boolean,
                                        baseUrlSnippet : String?): ComplaintDetailRVData {

        val issue: CustomerIssue? = item.serviceRecovery?.issue
        // Only the first refund option is used; a null or blank currency symbol gives no refund
        // text. For example, symbol "$" and amount 120 give "$120".
        val refundAmountText = item.serviceRecovery?.refundOptions?.firstOrNull()?.let { option ->
            option.currencySymbol?.takeIf { symbol -> !symbol.isBlank() }?.let { symbol ->
                symbol + option.amount
            }
        }

        val creatorName = item.creator?.name
        val creatorImageUrl = item.creator?.imageUrl

        // Timeline of complaint messages, only built for issues with status code 102
        val timelineSteps: ArrayList<TimelineStepData>? = if (issue != null && issue.statusCode == 102) {
            // The connector lines depend on position. With three messages, the first has no top
            // line; the middle one has both lines; the last has a top line but no bottom line and
            // no bottom space.
            ArrayList<TimelineStepData>().apply {
                issue.complaintMessages?.forEachIndexed { index, messageData ->
                    val title = messageData.titleMessage?.text ?: ""
                    val subtitle = messageData.subtitleMessage?.text ?: ""
                    val time = DateTimeUtils.formatTimestamp(messageData.timestamp ?: "")
                    // Falls back to the tick-circle glyph when the configured glyph is blank, so
                    // every step shows an icon.
                    val icon = IconConfig.glyph(messageData.titleMessage?.icon).takeIf { !it.isBlank() }
                        ?: ResourceUtils2.mContext.resources.getString(R.string.iconfont_tick_circle_fill)
                    val showTopLine = index != 0
                    val showBottomLine = issue.complaintMessages?.lastIndex != index
                    val showBottomSpace = issue.complaintMessages?.lastIndex != index
                    // Each of the four colours passes its own default first and the message's type
                    // second; the icon default is blue, the others secondary-variant text.
                    val titleColor = AppMessageType.getColor(
                        ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                        messageData.titleMessage?.type
                    )
                    val subtitleColor = AppMessageType.getColor(
                        ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                        messageData.subtitleMessage?.type
                    )
                    val timeColor = AppMessageType.getColor(
                        ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                        messageData.timeColorType
                    )
                    val iconColor = AppMessageType.getColor(
                        ResourceUtils2.getColor(R.color.sushi_blue_500),
                        messageData.titleMessage?.iconType
                    )
                    add(
                        TimelineStepData(
                            title, subtitle, time, icon, showTopLine, showBottomLine, showBottomSpace,
                            titleColor, subtitleColor, timeColor, iconColor
                        )
                    )
                }
            }
        } else {
            null
        }

        // Reads the same issue as `issue` above, so it is null whenever `issue` is.
        val status: CustomerIssueStatus? = item.serviceRecovery?.issue?.status

        // The match is exact and case-sensitive: "OPEN" gives red, "REFUNDED" gives green, and
        // anything else, including "open" or a null status, gives grey.
        val headerStatusColor = ResourceUtils2.mContext.resources.getColor(
            when (status?.statusMessage?.text) {
                "OPEN" -> R.color.sushi_red_500
                "REFUNDED" -> R.color.sushi_green_500
                else -> R.color.sushi_merchant_grey_500
            },
            ResourceUtils2.mContext.theme
        )

        // One shared instance is assigned to the tag in both branches below, so a change to it
        // would affect both.
        val headerLyd = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_nano,
            marginTop = R.dimen.sushi_spacing_nano,
            marginEnd = R.dimen.sushi_spacing_micro,
            marginBottom = R.dimen.sushi_spacing_micro,
        )

        // Used only by the fallback status pill below; the configured tag builds its own
        // background.
        val headerBgData = BgConfigData(
            strokeColor = ResourceUtils2.mContext.resources.getColor(R.color.color_transparent, ResourceUtils2.mContext.theme),
            bgColor = headerStatusColor,
            cornerRadius = R.dimen.sushi_spacing_femto,
            strokeWidth = R.dimen.sushi_spacing_micro
        )

        // Uses the server tag when tagConfig and its text are present, with a bordered background
        // built from its colours. Otherwise `run` builds a white status pill on headerStatusColor.
        val tagTextData: TextData = item.serviceRecovery?.issue?.tagConfig?.let { tagConfig ->
            tagConfig.text?.getTextDataOrMarkdown(markdownParser)?.copy(showBorder = true)?.apply {
                layoutConfigData = headerLyd
                bgConfig = BgConfigMapper.toBgConfigData(tagConfig.bgColor, tagConfig.borderColor)
                    .copy(strokeWidth = R.dimen.sushi_spacing_micro)
            }
        } ?: run {
            val statusText = StringUtils.nullSafe(status?.statusMessage?.text)
            val statusTextColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_white, ResourceUtils2.mContext.theme)
            val statusTextSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
            TextData(
                text = statusText,
                textSize = statusTextSize,
                textColor = statusTextColor,
                showBorder = true,
            ).apply {
                layoutConfigData = headerLyd
                bgConfig = headerBgData
            }
        }

        // Picks the first message whose tag equals "cx_complaint_title", ignoring case. Null
        // messages or tags fail the `== true` check and are skipped.
        val complaintTitleMessage = item.textMessages?.firstOrNull { textMessage ->
            textMessage?.msgTag?.equals("cx_complaint_title", ignoreCase = true) == true
        }

        val bgMessageType = complaintTitleMessage?.value?.type
        // Declared var because a bgColorConfig on the issue replaces it further down. Only the
        // exact types "WARNING" and "ALERT" select the red tint.
        var cardBgColor = if (bgMessageType == "WARNING" || bgMessageType == "ALERT") {
            ResourceUtils2.mContext.resources.getColor(R.color.sushi_red_050, ResourceUtils2.mContext.theme)
        } else {
            ResourceUtils2.mContext.resources.getColor(R.color.colorSecondary, ResourceUtils2.mContext.theme)
        }
        val borderMessageType = complaintTitleMessage?.value?.type
        // The border follows the same message type, but unlike the background it is never replaced
        // by bgColorConfig.
        val cardBorderColor = if (borderMessageType == "WARNING" || borderMessageType == "ALERT") {
            ResourceUtils2.mContext.resources.getColor(R.color.sushi_red_300, ResourceUtils2.mContext.theme)
        } else {
            ResourceUtils2.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils2.mContext.theme)
        }
        // A pixel value, which is why it goes into cornerRadii as a float rather than as a
        // dimension resource id.
        val cardCornerRadius = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)

        // Only records the case; building continues, and fields read through serviceRecovery end
        // up null or at their defaults.
        if (item.serviceRecovery == null) {
            AnalyticsEvent(
                "cc_service_recovery_null_error",
                arrayOf(AppPreferences.getResId(), item.id, showTimeline.toString())
            ).track()
        }

        // Rows are added in display order: an optional section title, then for each content entry
        // a step row followed by its sub-items or media strip.
        val verificationItems = buildList<ListItem> {
            item.serviceRecovery?.issue?.verificationStatus?.title?.let { titleConfig ->
                val titleText = titleConfig.getTextData()
                // The margin is set on the TextData returned by getTextData; a separate margin is
                // then set on the wrapping TitleData.
                titleText.layoutConfigData = LayoutConfigData().apply { marginBottom = R.dimen.sushi_spacing_micro }
                val titleData = TitleData(title = titleText)
                titleData.layoutConfigData = LayoutConfigData().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                }
                add(titleData)
            }
            item.serviceRecovery?.issue?.verificationStatus?.contents?.forEachIndexed { index, content ->
                if (content == null) return@forEachIndexed
                content.title?.let { contentTitle ->
                    contentTitle.getTextDataOrMarkdown(markdownParser).let { contentText ->
                        val stepTitle = contentText.copy(iconData = null)
                        val iconData = contentText.iconData
                        // Passed in the third positional slot of StepItemRVData; the positional
                        // order here must match its constructor.
                        val hasSubItems = !content.subContent?.items.isNullOrEmpty()
                        val topLineColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_teal_200, ResourceUtils2.mContext.theme)
                        val bottomLineColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_teal_200, ResourceUtils2.mContext.theme)
                        val stepData = StepItemRVData(
                            stepTitle,
                            false,
                            hasSubItems,
                            true,
                            iconData,
                            topLineColor = topLineColor,
                            bottomLineColor = bottomLineColor,
                            iconSize = -2
                        )
                        stepData.layoutConfigData = LayoutConfigData().apply {
                            marginStart = R.dimen.sushi_spacing_base
                            marginEnd = R.dimen.sushi_spacing_base
                            // Only the first content entry gets a top margin; later entries sit
                            // directly under the previous rows.
                            marginTop = if (index == 0) R.dimen.sushi_spacing_micro else 0
                        }
                        add(stepData)
                    }
                }
                // Only "list" and "media_list" add anything after the step row; any other type, or
                // a null subContent, adds nothing more.
                when (content.subContent?.type) {
                    "list" -> {
                        content.subContent?.items?.forEachIndexed { itemIndex, itemConfig ->
                            if (itemConfig == null) return@forEachIndexed
                            val itemText = itemConfig.getTextDataOrMarkdown(markdownParser)
                            val stepTitle = itemText.copy(iconData = null)
                            // copy gives a new TextData, so setting this margin leaves itemText
                            // unchanged.
                            stepTitle.layoutConfigData = LayoutConfigData().apply { marginStart = R.dimen.sushi_spacing_micro }
                            val iconData = itemText.iconData
                            // The last sub-item has no bottom space. With three items, the first
                            // two get hasBottomSpace = true and the third false.
                            val isLastItem = content.subContent?.items?.lastIndex == itemIndex
                            val topLineColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_teal_200, ResourceUtils2.mContext.theme)
                            val bottomLineColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_teal_200, ResourceUtils2.mContext.theme)
                            val stepData = StepItemRVData(
                                textData = stepTitle,
                                hasBottomSpace = !isLastItem,
                                showIcon = true,
                                iconData = iconData,
                                topLineColor = topLineColor,
                                bottomLineColor = bottomLineColor,
                                iconSize = -2
                            )
                            stepData.layoutConfigData = LayoutConfigData().apply {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                            }
                            add(stepData)
                        }
                    }
                    "media_list" -> {
                        val mediaItems = ArrayList<SingleImageData>()
                        // Collects every entry with a non-blank URL, whatever its type. This full
                        // list goes to each tile as mediaList, so it can include media that gets
                        // no tile of its own.
                        val allMedia = content.subContent?.mediaList?.mapNotNull { mediaConfig ->
                            if (!mediaConfig?.url.isNullOrBlank()) {
                                SingleImageData(StringUtils.nullSafe(mediaConfig?.url), mediaConfig?.type)
                            } else {
                                null
                            }
                        }
                        content.subContent?.mediaList?.forEachIndexed { mediaIndex, mediaConfig ->
                            if (mediaConfig != null) {
                                val mediaType = mediaConfig.type
                                // Only IMAGE and VIDEO entries become tiles; other types are
                                // skipped but stay in allMedia.
                                val imageData = if (mediaType == "IMAGE" || mediaType == "VIDEO") {
                                    SingleImageData(
                                        mediaConfig.url,
                                        mediaConfig.type,
                                        R.dimen.cover_image_min_height,
                                        "1:1",
                                        R.dimen.sushi_spacing_femto,
                                        scaleType = ImageView.ScaleType.CENTER_CROP,
                                        isClickable = true,
                                        maxCount = 3,
                                        width = -2,
                                        mediaList = allMedia
                                    ).apply {
                                        layoutConfigData = LayoutConfigData().apply {
                                            // Checked before this tile is added, so the first tile
                                            // actually shown gets the wider start margin. For
                                            // entries [AUDIO, IMAGE, VIDEO], IMAGE gets base and
                                            // VIDEO gets micro.
                                            marginStart = if (mediaItems.isEmpty()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
                                        }
                                        coroutineScope = scope
                                    }
                                } else {
                                    null
                                }
                                if (imageData != null) {
                                    mediaItems.add(imageData)
                                }
                            }
                        }
                        // The section is added even when no tile qualified. Its id comes from the
                        // list's hash, so an empty list always gives "1".
                        add(ItemSection(id = mediaItems.hashCode().toString(), items = mediaItems.toMutableList<ListItem>(), isHorizontalScroll = true))
                    }
                }
            }
        }

        // Gives, for example, "Ticket: 4521", or null when there are no ticket details.
        val ticketIdText = item.serviceRecovery?.issue?.raisedTicketDetails?.ticketId?.let { ticketId ->
            "Ticket: $ticketId"
        }
        val orderId = item.id

        // A server-provided issue title is used as plain text. Otherwise the title message is
        // used, at text size 400 and weight 600, with its colour taken from the message type.
        val titleTextData = issue?.title?.let { TextData(text = it) } ?: run {
            val titleText = complaintTitleMessage?.value?.text ?: ""
            val titleMessageType = complaintTitleMessage?.value?.type
            val defaultTitleColor = ResourceUtils2.mContext.resources.getColor(R.color.textColorSecondary, ResourceUtils2.mContext.theme)
            val titleTextColor = AppMessageType.getColor(defaultTitleColor, titleMessageType)
            val titleTextSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
            TextData(
                text = titleText,
                textSize = titleTextSize,
                textColor = titleTextColor,
                fontWeight = 600,
            )
        }

        // A blank subtitle is turned into null before parsing.
        val subtitleText = markdownParser.parse(issue?.subtitle?.takeIf { !it.isBlank() })

        val statusValue = item.serviceRecovery?.issue?.status?.state

        // Parsed as markdown only when getIsMarkdown() returns exactly true; false or null keeps
        // the raw value.
        val descriptionText: CharSequence? = issue?.description?.let { descriptionConfig ->
            if (descriptionConfig.getIsMarkdown() == true) {
                markdownParser.parse(descriptionConfig.getValue())
            } else {
                descriptionConfig.getValue()
            }
        }

        val category = issue?.category
        val creatorSubtitle = item.creator?.subtitle
        // True only for the exact state "RESOLVED".
        val isResolved = issue?.status?.state == "RESOLVED"
        val footerText = markdownParser.parse(item.serviceRecovery?.issue?.footerText)

        val infoMessage = item.serviceRecovery?.issue?.infoMessage
        val isUrgent = item.serviceRecovery?.issue?.isUrgent == true
        // Takes the text of the first extra-info message whose type is "customer_stats".
        val customerStats = item.serviceRecovery?.issue?.extraInfo?.firstOrNull { appMessage ->
            appMessage.type == "customer_stats"
        }?.text
        // Live status needs both an order that is not in history and a caller that asked for the
        // timeline.
        val showLiveStatus = !item.orderItemViewModel.isHistory && showTimeline

        val serviceRecovery = item.serviceRecovery
        val complaintStatusData = issue?.complaintStatusData
        // Overrides the type-based background chosen earlier, but leaves the border colour as it
        // was.
        issue?.bgColorConfig?.let { colorConfig ->
            cardBgColor = colorConfig.resolveColor()
        }

        // The first four entries of cornerRadii get the card radius and the last four are zero.
        val cardBgConfig = BgConfigData(
            strokeColor = cardBorderColor,
            bgColor = cardBgColor,
            cornerRadius = R.dimen.sushi_spacing_pico,
            cornerRadii = listOf(
                cardCornerRadius, cardCornerRadius, cardCornerRadius, cardCornerRadius,
                0f, 0f, 0f, 0f
            )
        )

        // A server title always makes the colour black. Otherwise WARNING or ALERT gives dark
        // grey, and any other type gives secondary-variant. This is separate from the colour
        // already set in titleTextData.
        val titleColor = issue?.title?.let {
            ResourceUtils2.mContext.resources.getColor(R.color.sushi_black, ResourceUtils2.mContext.theme)
        } ?: run {
            val titleMessageType = complaintTitleMessage?.value?.type
            if (titleMessageType == "WARNING" || titleMessageType == "ALERT") {
                ResourceUtils2.mContext.resources.getColor(R.color.sushi_merchant_grey_800, ResourceUtils2.mContext.theme)
            } else {
                ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme)
            }
        }

        // Null dishes are dropped before each is converted with the shared parser.
        val dishesWithIssue = issue?.dishesWithIssue?.let { dishes ->
            dishes.asSequence().filterNotNull().map { dish -> dish.toItemData(markdownParser) }.toList()
        }

        // Buttons are built only when the timeline is shown or an earlier due exists; otherwise
        // actionItems is null, not an empty list.
        val actionItems = if (showTimeline || hasEarlierDue) {
            issue?.actionBtnList?.buttons?.map { buttonConfig ->
                val actionType = buttonConfig?.clickAction?.type
                val buttonText = buttonConfig?.toTextData()?.apply {
                    layoutConfigData = LayoutConfigData(paddingEnd = R.dimen.sushi_spacing_extra)
                    makeClickable()
                    // The text carries an order-details deep link built from the order id, while
                    // the row's own extraData below carries the bare id.
                    extraData = "partnerapp://order-details?tabId=" + item.id
                }
                val buttonIcon = buttonConfig?.iconConfig?.toIconData()
                val buttonTag = item.id
                TitleData(
                    type = actionType,
                    title = buttonText,
                    extraData = buttonTag,
                    startIconFontData = buttonIcon
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_extra,
                        marginTop = R.dimen.sushi_spacing_extra,
                        marginEnd = R.dimen.sushi_spacing_extra,
                        marginBottom = R.dimen.sushi_spacing_extra,
                    )
                }
            }
        } else {
            null
        }

        // The title's bottom padding depends on the subtitle: micro when the subtitle value has
        // text, base when it is null or blank, so a lone title keeps full spacing.
        val statusTitle = item.serviceRecovery?.issue?.complaintStatusData?.title?.let { statusTitleConfig ->
            statusTitleConfig.getTextDataOrMarkdown(markdownParser)
        }?.apply {
            extraData = item.id
            val statusTitleLayout = LayoutConfigData.ofBaseMargins()
            val statusSubtitleValue = item.serviceRecovery?.issue?.complaintStatusData?.subtitle?.getValue()
            statusTitleLayout.paddingBottom = if (!statusSubtitleValue.isNullOrBlank()) {
                R.dimen.sushi_spacing_micro
            } else {
                R.dimen.sushi_spacing_base
            }
            layoutConfigData = statusTitleLayout
        }

        // Both status texts carry the order id in extraData.
        val statusSubtitle = item.serviceRecovery?.issue?.complaintStatusData?.subtitle?.let { statusSubtitleConfig ->
            statusSubtitleConfig.getTextDataOrMarkdown(markdownParser)
        }?.apply {
            extraData = item.id
            val statusSubtitleLayout = LayoutConfigData.ofBasePaddings()
            statusSubtitleLayout.marginTop = R.dimen.sushi_spacing_femto
            statusSubtitleLayout.marginBottom = R.dimen.spacing_normal
            layoutConfigData = statusSubtitleLayout
        }

        // When detailsText is null the builder stays empty, but ticketDetailsText below is still
        // built from it, with the deep link as clickUrl.
        val ticketDetailsBuilder = SpannableStringBuilder().apply {
            if (item.serviceRecovery?.issue?.raisedTicketDetails?.detailsText != null) {
                append(item.serviceRecovery?.issue?.raisedTicketDetails?.detailsText)
                val ss = StyleSpan(Typeface.BOLD)
                // start and spanStart1 both mark the end of detailsText. So the bold and blue
                // spans cover only the space, the view-details text and the arrow. For example, 14
                // characters of details put both spans at offset 14.
                val start = length
                val foregroundColorSpan = ForegroundColorSpan(ResourceUtils2.getColor(R.color.sushi_blue_500))
                val spanStart1 = length
                append(" ")
                append(ResourceUtils2.getString(R.string.view_details))
                val start1 = length
                append(ResourceUtils2.getString(R.string.iconfont_right_arrow_filled_small))
                // Only the arrow glyph gets the icon-font span; it starts at start1, after the
                // view-details text.
                IconSpanUtils.setIconFontSpan(this, start1, length)
                setSpan(foregroundColorSpan, spanStart1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ss, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        val ticketDetailsText = TextData(
            text = SpannedString(ticketDetailsBuilder),
        ).apply {
            clickUrl = item.serviceRecovery?.issue?.raisedTicketDetails?.deeplink
            layoutConfigData = LayoutConfigData().apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
            }
        }

        // Uppercased so that the colour lookup below is case-insensitive; a missing status shows
        // as empty text.
        val ticketStatus = item.serviceRecovery?.issue?.raisedTicketDetails?.status?.uppercase() ?: ""

        // Matches the uppercased status: "open" gives red, "Closed" gives teal, and "awaiting your
        // reply" gives yellow. Unknown or null statuses give grey.
        val statusBgData = BgConfigData(bgColor = ResourceUtils2.getColor(
            when (item.serviceRecovery?.issue?.raisedTicketDetails?.status?.uppercase()) {
                "OPEN" -> R.color.sushi_red_500
                "CLOSED" -> R.color.sushi_teal_500
                "AWAITING YOUR REPLY" -> R.color.sushi_yellow_500
                else -> R.color.sushi_merchant_grey_500
            }
        ), strokeWidth = R.dimen.sushi_spacing_micro)

        val statusTextColor = ResourceUtils2.getColor(R.color.sushi_color_white)

        // Despite its name, this displays the ticket status as a bordered pill coloured by
        // statusBgData.
        val issueIdText = TextData(
            ticketStatus,
            textColor = statusTextColor,
            showBorder = true,
        ).apply {
            bgConfig = statusBgData
            layoutConfigData = LayoutConfigData().apply { marginStart = R.dimen.sushi_spacing_base }
        }

        val realTimeRefundData = item.serviceRecovery?.issue?.realtimeRefundActionData

        // The layout and background are set before applyHeaderStyle is called; the header is null
        // when the issue has no headerTitle.
        val headerTitle = item.serviceRecovery?.issue?.headerTitle?.getTextData()?.apply {
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_macro,
                marginStart = R.dimen.sushi_spacing_macro,
                marginTop = R.dimen.sushi_spacing_macro,
                marginEnd = R.dimen.sushi_spacing_macro,
                marginBottom = R.dimen.sushi_spacing_macro,
            )
            bgConfig = BgConfigData(
                strokeColor = ResourceUtils2.getColor(com.application.services.partner.zmfeatureorder.R.color.complaint_header_title_stroke),
                bgColor = ResourceUtils2.getColor(R.color.sushi_white)
            )
            applyHeaderStyle()
        }

        // The bottom bar defaults to shown when the flag is absent, including when serviceRecovery
        // itself is null.
        val showServiceRecoveryBottomDataBar = item.serviceRecovery?.issue?.isButtonVisible ?: true

        // The first twenty-five arguments are positional and must follow the constructor's order;
        // the rest are named.
        return ComplaintDetailRVData(
            orderId,
            titleTextData,
            subtitleText,
            statusValue,
            refundAmountText,
            descriptionText,
            category,
            creatorName,
            creatorImageUrl,
            creatorSubtitle,
            timelineSteps,
            isResolved,
            baseUrlSnippet,
            footerText,
            infoMessage,
            isUrgent,
            customerStats,
            showLiveStatus,
            tagTextData,
            serviceRecovery,
            complaintStatusData,
            cardBgConfig,
            titleColor,
            dishesWithIssue,
            actionItems,
            verificationData = verificationItems,
            complaintStatusTitle = statusTitle,
            complaintStatusSubtitle = statusSubtitle,
            ticketTitle = ticketIdText,
            ticketSubtitle = ticketDetailsText,
            ticketTag = issueIdText,
            realtimeRefundActionData = realTimeRefundData,
            positiveActionBtn = viewRestaurantIssueCta,
            negativeActionBtn = isMerchantCalledData,
            headerTitleTextData = headerTitle,
            showServiceRecoveryBottomDataBar = showServiceRecoveryBottomDataBar,
        )
    }
}
