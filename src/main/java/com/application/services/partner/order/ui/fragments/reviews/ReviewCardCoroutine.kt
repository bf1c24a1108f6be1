/*
 * Turns one ReviewItem, plus optional delight data, into a ReviewCardViewHolder whose fields hold
 * prebuilt text, image, button and layout data. invoke first builds feedbackList, an ordered list
 * of body snippets. It then converts the header, rating, label, date, description, button, tag,
 * icon and footer fields one at a time. Last, it passes everything to the view holder constructor
 * and sets the card's own margins and padding. The only state shared between steps is the local
 * topSpacingRes, which the header text step may lower before the card layout reads it, plus the
 * viewModel's markdownParser, used for every markdown field.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.DelightOption
import com.application.services.partner.order.models.reviews.DelightSection
import com.application.services.partner.order.models.reviews.ReviewItem
import com.application.services.partner.order.ui.viewholders.ReviewCardViewHolder
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.utils.BgConfigMapper
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.SnippetGroup
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type (CoroutineScope) -> ReviewCardViewHolder, so a caller can
 * run it like a lambda. All inputs are fixed at construction. Each invoke call parses them again
 * and returns a new view holder. reviewItem may be null, and then almost every field of the result
 * is null.
 */
internal class ReviewCardCoroutine(
    private val useLargeSpacing: Boolean,
    private val reviewItem: ReviewItem?,
    private val viewModel: ReviewsViewModel,
    private val hasMedia: Boolean,
    private val delightOption: DelightOption?,
    private val delightSection: DelightSection?,
) : suspend (CoroutineScope) -> ReviewCardViewHolder {

    /**
     * Works in three stages: body snippets into feedbackList, header and footer values into
     * locals, then view holder construction plus the card layout. Corner radii are read as pixels
     * through ResourceUtils2.mContext at call time, so that context must give usable resources
     * whenever this runs.
     */
    override suspend fun invoke(scope: CoroutineScope): ReviewCardViewHolder {
        // Declared as var and read only at the end as the card's marginTop. It must be initialised
        // here, before the header text step that can replace it. Example: useLargeSpacing false
        // gives femto, unless a header text later sets macro.
        var topSpacingRes = if (useLargeSpacing) {
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.sushi_spacing_femto
        }

        // Parse review rating tag markdown
        val reviewTitleText = reviewItem?.rating?.ratingTag?.text?.getTextDataOrMarkdown(viewModel.markdownParser)

        // hasMedia gates three parts: dish feedback, sub-ratings, and the whole title, subtitle
        // and delight block near the end of the list.
        val includeFeedback = hasMedia

        // Build feedback items
        val feedbackList = buildList<Any> {
            // Example: with hasMedia false and a rating tag that parses to non-empty text, the
            // dish rows are skipped and only the tag is shown. With hasMedia true, both appear.
            // With no media and an empty tag, the rows appear and the tag does not.
            val shouldParseFeedback = includeFeedback || StringUtils.isEmpty(reviewTitleText)

            if (shouldParseFeedback && reviewItem != null) {
                if (reviewItem.dishFeedbacks != null) {
                    // mapIndexed serves only as an indexed loop here. Each row reaches the list
                    // through add inside the lambda, and the mapped result is not used.
                    reviewItem.dishFeedbacks.mapIndexed { index, feedback ->
                        val itemName = feedback.dishName?.getTextData()?.also { textData ->
                            val comment = feedback.comment?.getValue()
                            // A row that carries a comment gets tighter vertical padding. Example:
                            // comment "too salty" gives femto top and bottom, while a blank or
                            // missing comment gives spacing_normal.
                            val spacingRes = if (!comment.isNullOrBlank()) {
                                R.dimen.sushi_spacing_femto
                            } else {
                                R.dimen.spacing_normal
                            }
                            textData.layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_base,
                                paddingTop = spacingRes,
                                paddingBottom = spacingRes,
                                paddingEnd = R.dimen.sushi_spacing_base,
                            )
                            // The reviewId/orderId pair is attached to both the dish name and its
                            // rating text, so either view carries the same review identity.
                            textData.extraData = Pair(reviewItem.reviewId, reviewItem.orderId)
                        }
                        // The rating text has no shown comment. It gets its colour and background
                        // from the tag's colour and bgConfig through BgConfigMapper.
                        val itemResults = feedback.rating?.ratingTag?.text?.getTextData()?.also { textData ->
                            val bgConfig = BgConfigMapper.buildBgConfig(
                                feedback.rating?.ratingTag?.color, feedback.rating?.ratingTag?.bgConfig
                            )
                            textData.margin()
                            textData.bgConfig = bgConfig
                            // Runs after bgConfig is assigned on the line above. setCornerRadius
                            // copies whatever config is present, so the radius lands on the mapped
                            // background. Swapping these two lines would let the assignment drop
                            // the radius.
                            textData.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                            textData.layoutConfigData =
                                LayoutConfigData.create(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    paddingHorizontal = R.dimen.sushi_spacing_mini,
                                )
                            textData.extraData = reviewItem.reviewId to reviewItem.orderId
                        }
                        // A row is added even when both the name and the rating text are null,
                        // because TwoTextHorizontalData takes them as nullable.
                        add(TwoTextHorizontalData(itemName, itemResults))
                        // Add separator or spacing after last item
                        if (index == reviewItem.dishFeedbacks.lastIndex) {
                            // The divider after the last dish row appears only when review text
                            // follows. Example: two feedbacks and review text "Great" give row,
                            // row, divider. With blank review text, no divider is added.
                            val reviewTextValue = reviewItem.reviewText?.getValue()
                            if (!reviewTextValue.isNullOrBlank()) {
                                val spaceHeight = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                add(
                                    SpaceView(
                                        isDivider = true,
                                        height = spaceHeight,
                                        applyLayoutConfig = true,
                                    ).apply {
                                        layoutConfigData =
                                            LayoutConfigData(
                                                marginTop = R.dimen.sushi_spacing_base,
                                                marginStart = R.dimen.sushi_spacing_base,
                                                marginEnd = R.dimen.sushi_spacing_base,
                                            )
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // The constructor's delightOption is copied to a local and used only in the hasMedia
            // block further down.
            val delightSectionOption = delightOption
            // Parse review text
            val reviewTextConfig = reviewItem?.reviewText
            // Review text is added regardless of hasMedia or the rating tag, provided reviewText
            // exists and parses to a value.
            if (reviewItem != null && reviewTextConfig != null) {
                val ratingTitleText = reviewTextConfig.getTextDataOrMarkdown(viewModel.markdownParser)
                if (ratingTitleText != null) {
                    ratingTitleText.layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_macro
                        marginStart = R.dimen.sushi_spacing_base
                    }
                    add(
                        TitleData(
                            title = ratingTitleText,
                            extraData = reviewItem.reviewId to reviewItem.orderId,
                            type = "open_review_detail",
                        )
                    )
                }
            }
            // Show the rating tag when it has text
            if (reviewTitleText != null) {
                // Parsed text can be non-null yet empty. This second check keeps an empty tag from
                // producing a coloured, padded box with nothing in it.
                val ratingTag = if (!StringUtils.isEmpty(reviewTitleText)) reviewTitleText else null
                if (ratingTag != null) {
                    val bgConfig = BgConfigMapper.buildBgConfig(
                        reviewItem?.rating?.ratingTag?.color,
                        reviewItem?.rating?.ratingTag?.bgConfig,
                    )
                    ratingTag.margin()
                    // This tag gets no setCornerRadius call, unlike the dish rating texts, so its
                    // corners come only from BgConfigMapper's result.
                    ratingTag.bgConfig = bgConfig
                    ratingTag.layoutConfigData =
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_mini,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base,
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_macro,
                        )
                    add(
                        TitleData(
                            title = ratingTag,
                            extraData = reviewItem?.reviewId to reviewItem?.orderId,
                            type = "open_review_detail",
                        )
                    )
                }
            }
            // Parse review images
            if (reviewItem != null && reviewItem.images != null) {
                // Every SingleImageData gets the full images list as its last argument, along with
                // its own url and type. Entries may be null, and their url and type then pass as
                // null.
                val imageSnippets = reviewItem.images.mapIndexed { index, image ->
                    SingleImageData(
                        image?.url,
                        image?.type,
                        R.dimen.cover_image_min_height,
                        "1:1",
                        R.dimen.sushi_spacing_femto,
                        2131230917,
                        ImageView.ScaleType.CENTER_CROP,
                        true,
                        3,
                        -2,
                        reviewItem.images,
                    ).also {
                        it.setLayoutConfig(
                            LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_macro,
                                marginStart = if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro,
                                marginEnd = if (index == reviewItem.images.lastIndex) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro,
                            )
                        )
                    }
                }.takeIf { it.isNotEmpty() }
                if (imageSnippets != null) {
                    add(
                        ItemSection(
                            id = reviewItem.reviewId,
                            items = imageSnippets.toMutableList<ListItem>(),
                            layoutConfigData = LayoutConfigData(),
                        )
                    )
                }
            }
            // Parse sub-ratings
            val showSubRatings = includeFeedback || StringUtils.isEmpty(reviewTitleText)

            if (showSubRatings) {
                // mapNotNull drops each sub-rating whose tag has no text. Example: three
                // sub-ratings where one lacks text give a group of two chips.
                val subRatingSnippets = reviewItem?.subRatings?.mapNotNull { rating ->
                    rating.ratingTag?.text?.getTextData()?.also {
                        val bgConfig = BgConfigMapper.buildBgConfig(rating.ratingTag?.color, rating.ratingTag?.bgConfig)
                        it.margin()
                        it.bgConfig = bgConfig
                        it.layoutConfigData = LayoutConfigData.create(paddingHorizontal = R.dimen.sushi_spacing_mini)
                    }
                }
                // A missing subRatings list and one where every entry lacks text are both treated
                // as empty, and then no SnippetGroup is added.
                if (subRatingSnippets != null && subRatingSnippets.isNotEmpty()) {
                    add(
                        SnippetGroup(subRatingSnippets).apply {
                            setLayoutConfig(LayoutConfigData().apply {
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                                paddingTop = R.dimen.sushi_spacing_macro
                                paddingBottom = R.dimen.sushi_spacing_macro
                            })
                        }
                    )
                }
            }

            // Everything from here to the end of the list exists only for reviews with media.
            if (includeFeedback) {
                // Parse title snippet
                val titleConfig = reviewItem?.titleSnippet?.title
                if (titleConfig != null) {
                    val titleMarkdown = titleConfig.getTextDataOrMarkdown(viewModel.markdownParser)
                    if (titleMarkdown != null) {
                        titleMarkdown.layoutConfigData = LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_macro
                            marginStart = R.dimen.sushi_spacing_base
                            marginEnd = R.dimen.sushi_spacing_base
                        }
                        // Only the divider depends on the title being non-empty. The TitleData
                        // below is added whenever parsing returns a value, even an empty one.
                        if (!StringUtils.isEmpty(titleMarkdown)) {
                            val spaceHeight = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            add(
                                SpaceView(
                                    isDivider = true,
                                    height = spaceHeight,
                                    applyLayoutConfig = true,
                                ).apply {
                                    layoutConfigData =
                                        LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_macro,
                                            marginStart = R.dimen.sushi_spacing_base,
                                        )
                                }
                            )
                        }
                        add(
                            TitleData(
                                title = titleMarkdown,
                                extraData = titleMarkdown.extraData,
                            )
                        )
                    }
                }
                // Parse title snippet subtitle
                val subtitleConfig = reviewItem?.titleSnippet?.subtitle
                if (subtitleConfig != null) {
                    // getTextData is used without a null check here, so the subtitle TitleData is
                    // always added once the config exists. Its extraData comes from the text
                    // itself.
                    val subtitleText = subtitleConfig.getTextData()
                    subtitleText.layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_macro
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                        paddingBottom = R.dimen.sushi_spacing_macro
                    }
                    add(
                        TitleData(
                            title = subtitleText,
                            extraData = subtitleText.extraData,
                        )
                    )
                }
                // Parse delight option section
                if (delightSectionOption != null) {
                    val subtitle = delightSectionOption.title?.getTextDataOrMarkdown(viewModel.markdownParser)

                    // The whole option card is skipped when its title text is empty, even if an
                    // image or button is present.
                    if (!StringUtils.isEmpty(subtitle)) {
                        val optionImage = delightSectionOption.image?.toImageData()
                        subtitle?.layoutConfigData = LayoutConfigData().apply {
                            paddingStart = R.dimen.sushi_spacing_base
                        }
                        val optionButton = delightSectionOption.button?.buildButtonData()?.also { button ->
                            button.layoutConfigData = LayoutConfigData().apply {
                                gravity = 17
                                setMarginTop(R.dimen.sushi_spacing_macro)
                                setMarginBottom(R.dimen.sushi_spacing_macro)
                                // marginEnd is assigned directly, while top and bottom go through
                                // the setter methods used elsewhere in this file.
                                marginEnd = R.dimen.sushi_spacing_femto
                            }
                        }
                        val optionData = LeftImageWithTitleAndIconData(
                            leftImage = optionImage,
                            title = subtitle,
                            rightActionButton = optionButton,
                        )
                        // The option's background is applied only when the config carries one.
                        // Otherwise optionData keeps whatever default it has.
                        delightSectionOption.bgConfig?.let { optionData.bgConfigData = it.toBgConfigData() }
                        optionData.layoutConfigData = LayoutConfigData().apply {
                            marginStart = R.dimen.sushi_spacing_base
                            marginEnd = R.dimen.sushi_spacing_base
                            paddingStart = R.dimen.sushi_spacing_base
                            paddingEnd = R.dimen.sushi_spacing_base
                            marginTop = R.dimen.sushi_spacing_mini
                            marginBottom = R.dimen.sushi_spacing_mini
                            paddingTop = R.dimen.sushi_spacing_macro
                            paddingBottom = R.dimen.sushi_spacing_macro
                        }
                        add(optionData)
                    }
                }
                // Parse delight section
                if (delightSection != null) {
                    val sectionTitles = buildList {
                        val sectionItemSnippets = if (delightSection.items != null) {
                            // Every chip gets mini top padding, then the first is raised to macro
                            // and the last gets macro at the bottom. Example with three items:
                            // item 0 top macro, item 1 top mini, item 2 top mini and bottom macro.
                            // A single item gets macro on both.
                            delightSection.items.mapIndexed { index, textConfig ->
                                textConfig.getTextData().also {
                                    it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                                    it.layoutConfigData = LayoutConfigData().apply {
                                        paddingStart = R.dimen.sushi_spacing_macro
                                        paddingEnd = R.dimen.sushi_spacing_macro
                                        paddingTop = R.dimen.sushi_spacing_mini
                                        if (index == 0) {
                                            paddingTop = R.dimen.sushi_spacing_macro
                                        }
                                        if (delightSection.items.lastIndex == index) {
                                            paddingBottom = R.dimen.sushi_spacing_macro
                                        }
                                    }
                                }
                            }
                        } else {
                            // When items is null the container below is still added, just with no
                            // children.
                            null
                        }
                        sectionItemSnippets?.forEach { content ->
                            if (content != null) {
                                // Null entries produced by the mapping are skipped, so the
                                // container holds only non-null texts.
                                add(TitleData(title = content, extraData = content.extraData))
                            }
                        }
                    }
                    val container = CardContainerData(childDataList = sectionTitles)
                    delightSection.bgConfig?.let { container.bgConfigData = it.toBgConfigData() }
                    container.layoutConfigData = LayoutConfigData().apply {
                        // Order matters: top and bottom are set to base, then marginTop overrides
                        // the top. The result is mini on top and base below.
                        setMarginTop(R.dimen.sushi_spacing_base)
                        setMarginBottom(R.dimen.sushi_spacing_base)
                        marginTop = R.dimen.sushi_spacing_mini
                    }
                    add(container)
                }
            }
        }

        // The orderId goes to the view holder as its last argument, while reviewId is passed
        // separately as the first.
        val review = reviewItem?.orderId

        val customerName = reviewItem?.header?.customerDetails?.name?.getTextData()?.also {
            it.layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
        }
        val customerSubtitle = reviewItem?.header?.customerDetails?.subtitle?.getTextData()?.also {
            it.layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
        }
        val avatarUrl = reviewItem?.header?.image?.url
        // The avatar is always built, even when the URL is null. The card therefore never gets a
        // null image, and its corner rounding is flagged on through BgConfigData.
        val avatar = ImageData(
            url = avatarUrl,
            shouldApplyBgConfig = true,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            bgConfigData = BgConfigData(cornerRadius = true),
        )
        avatar.layoutConfigData = LayoutConfigData().apply {
            marginStart = R.dimen.sushi_spacing_base
            // Checks the raw headerText config, not its parsed result, so the avatar moves down
            // whenever the config is present.
            if (reviewItem?.headerText != null) {
                marginTop = R.dimen.sushi_spacing_macro
            }
        }
        // Like the other rating tags, the rating text takes colour and background from the
        // ratingTag, and then a nano-sized pixel radius is applied after the background.
        val reviewRating = reviewItem?.reviewInfo?.rating?.ratingTag?.text?.getTextData()?.also {
            val bgConfig = BgConfigMapper.buildBgConfig(
                reviewItem?.reviewInfo?.rating?.ratingTag?.color,
                reviewItem?.reviewInfo?.rating?.ratingTag?.bgConfig,
            )
            it.margin()
            it.bgConfig = bgConfig
            it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            it.layoutConfigData =
                LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_micro,
                )
        }
        val reviewTitle = reviewItem?.reviewInfo?.title?.getTextData()?.also {
            it.layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_mini)
        }
        val primaryLabel = reviewItem?.primaryLabel?.getTextData()?.also {
            it.layoutConfigData =
                LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_base,
                )
            // The radius is applied after layoutConfigData. setCornerRadius touches only bgConfig,
            // so either order gives the same result for this label.
            it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
        }
        val secondaryLabel = reviewItem?.secondaryLabel?.getTextData()?.also {
            it.layoutConfigData =
                LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_base,
                )
            it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
        }
        val reviewDate = reviewItem?.reviewInfo?.timestamp?.getTextData()?.also {
            it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            it.layoutConfigData = LayoutConfigData().apply {
                paddingEnd = R.dimen.sushi_spacing_base
            }
        }
        val reviewDescription = reviewItem?.reviewInfo?.description?.getTextData()?.also {
            it.setCornerRadius(ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
            it.layoutConfigData =
                LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                )
        }
        val actionButton = reviewItem?.button?.buildButtonData()?.also { button ->
            button.applyDefaultStyle()
            // The button is positioned through the constructor's gravity value and the four margin
            // setters. These replace whatever layoutConfigData buildButtonData produced after
            // applyDefaultStyle.
            val buttonLayout = LayoutConfigData(gravity = 17)
            buttonLayout.setMarginStart(R.dimen.sushi_spacing_macro)
            buttonLayout.setMarginEnd(R.dimen.sushi_spacing_base)
            buttonLayout.setMarginTop(R.dimen.sushi_spacing_base)
            buttonLayout.setMarginBottom(R.dimen.sushi_spacing_macro)
            button.layoutConfigData = buttonLayout
        }
        val headerTags = reviewItem?.header?.tags
        val reviewId = reviewItem?.reviewId
        // Built the same way as reviewRating, from reviewInfo.secondaryRating's own tag. It gets
        // no corner radius call.
        val secondaryRating = reviewItem?.reviewInfo?.secondaryRating?.ratingTag?.text?.getTextData()?.also {
            val bgConfig = BgConfigMapper.buildBgConfig(
                reviewItem?.reviewInfo?.secondaryRating?.ratingTag?.color,
                reviewItem?.reviewInfo?.secondaryRating?.ratingTag?.bgConfig,
            )
            it.margin()
            it.bgConfig = bgConfig
            it.layoutConfigData =
                LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_mini,
                    paddingTop = R.dimen.sushi_spacing_nano,
                    paddingBottom = R.dimen.sushi_spacing_nano,
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_micro,
                )
        }
        // The icon's top and bottom margins use the setters, and marginEnd is assigned directly,
        // as with the delight option button.
        val headerIcon = reviewItem?.header?.icon?.toIconData()?.also {
            it.layoutConfigData = LayoutConfigData().apply {
                marginEnd = R.dimen.sushi_spacing_base
                setMarginTop(R.dimen.sushi_spacing_macro)
                setMarginBottom(R.dimen.sushi_spacing_macro)
            }
        }
        // A header text reduces the card's top spacing
        val headerText = reviewItem?.headerText?.getTextDataOrMarkdown(viewModel.markdownParser)?.also {
            it.layoutConfigData = LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_macro
                topSpacingRes = R.dimen.sushi_spacing_macro
            }
        }
        val footerText = reviewItem?.footerText?.getTextDataOrMarkdown(viewModel.markdownParser)?.also { footer ->
            footer.layoutConfigData = LayoutConfigData().apply {
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
            // The footer background comes from the footerText config's getBackground, if any, and
            // replaces the footer's bgConfig.
            reviewItem?.footerText?.getBackground()?.let { footer.bgConfig = it.toBgConfigData() }
        }

        // Build the main review card view holder
        val viewHolder = ReviewCardViewHolder(
            reviewId,
            customerName,
            customerSubtitle,
            avatar,
            reviewRating,
            reviewTitle,
            feedbackList,
            hasMedia,
            primaryLabel,
            reviewDate,
            reviewDescription,
            actionButton,
            headerTags,
            secondaryRating,
            secondaryLabel,
            headerIcon,
            footerText,
            headerText,
            review,
        )
        // The card's layout is set after construction so that it can read viewHolder.footerText,
        // the parsed footer stored by the constructor.
        viewHolder.layoutConfigData = LayoutConfigData().apply {
            marginTop = topSpacingRes
            marginBottom = R.dimen.sushi_spacing_femto
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            paddingTop = R.dimen.sushi_spacing_base
            val contentSnippets = delightSection?.items
            // Extra bottom padding is added only when there are no delight items and the footer is
            // empty. Example: no delightSection and no footer give macro bottom padding, while a
            // footer or any delight item leaves paddingBottom unset here.
            if (contentSnippets.isNullOrEmpty() && StringUtils.isEmpty(viewHolder.footerText)) {
                paddingBottom = R.dimen.sushi_spacing_macro
            }
        }
        return viewHolder
    }
}

/** Rounds the text's background by [radius] px. */
private fun TextData.setCornerRadius(radius: Int) {
    // Starts from a default BgConfigData when the text has none. The copy keeps every other field
    // and marks the radius as already in pixels, because callers pass getDimensionPixelOffset
    // values.
    bgConfig = (bgConfig ?: BgConfigData()).copy(cornerRadius = radius, inPixels = true)
}
