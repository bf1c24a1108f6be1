/*
 * Binds an ImageTextSnippetDataType33 into a card whose children come from an inflated layout. The
 * constructor looks up every child view, sets a default shadow and clipping, and attaches the
 * click listeners. setData then does all the binding in one pass: a one-time impression, the
 * images or Lottie animation, the background, tag, title, subtitles, icons, elevation and radius,
 * a shimmer sweep, and a tooltip triangle. The animator field is shared state between setData and
 * onDetachedFromWindow. Each bind cancels the previous shimmer before it may start a new one, and
 * detaching cancels it too.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimension
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setIconConfig
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDataWithRatio
import com.zomato.ui.atomiclib.utils.setOutlineShadowColors
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toTextViewType
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionHeaderClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.snippets.ZTriangle
import com.zomato.ui.lib.utils.ShimmerAnimatorListener
import com.zomato.ui.lib.utils.applyShapeCornerRadius
import com.zomato.ui.lib.utils.sizeAspectImageView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * interaction is optional and is only used to report the first impression of each data object.
 */
class ImageTextSnippetType33View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType33Listener? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType33> {

    private val imageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val lottieView: ZLottieAnimationView
    private val titleTag: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val cancelIcon: ZIconFontTextView
    private val topRightIcon: ZIconFontTextView
    private val shimmerOverlay: View
    private val mainContainer: FrameLayout
    private val tooltipTop: ZTriangle
    /**
     * Holds the last non-null data given to setData. A null bind leaves this field and every view
     * as they were.
     */
    var currentData: ImageTextSnippetDataType33? = null

    /**
     * The shimmer animator from the latest bind that had shimmerInfo. It is cancelled on rebind
     * and on detach.
     */
    var animator: ObjectAnimator? = null

    init {
        // Inflating with this card as root makes the findViewById lookups below resolve among the
        // inflated children.
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)

        imageView = findViewById(R.id.image)
        val container = findViewById<LinearLayout>(R.id.snippet_container)
        leftImageView = findViewById(R.id.leftImage)
        lottieView = findViewById(R.id.lottieImageAnimaation)
        titleTag = findViewById(R.id.title_tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        cancelIcon = findViewById(R.id.cancel)
        topRightIcon = findViewById(R.id.topRightIcon)
        shimmerOverlay = findViewById(R.id.shimmerOverlay)
        mainContainer = findViewById(R.id.mainContainer)
        tooltipTop = findViewById(R.id.tooltipTop)

        // This is the default elevation, and setData overrides it whenever the data carries its
        // own elevation.
        elevation = getDimension(R.dimen.sushi_spacing_mini, context)

        setOutlineShadowColors(
            this,
            AtomicInitHolder.getColor(R.color.sushi_grey_500),
            AtomicInitHolder.getColor(R.color.sushi_grey_500)
        )

        // The card does not clip its children, so they may draw past its bounds, while the image
        // still clips to its own outline.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        imageView.clipToOutline = true

        // Three separate click targets are set up: the cancel icon, the whole card and the
        // top-right icon, and each listener wraps this view.
        cancelIcon.setOnClickListener(AccordionHeaderClickListener(this, 23))

        setOnClickListener(ImageTextType20ClickListener(this, 3))

        topRightIcon.setOnClickListener(ImageTextType21ClickListener(this, 5))
    }

