/*
 * Renders a card snippet from ImageTextSnippetType53Data: the constructor inflates the layout and
 * caches its views and pixel sizes, and setData then sets visibility, text, auto-sizing, image
 * size, constraints, tags and backgrounds in one fixed pass. A countdown tag can be driven by a
 * TimerManager instance fetched by the snippet's identification id. onTimerTick rewrites that
 * tag's text on every tick, and window attach and detach add or remove this view as the listener.
 * A click on the whole card sends the data bound at that moment to the optional interaction. Every
 * setData call first detaches the previous timer, so a rebound view stops taking ticks meant for
 * its old data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import android.util.TypedValue
import androidx.core.widget.TextViewCompat

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.TimerManager

import java.text.DecimalFormat

/**
 * DataBindable lets a renderer rebind this view, TimerListener delivers countdown ticks, and
 * WindowAwareRenderer ties the timer listener to window attachment. When interaction is null,
 * clicks are ignored.
 */
class ImageTextSnippetType53View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType53Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetType53Data>,
    TimerManager.TimerListener,
    WindowAwareRenderer {
    /**
     * Pixel sizes read once from dimension resources in init and reused by setData for the margins
     * of the card and the padding and margins of the subtitle container.
     */
    private val basePadding: Int
    private val macroPadding: Int
    private val padding20: Int
    private val padding24: Int
    private val padding28: Int
    private val femtoPadding: Int
    /**
     * Used as width divided by height, so heights below are computed as width / ratio. It is the
     * fallback whenever imageData carries no ratio.
     */
    private val aspectRatio = 1F// assume it to be 1:1
    /**
     * Null when neither tag has an end time or TimerManager returned nothing. setData clears it
     * before binding tags again.
     */
    private var timer: TimerManager? = null
    private val imageWidth: Int
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val titleLeftImage: ZRoundedImageView
    private val subtitleContainer: FrameLayout
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val tiltedView: View
    private val buttonText: ZTextView
    private val lottieView: ZLottieAnimationView
    private val root: ConstraintLayout
    private val rightTag: ZImageTagView
    private val leftTag: ZImageTagView
    private val tagTriangleView: View
    private val bgImage: ZRoundedImageView
    /**
     * Reused across bindings. setData clones it from root each time, so edits start from the
     * layout's current constraints.
     */
    private val constraintSet = ConstraintSet()
    private val leftContainer: LinearLayout
    private val bgLottieView: ZLottieAnimationView

    init {
        // Attaches the layout as children of this FrameLayout, so the findViewById calls below
        // resolve inside it. These non-null vals must all be assigned here in init.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_53, this)
        bgImage = findViewById(R.id.bgImage)
        bgLottieView = findViewById(R.id.bgLottieView)
        buttonText = findViewById(R.id.buttontext)
        image = findViewById(R.id.image)
        leftContainer = findViewById(R.id.leftContainer)
        leftTag = findViewById(R.id.leftTag)
        lottieView = findViewById(R.id.lottieView)
        rightTag = findViewById(R.id.rightTag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        tagTriangleView = findViewById(R.id.tag_triangle_view)
        title = findViewById(R.id.title)
        titleLeftImage = findViewById(R.id.title_left_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitle3 = findViewById(R.id.subtitle3)
        tiltedView = findViewById(R.id.tiltedView)
        root = findViewById(R.id.root)
        basePadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
        macroPadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
        padding20 = ViewUtils.getDimenPx(R.dimen.size_20, context)
        padding24 = ViewUtils.getDimenPx(R.dimen.size_24, context)
        padding28 = ViewUtils.getDimenPx(R.dimen.size_28, context)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        femtoPadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context)
        // snippetData is read when the click happens, not when the listener is set, so the last
        // bound data is reported. Nothing is sent when no data is bound or interaction is null.
        setOnClickListener {
            snippetData?.let { interaction?.v2ImageTextSnippetType53SnippetClick(it) }
        }
        // Fallback image width is one third of the screen after base padding on both sides. For
        // example, a 1080px screen with 16px base padding gives (1080 - 32) / 3 = 349px after
        // integer division.
        imageWidth = (ViewUtils.getScreenWidth(context) - basePadding * 2) / 3
        // Clipping is turned off on both the root and this view, so children may draw beyond their
        // parents' bounds.
        root.clipChildren = false
        root.clipToPadding = false
        clipChildren = false
        clipToPadding = false
    }

    /**
     * setData assigns this first, even when the data is null. The click listener, bindTimer (for
     * the timer id) and onTimerTick (to pick which tag to update) all read it.
     */
    var snippetData: ImageTextSnippetType53Data? = null
        private set

    /**
     * Keeps the corner triangle in step with the tags. Showing any view shows the triangle only if
     * rightTag is visible right now, and hiding any view always hides the triangle. When view is
     * rightTag itself, the triangle appears with it.
     */
    private fun setViewVisible(view: View, condition: Boolean) {
        if (condition) {
            view.visibility = View.VISIBLE
            if (rightTag.visibility == View.VISIBLE) {
                tagTriangleView.visibility = View.VISIBLE
            } else {
                tagTriangleView.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        }
    }

    /**
     * Binds a fixed tag text with no countdown. It uses femto minimum width, micro horizontal
     * padding and pico vertical padding, then shows the tag.
     */
    private fun bindTimerTag(data: TimerData, view: ZImageTagView) {
        view.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        ZImageTagView.bind(view, TagData(data.title))
        view.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        setViewVisible(view, true)
    }

    /**
     * With an end time, this fetches or creates a timer and shows the tag; the countdown text then
     * arrives through onTimerTick. If no timer is returned, it falls back to the end-state title
     * shown as a fixed tag. Without an end time, a title alone gives a fixed tag. With neither,
     * the tag's visibility is left as it was.
     */
    private fun bindTimer(data: TimerData, view: ZImageTagView) {
        when {
            data.endTime != null -> {
                // The timer is keyed by the snippet's identification id. Snippets without one all
                // share the default key string.
                timer = TimerManager.getOrCreate(
                    TimerManager.TimerParams(
                        data,
                        TimerManager.tickInterval,
                        snippetData?.identificationData?.id ?: "v2_image_text_snippet_type_53"
                    )
                )
                if (timer != null) {
                    timer?.addListener(this)
                    setViewVisible(view, true)
                } else {
                    val endState = data.timerEndState
                    // Overwrites the title inside the bound TimerData itself, so snippetData keeps
                    // the end-state title afterwards.
                    data.title = endState?.title
                    bindTimerTag(data, view)
                }
            }
            data.title != null -> {
                bindTimerTag(data, view)
            }
        }
    }

    override fun onTimerEnd(timerData: TimerData) {
    }

    /**
     * Registers again after a reattach, because onDetachFromWindow removed the listener. A timer
     * bound while the view was detached also starts ticking here.
     */
    override fun onAttachToWindow() {
        timer?.addListener(this)
    }

    override fun onDetachFromWindow() {
        timer?.removeListener(this)
    }

    /**
     * The target tag follows the same precedence as setData: leftTag when the data has one,
     * otherwise rightTag. The threshold is in seconds, so it is multiplied by 1000 to compare with
     * milliseconds.
     */
    override fun onTimerTick(millisUntilFinished: Long, timerData: TimerData) {

        val view = when {
            snippetData?.leftTag != null -> leftTag
            snippetData?.rightTag != null -> rightTag
            else -> null
        }
        when {
            // With a threshold of 60 (60000ms), 3725000ms falls here, 59000ms falls in the next
            // branch, and 0ms falls in else. When the threshold is null it counts as 0, so every
            // non-negative remaining time lands here.
            millisUntilFinished >= (timerData.endStateThreshold ?: 0L) * 1000 -> {
                // Each unit is taken modulo its clock range. For example, 3725000ms gives hours 1,
                // minutes 2 and seconds 5.
                val hours = millisUntilFinished / (1000 * 60 * 60) % 24
                val minutes = millisUntilFinished / (1000 * 60) % 60
                val seconds = millisUntilFinished / 1000 % 60
                // The "00" pattern pads each unit to two digits, so 5 becomes "05" and the example
                // reads "ENDS IN 01h:02m:05s".
                val formatter = DecimalFormat("00")
                // The hour part is left out under one hour, so 125000ms shows "ENDS IN 02m:05s".
                if (hours > 0) {
                    // The text is written into the TimerData's own title and then rebound, so the
                    // tag shows what the data holds.
                    timerData.title?.text =
                        "ENDS IN ${formatter.format(hours)}h:${formatter.format(minutes)}m:${formatter.format(seconds)}s"
                } else {
                    timerData.title?.text =
                        "ENDS IN ${formatter.format(minutes)}m:${formatter.format(seconds)}s"
                }
                view?.let { ZImageTagView.bind(it, TagData(timerData.title)) }
                // Vertical padding here is nano, not the pico that bindTimerTag uses for fixed
                // tags.
                view?.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
                view?.let { setViewVisible(it, true) }
            }
            millisUntilFinished > 0 && millisUntilFinished <= (timerData.endStateThreshold
                ?: 0L) * 1000 -> {
                // Inside the threshold window, the countdown is replaced by the end-state text
                // copied into the current title.
                timerData.title?.text = timerData.timerEndState?.title?.text
                view?.let { ZImageTagView.bind(it, TagData(timerData.title)) }
                view?.minimumWidth = Int.MIN_VALUE
                view?.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
                view?.let { setViewVisible(it, true) }
            }
            else -> view?.let {
                // Reached once no time remains. setViewVisible(false) hides the tag and the
                // triangle.
                setViewVisible(it, false)
            }
        }
    }

    /**
     * Null data only clears snippetData and returns, so the views keep whatever the previous
     * binding drew.
     */
    override fun setData(data: ImageTextSnippetType53Data?) {
        snippetData = data
        if (data == null) return

        // The tilted view appears whenever a tilted color is given. Its radius is cornerRadius in
        // dp converted to px, else the size18 dimension. The card then gets 24/28/24/20 margins
        // instead of femto margins on every side.
        val showBottomTilted = data.tiltedViewColor != null
        if (showBottomTilted) {
            tiltedView.visibility = View.VISIBLE
            val cornerRadius = data.cornerRadius
            val radius = cornerRadius?.run {
                ViewUtils.dpToPx(this)
            } ?: ViewUtils.getDimenPx(R.dimen.size18, context)
            ViewUtils.setCornerRadius(radius.toFloat(), 0, tiltedView)
            ViewUtils.setMargins(this, padding24, padding28, padding24, padding20)
        } else {
            tiltedView.visibility = View.GONE
            ViewUtils.setMargins(this, femtoPadding, femtoPadding, femtoPadding, femtoPadding)
        }

        // Top Left Image
        ViewUtils.setImageSize(
            titleLeftImage,
            snippetData?.titleData?.prefixImage,
            R.dimen.size_24,
            R.dimen.size_22
        )
        ViewUtils.loadImage(titleLeftImage, snippetData?.titleData?.prefixImage, null)
        // Title
        var titleFontType = 31
        if (!data.titleData?.font?.size.isNullOrEmpty()) {
            data.titleData?.font?.let { titleFontType = ViewUtils.getTextViewType(it) }
        }
        // Auto-sizing is reset before the text is applied. This way a binding with skipFontPadding
        // true is not left with the auto-size settings of an earlier binding.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        ViewUtils.setTextData(
            title,
            TextDataFactory.create(31, data.titleData, colorResId = R.color.sushi_white, maxLines = 1)
        )
        if (data.titleData?.skipFontPadding != true) {
            // The title, limited to one line, shrinks in 1px steps from the titleFontType size
            // down to the type-30 size instead of keeping a fixed size.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                title,
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(30)),
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(titleFontType)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
        title.requestLayout()
        // Subtitle
        val subtitle1 = data.subtitleData
        if (subtitle1 != null) {
            // With a gradient, the container gets a gradient fill, rounded corners, base/macro
            // padding and 12/macro top/bottom margins. Without one, padding and margins fall back
            // to femto, overriding an earlier gradient binding's spacing.
            data.subtitleBgGradient?.run {
                ViewUtils.setGradientBackground(
                    subtitleContainer,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientColorData = this
                )

                ViewUtils.setCornerRadius(basePadding.toFloat(), femtoPadding, subtitleContainer)
                subtitleContainer.setPadding(
                    basePadding, macroPadding,
                    basePadding, macroPadding
                )
                ViewUtils.setMargins(
                    subtitleContainer,
                    femtoPadding,
                    ViewUtils.getDimenPx(R.dimen.size_12, context),
                    femtoPadding,
                    ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
                )
            } ?: run {
                subtitleContainer.setPadding(femtoPadding, femtoPadding, femtoPadding, femtoPadding)
                ViewUtils.setMargins(subtitleContainer, femtoPadding, femtoPadding, femtoPadding, femtoPadding)
            }
            subtitleContainer.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            // The icon path builds spanned text from the font and color itself. Here the color
            // falls back to black, while the other subtitles fall back to white.
            if (subtitle1.prefixIcon != null || subtitle1.suffixIcon != null) {
                val isBlinking = !subtitle1.prefixIcon?.code.isNullOrBlank()
                // The icon leads the text when it is the prefix's, else it follows it.
                val iconCode = if (isBlinking) subtitle1.prefixIcon?.code
                    ?: "" else subtitle1.suffixIcon?.code ?: ""
                val subtitleColor = ViewUtils.resolveColor(context, subtitle1.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
                // Without a font, the text uses view type 12 but the icon is sized from type 13's
                // text size.
                subtitle.setTextViewType(subtitle1.font?.run {
                    ViewUtils.getTextViewType(this)
                } ?: 12)
                subtitle.setTextColor(subtitleColor)
                subtitle.text = ViewUtils.getTextWithIcons(
                    context,
                    subtitle1.text.orEmpty(),
                    subtitleColor,
                    if (isBlinking) iconCode else null,
                    if (isBlinking) null else iconCode,
                    ViewUtils.getDimenPx(ZTextView.getTextSizeRes(subtitle1.font?.run {
                        ViewUtils.getTextViewType(this)
                    } ?: 13), context).toFloat(),
                    true,
                    intArrayOf(subtitleColor)
                )
                // At most 2 lines unless the data gives its own limit.
                subtitle.maxLines = subtitle1.maxLines ?: 2

            } else {
                // The plain path uses type 48 in white with 2 lines. Auto-sizing runs from the
                // type-40 size up to the data font's size, or the type-48 size when the font has
                // no size.
                ViewUtils.setTextData(
                    subtitle,
                    TextDataFactory.create(48, data.subtitleData, colorResId = R.color.sushi_white, maxLines = 2)
                )
                var subtitleFontType = 48
                if (!subtitle1.font?.size.isNullOrEmpty()) {
                    subtitle1.font?.let { subtitleFontType = ViewUtils.getTextViewType(it) }
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    subtitle,
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(40)),
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(subtitleFontType)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
                requestLayout()
            }
        } else {
            subtitle.visibility = View.GONE
            subtitleContainer.visibility = View.GONE
        }

        //Subtitle 2
        with(subtitle2) {
            // Icon color comes from the prefix icon, else the suffix icon, else white, and is
            // passed as a single-entry color array.
            val linearGradientColors = ViewUtils.resolveColor(
                context,
                data.subtitle2Data?.prefixIcon?.color
            )
                ?: ViewUtils.resolveColor(context, data.subtitle2Data?.suffixIcon?.color)
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_3)
            text = ViewUtils.getTextWithIcons(
                context,
                ViewUtils.getFormattedText(context, data.subtitle2Data?.text, false),
                ViewUtils.resolveColor(context, data.subtitle2Data?.color)
                    ?: resources.getColor(R.color.sushi_white),
                data.subtitle2Data?.prefixIcon?.code,
                data.subtitle2Data?.suffixIcon?.code,
                textSize,
                true,
                intArrayOf(
                    linearGradientColors
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                )
            )
            setTextColor(
                ViewUtils.resolveColor(context, data.subtitle2Data?.color)
                    ?: resources.getColor(R.color.sushi_white)
            )
            maxLines = data.subtitle2Data?.maxLines ?: 1
            // A missing font or a font without a size gives type 22. Auto-sizing then ranges from
            // the type-20 size up to the chosen type.
            val fontStyle = data.subtitle2Data?.font?.run {
                if (size.isNullOrEmpty()) {
                    22
                } else {
                    ViewUtils.getTextViewType(this)
                }
            } ?: 22
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(20)),
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(fontStyle)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
            requestLayout()
        }
        // Subtitle 3
        ViewUtils.setTextData(
            subtitle3,
            TextDataFactory.create(23, data.subtitle3Data)
        )

        // Image
        val imageData = data.imageData
        // Used when the animation data has neither playOnce nor a repeat count. playOnce forces a
        // repeat count of 0.
        val defaultRepeatCount = -1
        if (imageData != null) {
            // An animation URL takes precedence over a static image URL. With neither, both media
            // views are hidden.
            when {
                !imageData.animationData?.url.isNullOrEmpty() -> {
                    image.visibility = View.GONE
                    lottieView.visibility = View.VISIBLE
                    lottieView.setAnimationFromUrl(imageData.animationData?.url)
                    lottieView.setRepeatCount(
                        if (imageData.animationData?.playOnce == true) {
                            0
                        } else {
                            imageData.animationData?.repeatCount ?: defaultRepeatCount
                        }
                    )
                    lottieView.playAnimation()
                    // Posted so the view has been measured. Height is width / ratio, so a 300px
                    // width with ratio 1.5 gives 200px.
                    lottieView.post {
                        lottieView.layoutParams?.let { params ->
                            params.height = (lottieView.width / (imageData.aspectRatio ?: aspectRatio)).toInt()
                            lottieView.layoutParams = params
                        }
                    }
                }
                !imageData.url.isNullOrEmpty() -> {
                    lottieView.visibility = View.GONE
                    ViewUtils.loadImage(image, data.imageData, null)
                }
                else -> {
                    lottieView.visibility = View.GONE
                    image.visibility = View.GONE
                }
            }
            // With a height in dp, width follows from it: 100dp at density 3 is 300px, and ratio
            // 0.75 gives 225px. Without one, width is imageWidth and height is imageWidth / ratio,
            // e.g. 349px at ratio 1.
            image.layoutParams?.apply {
                val aspectRatio = imageData.aspectRatio ?: this@ImageTextSnippetType53View.aspectRatio
                if (imageData.height != null) {
                    val height = imageData.height?.run {
                        ViewUtils.dpToPx(this)
                    } ?: resources.getDimensionPixelOffset(R.dimen.size_150)
                    this.height = height
                    width = (height * aspectRatio).toInt()
                } else {
                    this.height = (imageWidth / aspectRatio).toInt()
                    width = imageWidth
                }
            }
            // Target 0 is ConstraintSet.PARENT_ID. A top-aligned image is pinned to the parent's
            // top with a base end margin. Otherwise its top constraint is cleared and the end
            // margin is zero.
            constraintSet.clone(root)
            if (data.isImageTopAligned == true) {
                constraintSet.connect(image.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                constraintSet.connect(
                    image.id,
                    ConstraintSet.END,
                    0,
                    ConstraintSet.END,
                    image.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            } else {
                constraintSet.clear(image.id, ConstraintSet.TOP)
                constraintSet.connect(
                    image.id,
                    ConstraintSet.END,
                    0,
                    ConstraintSet.END,
                    image.context.resources.getDimensionPixelSize(R.dimen.dimen_0)
                )
            }
            // Writes the edited constraints back to root. Nothing above takes effect until this
            // call.
            constraintSet.applyTo(root)
        } else {
            lottieView.visibility = View.GONE
            image.visibility = View.GONE
        }

        // Button
        val buttonData = data.buttonData
        // The button takes type 42 and the given text. Text and background colors are applied only
        // when they resolve; the background is rounded by the size_4 dimension with a zero-width
        // stroke of the same color.
        if (buttonData != null) {
            buttonText.visibility = View.VISIBLE
            buttonText.setTextViewType(42)
            buttonText.text = buttonData.text
            buttonText.setTextViewType(42)
            ViewUtils.resolveColor(context, data.buttonData?.color)?.let { buttonText.setTextColor(it) }
            ViewUtils.resolveColor(buttonText.context, data.buttonData?.bgColor)?.let {
                ViewUtils.setRoundedBackground(buttonText, it, buttonText.context.resources.getDimension(R.dimen.size_4), it, 0)
            }
        } else {
            buttonText.visibility = View.GONE
        }

        // Tag or Corner Tag
        timer?.removeListener(this)
        timer = null
        val leftTag = data.leftTag
        val rightTag = data.rightTag
        // A left tag wins: the right tag and the triangle are hidden. Otherwise the triangle is
        // flipped and turned 90° for the right corner, and the unused left tag is hidden.
        if (leftTag != null) {
            bindTimer(leftTag, this.leftTag)
            this.rightTag.visibility = View.GONE
            this.tagTriangleView.visibility = View.GONE
        } else {
            rightTag?.let {
                tagTriangleView.rotationY = 180f
                tagTriangleView.rotation = 90f
                bindTimer(it, this.rightTag)
                // Set after bindTimer, so the triangle shows with any right tag, whatever
                // setViewVisible decided.
                this.tagTriangleView.visibility = View.VISIBLE
            }
            if (rightTag == null) {
                this.rightTag.visibility = View.GONE
                this.tagTriangleView.visibility = View.GONE
            }
            this.leftTag.visibility = View.GONE
        }

        //Background
        val background = data.bgGradient
        // The gradient data is edited in place. cornerRadius in dp becomes its corner radius and
        // also rounds the image, and borderColor becomes a pico-wide stroke. Then it is painted on
        // root.
        background?.run {
            data.cornerRadius?.run {
                val bgCornerRadius = ViewUtils.dpToPx(this)
                ViewUtils.setCornerRadius(image, bgCornerRadius)
                cornerRadius = bgCornerRadius.toFloat()
            }
            data.borderColor?.run {
                strokeColor = ColorResolver.create(this)
                strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }

            ViewUtils.setGradientBackground(root, orientation = GradientDrawable.Orientation.LEFT_RIGHT, gradientColorData = this)
        } ?: run {
            // Without a gradient, root gets a rounded solid background with theme colors as
            // fallbacks. Without a corner radius too, the background of this FrameLayout itself is
            // cleared.
            data.cornerRadius?.run {
                val bgCornerRadius = this
                ViewUtils.setCornerRadius(image, ViewUtils.dpToPx(bgCornerRadius))
                ViewUtils.setRoundedBackground(
                    root,
                    ViewUtils.resolveColor(context, data.bgColor)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context),
                    ViewUtils.dpToPx(bgCornerRadius).toFloat(),
                    ViewUtils.resolveColor(context, data.borderColor)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context),
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                this.background = null
            }
        }
        //Background Image
        val bg = data.bgImageData
        // Resized only when bgImage was already measured by an earlier layout pass, so a first
        // bind skips it. A 1000px width with ratio 2 gives a 500px height.
        if (bgImage.measuredWidth != 0) {
            if (bg?.aspectRatio != null) {
                val layoutParams = bgImage.layoutParams
                layoutParams.height = (bgImage.measuredWidth / (data.bgImageData?.aspectRatio ?: 1f)).toInt()
                bgImage.layoutParams = layoutParams
            }
        }
        ViewUtils.loadImage(bgImage, data.bgImageData, null)

        // Padding
        ViewUtils.setPaddings(leftContainer, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12)

        //Background Lottie
        val bgLottie = data.bgAnimationData
        if (bgLottie != null) {
            bgLottieView.visibility = View.VISIBLE
            bgLottieView.setRepeatCount(
                if (bgLottie.playOnce == true) {
                    0
                } else {
                    bgLottie.repeatCount ?: defaultRepeatCount
                }
            )
            // Old listeners are cleared so repeated binds do not stack them. The listener is added
            // before the URL is set, so playback starts once the composition loads.
            bgLottieView.removeAllLottieOnCompositionLoadedListener()
            bgLottieView.addLottieOnCompositionLoadedListener {
                bgLottieView.playAnimation()
            }
            bgLottieView.setAnimationFromUrl(bgLottie.url)
        } else {
            bgLottieView.visibility = View.GONE
        }

        // Snippet state from the data is applied to the root and all three media views: they are
        // enabled while the card has a click action.
        listOf(root, bgImage, bgLottieView, lottieView).forEach {
            it.isEnabled = data.clickAction != null
        }
    }

    /**
     * Callback that receives the bound data when the card is clicked.
     */
    interface ImageTextType53Interaction {
        fun v2ImageTextSnippetType53SnippetClick(itemData: ImageTextSnippetType53Data)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
