/*
 * Binds a ZV2ResCardData12 to an inflated ConstraintLayout. setData stores the data in cardData,
 * then fills in the title, subtitle, a rating row with an optional button, a top image-or-Lottie
 * strip, a row of bottom chips built at bind time, an additional-info banner and a background
 * image or Lottie. Click listeners are wired once in init and read cardData only when tapped, so
 * they act on the most recently bound card and forward actions to the optional interaction.
 * onAttachToWindow and onDetachFromWindow resume and pause the three Lottie views, and resuming
 * depends on setData having run first. Bottom chips are thrown away and rebuilt on every setData
 * call.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.httpsLinkHighlightedStringInTheme
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setRoundedBgWithStrokeAndCorners
import com.zomato.ui.atomiclib.utils.setClickActionWithProvider
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageStyle
import com.zomato.ui.atomiclib.utils.setLoadable
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator
import com.zomato.ui.lib.utils.AnimationDataListener
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.buildTextWithIcon
import com.zomato.ui.lib.utils.setGradientBackgroundRadiiWithStroke

/**
 * The optional interaction receives every click, impression and nudge callback; while it is null,
 * taps and impressions are dropped. JvmOverloads lets both XML inflation and code construct the
 * view with fewer arguments.
 */
class V2ResCardType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ResCardType12Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardData12>, WindowAwareRenderer {

    /**
     * Holds the last card passed to setData and stays null until the first bind. The click
     * lambdas, createBottomContainerView and the window callbacks all read it.
     */
    internal var cardData: ZV2ResCardData12? = null

    /**
     * Default edge length in pixels, from the dimen_16 resource. It seeds the size calculation for
     * chip prefix images, Lottie prefixes and the top container image, and it is the fallback size
     * of the suffix icon.
     */
    private val imageSize = AtomicInitHolder.getDimensionPixelSize(R.dimen.dimen_16)

    private val topContainer: ZLottieImageTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitleButton: ZButton
    private val ratingSnippet: RatingSnippetItem
    private val rightButton: ZButton
    private val bottomContainer: LinearLayout
    /**
     * Unlike the other children, bgImage and ratingContainer are internal, so code outside this
     * class in the module can reach them.
     */
    internal val bgImage: ZRoundedImageView
    private val bgLottie: ZLottieAnimationView
    private val infoText: ZTextView
    private val additionalInfoContainer: LinearLayout
    private val infoPrefixImage: ZRoundedImageView
    private val infoPrefixLottie: ZLottieAnimationView
    private val rightIcon: ZIconFontTextView
    internal val ratingContainer: LinearLayout

    init {
        // Inflates the layout into this view. Every findViewById below needs ids from that layout,
        // so this call has to come first.
        View.inflate(ctx, R.layout.v2_res_card_type_12, this)

        topContainer = findViewById(R.id.top_container)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitleButton = findViewById(R.id.subtitle_button)
        ratingSnippet = findViewById(R.id.rating_snippet)
        rightButton = findViewById(R.id.right_button)
        bottomContainer = findViewById(R.id.bottom_container_ll)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        infoText = findViewById(R.id.info_text)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        infoPrefixLottie = findViewById(R.id.info_prefix_lottie)
        rightIcon = findViewById(R.id.right_icon)
        ratingContainer = findViewById(R.id.rating_container)

        // Tapping the rating snippet or the right button sends the same right-button callback; the
        // only difference is the view passed along. The lambdas read cardData at tap time, so
        // nothing is sent before the first bind or when there is no clickAction.
        ratingSnippet.setClickActionWithProvider({ cardData?.ratingContainerData?.rightButton }) {
            cardData?.ratingContainerData?.rightButton?.clickAction?.let {
                interaction?.onZV2ResType12RightButtonClicked(
                    it,
                    ratingSnippet
                )
            }
        }

        rightButton.setClickActionWithProvider({ cardData?.ratingContainerData?.rightButton }) {
            cardData?.ratingContainerData?.rightButton?.clickAction?.let {
                interaction?.onZV2ResType12RightButtonClicked(it, rightButton)
            }
        }

        // The subtitle button, additional info container and top container each forward only their
        // own clickAction, with no view attached.
        subtitleButton.setClickActionWithProvider({ cardData?.subtitleButtonData }) {
            cardData?.subtitleButtonData?.clickAction?.let {
                interaction?.onZV2ResType12SubtitleClicked(it)
            }
        }

        additionalInfoContainer.setClickActionWithProvider({ cardData?.additionalInfoData }) {
            cardData?.additionalInfoData?.clickAction?.let {
                interaction?.onZV2ResType12AdditionalInfoClicked(it)
            }
        }

        topContainer.setClickActionWithProvider({ cardData?.topContainerData }) {
            cardData?.topContainerData?.clickAction?.let {
                interaction?.onZV2ResType12TopContainerClicked(it)
            }
        }
    }