    /**
     * Listeners are removed before cancel, so ShimmerAnimatorListener gets no cancel or end
     * callbacks once the view has left the window.
     */
    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = View.GONE
        super.onDetachedFromWindow()
    }

    override fun setData(snippetData: ImageTextSnippetDataType33?) {
        // A null bind returns early and leaves the previous content showing.
        if (snippetData == null) return
        currentData = snippetData
        // The impression fires once per data object, because the isTracked flag lives on the data.
        // Rebinding the same object is silent, while a new object reports again. The tracking
        // event runs on Dispatchers.Default in GlobalScope, so it is not tied to this view's
        // lifecycle. The interaction callback fires even when there is no provider.
        if (!snippetData.isTracked) {
            val provider = AtomicInitHolder.provider
            if (provider != null) {
                provider.getTracker()
                val trackingDataList = currentData?.trackingDataList
                if (trackingDataList != null) {
                    GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "impression", null, null))
                }
            }
            interaction?.onImageTextSnippetType33Impression(snippetData)
            snippetData.isTracked = true
        }

        // Image/Animation Logic
        val data = snippetData.imageData
        // A missing image clears the drawable, so a reused view does not keep showing the previous
        // image.
        if (data != null) {
            imageView.setImageData(data)
        } else {
            imageView.setImageDrawable(null)
        }

        // Left Image Logic: a lottie animation when its url is set, else the left image
        val leftData = snippetData.leftImageData
        val leftAnimationData = leftData?.animationData
        // A null or empty URL counts as no animation. A URL of any length shows the Lottie view,
        // hides the left image and starts playback.
        if ((leftAnimationData?.url?.length ?: 0) > 0) {
            leftImageView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(leftAnimationData?.url)
            lottieView.playAnimation()
        } else {
            lottieView.visibility = View.GONE
            val spacing = getDimension(R.dimen.sushi_spacing_femto, context)
            val defaultCornerRadius = getDimension(R.dimen.sushi_corner_radius, context)
            // The top-right radius is half the layout height; for example, a height of 48 px gives
            // a radius of 24f.
            val topRightRadius = leftImageView.layoutParams.height / 2f
            val bottomLeftRadius = getDimension(R.dimen.sushi_spacing_femto, context)
            applyShapeCornerRadius(leftData, leftImageView, spacing, defaultCornerRadius, topRightRadius, bottomLeftRadius)
            // The view is sized square by default, with ratio 1f and the left-image dimension,
            // before the image is loaded at the same ratio.
            sizeAspectImageView(leftImageView, snippetData.leftImageData, 1f, R.dimen.snippet_type_33_left_image_size)
            setImageDataWithRatio(leftImageView, snippetData.leftImageData, 1f)
        }

        val intBgColor = getColorFromData(context, snippetData.bgColor)
        // White is the fallback when bgColor is absent or does not resolve to a color.
        var bgColor = intBgColor ?: ContextCompat.getColor(context, R.color.sushi_white)

        val spacing = getDimension(R.dimen.sushi_spacing_page_side, context)
        // The rounded background is painted on mainContainer, not on the card itself.
        setRoundedBackground(spacing, bgColor, mainContainer)

        // Title Handling
        var tagData = ZTagData.create(snippetData.tag)
        titleTag.setZTagDataWithVisibility(tagData);

        // The tag border falls back to purple, and it is drawn with the dimen_0 dimension.
        var borderColor = getColorFromData(context, snippetData.tag?.borderColor)
        val intBorderColor = borderColor ?: ContextCompat.getColor(context, R.color.sushi_purple_900)
        val dimen = getDimension(R.dimen.dimen_0, context)

        setRoundedBorder(dimen, intBorderColor, titleTag)

        titleView.setTextData(
            TextDataFactory.create(23, snippetData.titleData, maxLines = snippetData.titleData?.maxLines ?: 3)
        )
        val tagTextPadding = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        titleView.compoundDrawablePadding = tagTextPadding;

        // Subtitle Handling
        snippetData.subtitleData?.let { subtitleData ->
            subtitleView.visibility = View.VISIBLE
            val priceVal = subtitleData.text
            val isPriceStrikeThrough = false

            val intSubtitleColor =  getColorFromData(context, subtitleData.color)
            val subtitleColor = intSubtitleColor ?: ContextCompat.getColor(context, R.color.sushi_black)

            val currencyStartCode = subtitleData.suffixIcon?.getTrimmedCode()
            val currencyEndCode = subtitleData.prefixIcon?.getTrimmedCode()

            // Placeholder segments and icon codes are added in the same left-to-right order. The
            // code from prefixIcon sits before the text and the code from suffixIcon after it.
            // With both present, the builder holds placeholder, text, placeholder, and the list
            // holds the prefix code followed by the suffix code.
            val spannableBuilder = StringBuilder()
            val trimmedCodeList = mutableListOf<String>()

            if (!currencyEndCode.isNullOrEmpty()) {
                spannableBuilder.append("$  ")
                trimmedCodeList.add(currencyEndCode)
            }
            spannableBuilder.append(priceVal)
            if (!currencyStartCode.isNullOrEmpty()) {
                spannableBuilder.append("  $")
                trimmedCodeList.add(currencyStartCode)
            }

            val spannable = TextIconSupportUtils.getSpannableText(
                subtitleView.context,
                spannableBuilder,
                trimmedCodeList.toTypedArray(),
                null,
                null,
                getDimension(R.dimen.sushi_textsize_300, subtitleView.context),
                subtitleColor,
                isPriceStrikeThrough
            )

            subtitleView.text = spannable
            subtitleView.setTextViewType(subtitleData.font?.toTextViewType() ?: 12)
            // The text color is set to the same resolved color given to the spannable, with black
            // as the fallback.
            subtitleView.setTextColor(getColorFromData(context, subtitleData.color) ?: ContextCompat.getColor(context, R.color.sushi_black))
            subtitleView.maxLines = subtitleData.maxLines ?: 3

        } ?: run {
            // A missing subtitle hides its view, so no stale text stays visible.
            subtitleView.visibility = View.GONE
        }

        // SUBTITLE 2
        subtitle2View.bindTextData(TextDataFactory.create(12, snippetData.subtitle2Data, maxLines = 3))
        // The line limit is applied again after binding, with three as the default.
        val maxLine2 = snippetData.subtitle2Data?.maxLines ?: 3
        subtitle2View.maxLines = maxLine2;

        // RIGHT ICON (CROSS)
        if(snippetData.rightIcon != null){
            cancelIcon.setIconData(snippetData.rightIcon)
        } else {
            snippetData.shouldShowCross?.toInt()?.takeIf { it == 1 }?.let {
                cancelIcon.text = context.getString(R.string.icon_font_cross_circle_fill)
                cancelIcon.visibility = View.VISIBLE
            } ?: run {
                cancelIcon.visibility = View.GONE
            }
        }


        // The data's elevation wins when it is set. Otherwise elevation resets to the default, so
        // a reused view does not keep an old value.
        snippetData.elevation?.let {
            elevation = it.toFloat()
        } ?: run {
            elevation = getDimension(R.dimen.sushi_spacing_mini, context)
        }

        // With no cardUIData, the card uses mini elevation and page-side radius. With cardUIData
        // present but a field null, that field falls back to femto spacing.
        snippetData.cardUIData?.let { cardUIData ->
            cardElevation = cardUIData.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            radius = cardUIData.cornerRadius ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        } ?: run {
            cardElevation = getDimension(R.dimen.sushi_spacing_mini, context)
            radius = getDimension(R.dimen.sushi_spacing_page_side, context)
        }

        // Any earlier shimmer is stopped and hidden first. If the new data has no shimmerInfo, the
        // field keeps the cancelled instance.
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = View.GONE

        snippetData.shimmerInfo?.let { shimmerInfo ->
            val count = shimmerInfo.count ?: 1
            animator = if (count > 0) {
                try {
                    val curAnimator = ObjectAnimator.ofFloat(
                        shimmerOverlay,
                        "translationX",
                        0f,
                        if (shimmerOverlay.rootView.width == 0) {
                            getScreenWidth(shimmerOverlay.context).toFloat()
                        } else {
                            shimmerOverlay.rootView.width * 1.12f
                        }
                    ).apply {
                        duration = 1800
                        interpolator = AccelerateInterpolator()
                        repeatCount = count - 1
                        startDelay = TimeUnit.SECONDS.toMillis(0L)
                        addListener(ShimmerAnimatorListener(shimmerOverlay, this))
                    }
                    curAnimator.start()
                    curAnimator
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }

        // WATERMARK
        snippetData.topRightIcon?.let { data ->
            setIconConfig(
                topRightIcon,
                IconTextConfig.create(data)
            )
            // The tint is applied only when bgColor is set, and a null tint clears any tint left
            // from an earlier bind.
            topRightIcon.backgroundTintList = data.bgColor?.let {
                ColorStateList.valueOf(ColorResolver.create(it).resolve(topRightIcon.context))
            }
        } ?: run {
            // With no topRightIcon data, the icon is hidden.
            topRightIcon.visibility = View.GONE
        }


        val shimmerMaskColor = snippetData.shimmerInfo?.bgColor

        // The overlay takes its tint from the shimmer bgColor; otherwise the tint is cleared, so a
        // reused view drops the previous mask color.
        if(shimmerMaskColor != null) {
            val intMaskColor = ColorResolver.create(shimmerMaskColor).resolve(context)
            shimmerOverlay.backgroundTintList = ColorStateList.valueOf(intMaskColor)
        }
        else {
            shimmerOverlay.backgroundTintList = null
        }

        // TOOLTIP
        snippetData.tooltipPositionX?.let {
            tooltipTop.visibility = View.VISIBLE
            tooltipTop.x = it.toInt().toFloat()
            tooltipTop.setColor(getColorFromData(context, snippetData.bgColor) ?: ContextCompat.getColor(context,
                R.color.sushi_white
            ))
            it
        } ?: run {
            tooltipTop.visibility = View.GONE
        }

    }
        companion object {
                const val defaultZero = 0
        }
}