    /**
     * Callbacks the host implements. A bottom chip's impression is reported as soon as the chip is
     * created, together with its tooltip data, and onNudgeVisible is sent from chip creation as
     * well.
     */
    interface V2ResCardType12Interaction {
        fun onZV2ResType12RightButtonClicked(item: ActionItemData?, itemView: View?)
        fun onZV2ResType12SubtitleClicked(item: ActionItemData)
        fun onZV2ResType12AdditionalInfoClicked(item: ActionItemData)
        fun onZV2ResType12TopContainerClicked(item: ActionItemData)
        fun onZV2ResType12BottomContainerClicked(item: ActionItemData)
        fun onNudgeVisible(snippetTypeItemView: View, nudgeInfo: NudgeInfoData)
        fun onZV2ResType12Impression(view: View, tooltip: ZTooltipDataContainer?)
    }

    /**
     * Builds one horizontal chip with a prefix image followed by single-line text that is
     * ellipsized at the end. It returns null when the title text is null or blank, and the caller
     * then skips that entry. Each call creates new views, and the views are built before the blank
     * check.
     */
    private fun createBottomContainerView(data: BottomContainerData): LinearLayout? {
        val textView = ZTextView(context).apply {
            id = R.id.bottom_text
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Caps the chip text at 70% of the screen width. For example, a 1080 px wide screen
            // gives a 756 px limit before the ellipsis applies.
            maxWidth = (getScreenWidth(context) * 0.7F).toInt()
        }

        val imageView = ZRoundedImageView(context).apply {
            id = R.id.prefix_image
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Starting margins are a small top offset and a micro gap between image and
                    // text. When a prefix image exists, the top margin is overwritten further
                    // down.
                    setMargins(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        0
                    )
                }
        }

        val containerLl = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewUtils2.applyGravity(Gravity.CENTER, this)
            addView(imageView)
            addView(textView)
            // The click lambda captures this chip's own data rather than cardData, so each chip
            // reports its own clickAction.
            setClickActionWithProvider({ data }) {
                data.clickAction?.let {
                    interaction?.onZV2ResType12BottomContainerClicked(
                        it
                    )
                }
            }
        }

        // Whether the chip is shown depends on titleData text, but the text actually displayed
        // comes from zTextData.
        val titleText = data.titleData?.text
        if (titleText.isNullOrBlank()) {
            containerLl.visibility = View.GONE
            return null
        }

        containerLl.visibility = View.VISIBLE
        textView.setTextData(data.zTextData)

        // The presence of suffixIconData decides whether an end drawable is set, while the icon
        // code is read from zSuffixIconData. The tint falls back to sushi_black when resolveColor
        // returns null.
        val suffixIcon = data.suffixIconData
        if (suffixIcon != null) {
            textView.setTextDrawableEnd(data.zSuffixIconData?.iconData?.code)
            textView.setCompoundDrawableColor(
                context.resolveColor(suffixIcon.color)
                    ?: AtomicInitHolder.getColor(R.color.sushi_black)
            )
        } else {
            textView.setTextDrawableEnd(null)
        }

        // Set background color
        if (data.bgColor != null) {
            // A background and padding are applied only when bgColor is set. The radius defaults
            // to 0 without a border, the stroke color to sushi_grey_200 and the stroke width to 0.
            // For example, a border radius of 8 is converted from dp to px and copied into all
            // eight entries, so every corner matches. Without bgColor the chip has no background
            // and no added padding.
            val radius = data.border?.radius?.dpToPxFloat() ?: 0f
            val color = context.resolveColor(data.bgColor)
                ?: AtomicInitHolder.getColor(R.color.sushi_grey_050)
            val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            val strokeColor = context.resolveColor(data.border?.colors?.firstOrNull())
                ?: AtomicInitHolder.getColor(R.color.sushi_grey_200)
            val strokeWidth = data.border?.width?.toInt() ?: 0
            containerLl.setRoundedBgWithStrokeAndCorners(color, radii, strokeColor, strokeWidth)

            containerLl.setPaddingRes(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini
            )
        } else {
            containerLl.background = null
        }

        val prefixImage = data.prefixImageData
        if (prefixImage != null) {
            imageView.setImageStyle(data.imageStyle)
            // Works out the target size from the imageSize defaults and the image's width, height
            // and aspect ratio, then sets it on the view directly.
            val sizeToSet =
                ItemViewCreator.getImageDimensions(
                    imageSize,
                    imageSize,
                    prefixImage.width,
                    prefixImage.height,
                    prefixImage.aspectRatio
                )
            ViewUtils2.setViewSize(imageView, sizeToSet.first, sizeToSet.second)
            // When the alignment flag is true, the image gets a smaller femto top margin and
            // centered gravity. Otherwise, including when the flag is null, it gets a nano top
            // margin and no gravity.
            if (data.shouldAlignPrefixImage == true) {
                imageView.updateMargins(top = getDimenPx(R.dimen.sushi_spacing_femto, imageView.context))
                ViewUtils2.applyGravity(Gravity.CENTER, imageView)
            } else {
                imageView.updateMargins(top = getDimenPx(R.dimen.sushi_spacing_nano, imageView.context))
                ViewUtils2.applyGravity(Gravity.NO_GRAVITY, imageView)
            }
        } else {
            // Without a prefix image the image view is hidden, so the text starts at the chip's
            // edge.
            imageView.visibility = View.GONE
        }

        // The card-level nudge info is reported once for each chip created. A card with three
        // visible chips reports it three times, each time with a different chip view.
        cardData?.nudgeInfoData?.let {
            interaction?.onNudgeVisible(
                containerLl,
                it
            )
        }

        return containerLl
    }

    /**
     * Shared by the info prefix and background Lottie views. Null data clears and hides the view.
     * applySize rewrites layoutParams from the data's dimensions, while the background passes
     * false and keeps its layout size. Listeners are removed before a fresh AnimationDataListener
     * is added, so rebinding a reused view does not stack listeners. A missing repeatCount becomes
     * -1, which is ValueAnimator.INFINITE, and RESTART replays from the start each time.
     */
    private fun setupAnimation(item: ZLottieAnimationView, data: AnimationData?, applySize: Boolean) {
        if (data == null) {
            item.clearAnimation()
            item.visibility = View.GONE
            return
        }

        if (applySize) {

            val sizeToSet =
                ItemViewCreator.getImageDimensions(
                    imageSize,
                    imageSize,
                    data.width?.toInt(),
                    data.height?.toInt(),
                    data.aspectRatio)

            item.apply {
                layoutParams = layoutParams.apply {
                    width = sizeToSet.first
                    height = sizeToSet.second
                }
            }
        }
        item.visibility = View.VISIBLE
        item.setAnimationFromUrl(data.url)
        item.repeatCount = data.repeatCount ?: -1
        item.repeatMode = ValueAnimator.RESTART
        item.removeAllAnimatorListeners()
        item.addAnimatorListener(AnimationDataListener(data))
        item.playLottie()
    }

    /**
     * Resumes only the animations whose data sets autoPlay. Because the data comes from cardData,
     * nothing resumes before setData. The background is considered only when its mediaData is an
     * AnimationData.
     */
    override fun onAttachToWindow() {
        (cardData?.bgMedia?.mediaData as? AnimationData)?.let {
            if (it.autoPlay) bgLottie.resumeAnimation()
        }

        cardData?.additionalInfoData?.prefixImageData?.animationData?.let {
            if (it.autoPlay) infoPrefixLottie.resumeAnimation()
        }

        cardData?.topContainerData?.imageData?.animationData?.let {
            if (it.autoPlay) topContainer.lottieImageView.lottieAnimationView.resumeAnimation()
        }
    }

    /**
     * Pauses all three Lottie views no matter what, including views that are hidden or never
     * started.
     */
    override fun onDetachFromWindow() {
        bgLottie.pauseAnimation()
        infoPrefixLottie.pauseAnimation()
        topContainer.lottieImageView.lottieAnimationView.pauseAnimation()
    }

    override fun setData(card: ZV2ResCardData12?) {
        // A null card returns early and leaves the previous contents in place. cardData is stored
        // before any binding because createBottomContainerView reads it for the nudge info.
        card ?: return
        cardData = card

        contentDescription = card.contentDescription?.accessibilityText

        title.setTextData(card.titleData)

        subtitle.setTextData(card.subtitleData)

        val ratingContainerData = card.ratingContainerData
        // The rating snippet is shown only when both the container data and its ratingData exist.
        // For V2TagRatingData, the dimen type is set and the title text is cleared on the data
        // object itself, so the change persists in cardData and in anything else holding that
        // object.
        ratingSnippet.apply {
            val ratingData = ratingContainerData?.ratingData
            if (ratingContainerData == null || ratingData == null) {
                visibility = View.GONE
                return@apply
            }
            visibility = View.VISIBLE
            (ratingData.ratingData as? V2TagRatingData)?.setRatingDimenType(RATING_DIMEN_TYPES.v2RatingDimenType)
            (ratingData.ratingData as? V2TagRatingData)?.titleData?.text = null
            setRatingSnippetItem(ratingData)
        }

        rightButton.setButtonData(ratingContainerData?.rightButton)

        // The right button is clickable only when it carries a clickAction.
        rightButton.isClickable = ratingContainerData?.rightButton?.clickAction != null

        // The row is hidden only when both the button and the rating are missing. For example, a
        // button without a rating keeps the row visible while only the snippet is hidden.
        ratingContainer.visibility =
            if (ratingContainerData?.rightButton == null && ratingContainerData?.ratingData == null)
                View.GONE
            else
                View.VISIBLE

        subtitleButton.setButtonData(card.subtitleButtonData)
        // Typeface and text size come from the button's font through TextData. With no font, text
        // view type 2 is passed to getTextSizeRes, and the result is applied in pixels.
        subtitleButton.typeface = ViewUtils2.getTypefaceFor(TextData(font = card.subtitleButtonData?.font), context)
        subtitleButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtomicInitHolder.getDimensionPixelSize(
                ZTextView.getTextSizeRes(card.subtitleButtonData?.font?.let { ViewUtils2.getTextViewType(it) } ?: 2)
            ).toFloat()
        )
        subtitleButton.compoundDrawablePadding =
            AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        val size = imageSize
        val topContainerData = card.topContainerData
        if (topContainerData != null) {
            topContainer.setData(topContainerData)

            // A non-empty animation URL selects the Lottie path, which resets the listeners and
            // sizes from the animation's dimensions. Otherwise the static image is stretched with
            // FIT_XY plus adjustViewBounds and sized from the image's own dimensions.
            val itemSize = if (!topContainerData.imageData?.animationData?.url.isNullOrEmpty()) {
                topContainer.lottieImageView.lottieAnimationView.removeAllAnimatorListeners()
                topContainer.lottieImageView.lottieAnimationView.addAnimatorListener(
                    AnimationDataListener(topContainerData.imageData?.animationData)
                )
                ItemViewCreator.getImageDimensions(
                    size,
                    size,
                    topContainerData.imageData?.animationData?.width?.toInt(),
                    topContainerData.imageData?.animationData?.height?.toInt(),
                    topContainerData.imageData?.animationData?.aspectRatio
                )
            } else {
                topContainer.lottieImageView.imageView.scaleType = ImageView.ScaleType.FIT_XY
                topContainer.lottieImageView.imageView.adjustViewBounds = true
                ItemViewCreator.getImageDimensions(
                    size,
                    size,
                    topContainerData.imageData?.width,
                    topContainerData.imageData?.height,
                    topContainerData.imageData?.aspectRatio
                )
            }

            // Clears the image's end margin before setImageDimensions is called. The last argument
            // tells setImageDimensions whether the animation path was taken.
            topContainer.lottieImageView.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginEnd = 0
            }

            topContainer.setImageDimensions(
                itemSize.first,
                itemSize.second,
                null,
                R.dimen.sushi_spacing_nano,
                !topContainerData.imageData?.animationData?.url.isNullOrEmpty()
            )
        } else {
            topContainer.visibility = View.GONE
        }

        val bottomContainers = card.bottomContainerItems
        // Chips are cleared on every bind. A non-null bottomContainerItems list takes priority
        // over the single bottomContainerData, and an empty list leaves the container visible but
        // empty.
        bottomContainer.removeAllViews()
        if (bottomContainers != null) {
            bottomContainer.visibility = View.VISIBLE

            // Chips that come back null are skipped and get no impression. Every chip except the
            // last index gets a macro end margin, and the last gets femto; with three items,
            // indices 0 and 1 get macro and index 2 gets femto. The index also counts skipped
            // entries, so if the last entry is blank, the last chip shown keeps the macro gap.
            bottomContainers.forEachIndexed { index, data ->
                val bottomContainerItem = createBottomContainerView(data)
                if (bottomContainerItem != null) {
                    interaction?.onZV2ResType12Impression(bottomContainerItem, data.toolTipDataContainer)
                    // Chips created above always have LinearLayout.LayoutParams, so the margin
                    // update runs for each chip added.
                    bottomContainerItem.layoutParams?.let {
                        bottomContainerItem.setMarginsRes(
                            end = if (index < bottomContainers.size.minus(1)) {
                                R.dimen.sushi_spacing_macro
                            } else {
                                R.dimen.sushi_spacing_femto
                            }
                        )
                    }
                    bottomContainer.addView(bottomContainerItem)
                }
            }
        } else if (card.bottomContainerData != null) {
            bottomContainer.visibility = View.VISIBLE
            val bottomContainerData = card.bottomContainerData!!
            val bottomContainerItem = createBottomContainerView(bottomContainerData)
            // In the single-item case, the container is hidden again when that item's title is
            // blank.
            if (bottomContainerItem != null) {
                interaction?.onZV2ResType12Impression(
                    bottomContainerItem,
                    bottomContainerData.toolTipDataContainer
                )
                bottomContainer.addView(bottomContainerItem)
            } else {
                bottomContainer.visibility = View.GONE
            }

        } else {
            bottomContainer.visibility = View.GONE
        }


        // The banner is shown only when titleData text is non-empty, but the text displayed comes
        // from zTextData.
        if (!card.additionalInfoData?.titleData?.text.isNullOrEmpty()) {
            additionalInfoContainer.visibility = View.VISIBLE
            val cornerRadius = card.additionalInfoData?.border?.radius?.dpToPxFloat() ?: 0f

            infoText.gravity = (card.additionalInfoData?.zTextData?.alignment).getTextGravity()
            // Only centered alignment builds the text by hand. styleType 1 highlights https links,
            // and a prefix icon code is inlined through buildTextWithIcon with textsize_300 and
            // textsize_200 sizes. A null zTextData gives an empty string. Any other alignment
            // falls through to setTextData.
            if (card.additionalInfoData?.zTextData?.alignment.getTextGravity() == Gravity.CENTER) {
                val text: CharSequence = card.additionalInfoData?.zTextData?.let {
                    if (it.styleType == 1) {
                        httpsLinkHighlightedStringInTheme(infoText.context, it.text.toString())
                    } else {
                        it.text
                    }
                } ?: ""
                // Centered text is rebuilt with its prefix icon inline; without an icon the plain text is used
                infoText.text = card.additionalInfoData?.zTextData?.let { textData ->
                    textData.prefixIcon?.code?.let { iconCode ->
                        val textColor = textData.getTextColor(context)
                        context?.let { ctx ->
                            buildTextWithIcon(
                                ctx,
                                true,
                                iconCode,
                                text,
                                getDimenPx(R.dimen.sushi_textsize_300, context).toFloat(),
                                textColor,
                                true,
                                textData.getPrefixIconColor(context),
                                floatArrayOf(getDimenPx(R.dimen.sushi_textsize_200, context).toFloat())
                            )
                        }
                    }
                } ?: text
            } else {
                infoText.setTextData(card.additionalInfoData?.zTextData)
            }
            infoText.compoundDrawablePadding =
                AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

            val suffixIcon = card.additionalInfoData?.suffixIconData
            if (suffixIcon != null) {
                rightIcon.setIconData(card.additionalInfoData?.zSuffixIconData?.iconData)
                // The suffix icon is kept square. Its size in dp is converted to px, and imageSize
                // is used when no size is given.
                val iconSizeInPx = suffixIcon.size?.dpToPx() ?: size
                rightIcon.apply {
                    ViewUtils2.setViewSize(
                        this,
                        iconSizeInPx,
                        iconSizeInPx
                    )
                }
            } else {
                rightIcon.visibility = View.GONE
            }

            // These local vals shadow the fields of the same name.
            val infoPrefixLottie = infoPrefixLottie
            val infoPrefixImage = infoPrefixImage
            // The Lottie prefix is used only when its animation URL is non-empty, and the image is
            // hidden in that case. Otherwise the Lottie is hidden and the image is loaded with an
            // aspect ratio of 1 and the size_44 dimension.
            val animationData =
                card.additionalInfoData?.prefixImageData?.animationData.takeIf { !it?.url.isNullOrEmpty() }
            if (animationData != null) {
                infoPrefixImage.visibility = View.GONE
                setupAnimation(infoPrefixLottie, animationData, true)
            } else {
                infoPrefixLottie.visibility = View.GONE
                infoPrefixImage.setLoadable(card.additionalInfoData?.imageStyle, null)
                infoPrefixImage.setImageData(
                    card.additionalInfoData?.prefixImageData,
                    1f,
                    R.dimen.size_44,
                )
            }

            // A single radius is used for every corner, and it is 0 when there is no border.
            val cornerRadiusArray =
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )

            // The background follows a fixed precedence: a solid bgColor comes first, then a
            // gradient when it has at least one color, and otherwise the background is cleared.
            // The border color defaults to sushi_white and the width to 0.
            if (card.additionalInfoData?.bgColor != null) {
                val color = context.resolveColor(card.additionalInfoData?.bgColor)
                    ?: AtomicInitHolder.getColor(R.color.sushi_white)
                val borderColor = context.resolveColor(
                    card.additionalInfoData?.border?.colors?.firstOrNull()
                ) ?: AtomicInitHolder.getColor(R.color.sushi_white)
                val borderWidth = card.additionalInfoData?.border?.width?.toInt() ?: 0
                additionalInfoContainer.setRoundedBgWithStrokeAndCorners(
                    color,
                    cornerRadiusArray,
                    borderColor,
                    borderWidth
                )
            } else if (card.additionalInfoData?.gradientColorData?.colors.isNullOrEmpty()) {
                additionalInfoContainer.background = null
            } else {
                val gradient = card.additionalInfoData?.gradientColorData!!
                // The gradient runs left to right when getGradientOrientation returns null.
                val orientation = ViewUtils2.getGradientOrientation(card.additionalInfoData?.gradientColorData)
                    ?: GradientDrawable.Orientation.LEFT_RIGHT
                val borderColor = context.resolveColor(
                    card.additionalInfoData?.border?.colors?.firstOrNull()
                ) ?: AtomicInitHolder.getColor(R.color.sushi_white)
                val borderWidth = card.additionalInfoData?.border?.width?.toInt() ?: 0
                additionalInfoContainer.setGradientBackgroundRadiiWithStroke(
                    gradient, cornerRadiusArray, orientation,
                    borderColor,
                    borderWidth
                )
            }
        } else {
            additionalInfoContainer.visibility = View.GONE
        }

        val bgMedia = card.bgMedia
        // mediaType picks which view is used. Any other value changes neither view, and no bgMedia
        // at all hides both.
        if (bgMedia != null) {
            when (bgMedia.mediaType) {
                "image" -> {
                    // The image branch hides the Lottie view but leaves bgImage visibility to
                    // ImageLoadTarget.
                    bgLottie.visibility = View.GONE
                    Glide.with(context).load((bgMedia.mediaData as? ImageData2)?.url).into(ImageLoadTarget(this))
                }

                "lottie" -> {
                    bgImage.visibility = View.GONE
                    // With applySize set to false, the background Lottie keeps its layout size
                    // from the XML.
                    setupAnimation(bgLottie, (bgMedia.mediaData as? AnimationData), false)
                }

                else -> {}
            }
        } else {
            bgLottie.visibility = View.GONE
            bgImage.visibility = View.GONE
        }

        val layoutConfig = card.layoutConfigData
        // Padding and margins from layoutConfigData are applied to the card root last, after every
        // child has been bound.
        setPaddingFromLayoutConfig(layoutConfig)

        setMarginFromLayoutConfig(layoutConfig)
    }
}
