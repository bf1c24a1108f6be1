/*
 * Renders a small tag made of a rounded image, a single-line text view and an optional Lottie
 * animation that is inflated from a stub on first use, all built from one layout in init. There
 * are two binding paths. The static bind loads the image, animation and a coloured text pill using
 * fixed dimension resources. setData sizes the image from the tag's own width, height or aspect
 * ratio and paints the whole view's rounded or per-corner background and border. Both paths hide
 * the whole view when the tag is null. setBackgroundColorOrGradient can later replace that
 * background with a gradient or a rounded fill.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginResources
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator

open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0,
    open val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {

        /**
         * Bind data to an ZImageTagView instance.
         * If [tagData] is null, visibility of the view will be set to GONE hiding it
         *
         * @param view the ZImageTagView instance.
         * @param tagData the tag data
         * @param width the optional width for the image
         * @param height the optional height for the image
         */
        @JvmStatic
        @JvmOverloads
        fun bind(
            view: ZImageTagView, tagData: TagData?, width: Int = view.imageSizeLarge, height: Int = view.imageSizeLarge
        ) {
            // When called without dimensions, width and height default to imageSizeLarge of the
            // view being bound, and @JvmOverloads exposes the same defaults to Java callers.
            with(view) {
                // also returns the non-null tag itself, so the elvis branch at the end runs only
                // for a null tag and hides the view.
                tagData?.also {
                    isVisible = true
                    // loadImage hides the image itself when the URL is null or empty, so a tag can
                    // show text alone.
                    loadImage(it.image, width, height)
                    // The animation is shown only when its URL is non-empty; otherwise an
                    // animation view that was already inflated is hidden, and the stub stays
                    // uninflated if it never was.
                    if (!it.image?.animationData?.url.isNullOrEmpty()) {
                        showAnimation(it.image?.animationData, width, height)
                    } else {
                        lottieAnimationView?.isVisible = false
                    }
                    val (textData, textColor) = it.tagText to it.tagColorData
                    // Text visibility follows the raw string: null or empty text hides the text
                    // view and skips all of the styling below.
                    it.tagText?.text.let { str ->
                        text.isVisible = !str.isNullOrEmpty()
                        if (text.isVisible) with(text) {

                            // This styling runs on each bind that has text, so it overwrites the
                            // elevation, margin, padding and compound drawable padding that
                            // setData or an earlier bind left on the text view.
                            elevation = textElevation
                            ViewUtils2.setMargins(this, textMarginStart, 0, 0, 0)
                            val padding = textPadding
                            setPadding(padding, 0, padding, 0)
                            // Style 21 is used with one line and end ellipsizing, so long tag text
                            // is truncated rather than wrapped.
                            ViewUtils2.setTextData(
                                this,
                                TextDataFactory.create(21, textData, maxLines = 1, ellipsize = TextUtils.TruncateAt.END)
                            )
                            (ViewUtils2.getColorFromData(context, textColor) ?: defaultTextColor).let { color -> ViewUtils2.setRoundedBackground(this, color, 0f, color, 0) }

                            compoundDrawablePadding = drawablePadding.toInt()
                        }
                    }
                } ?: kotlin.run {
                    isVisible = false
                }
            }
        }

        /**
         * Bind data to an ZImageTagView instance.
         * If [tagData] is null, visibility of the view will be set to GONE hiding it
         *
         * @param view the ZImageTagView instance.
         * @param tagData the tag data
         */
        @JvmStatic
        fun bindCentered(view: ZImageTagView, tagData: TagData?) {
            // Centered variant: it goes through setData with padding and CENTER_INSIDE scaling, so
            // the image is sized from the tag data rather than from imageSizeLarge.
            view.setData(tagData, true, ImageView.ScaleType.CENTER_INSIDE)
        }

        const val UNSET_VALUE = 0
    }

    /**
     * Stays null until showAnimation first inflates the stub, then caches the inflated view so
     * later calls reuse it instead of inflating the stub again; a ViewStub can be inflated only
     * once.
     */
    var lottieAnimationView: ZLottieAnimationView? = null

    /**
     * Default width and height passed to ItemViewCreator.getImageDimensions by setData; like the
     * fields below, it is resolved once from resources at construction.
     */
    private val defaultImageSize: Int = ViewUtils2.getDimen(R.dimen.dimen_10, context)
    /**
     * Default image width and height used by bind.
     */
    private val imageSizeLarge: Int = ViewUtils2.getDimen(R.dimen.dimen_15, context)
    private val textElevation: Float = ViewUtils2.getDimen(R.dimen.sushi_spacing_micro_negative, context).toFloat()
    private val textPadding: Int = ViewUtils2.getDimen(R.dimen.sushi_spacing_mini, context)
    private val textMarginStart: Int = ViewUtils2.getDimen(R.dimen.sushi_spacing_nano_negative, context)
    private val drawablePadding: Float = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    /**
     * Fallback colour for the text pill in bind and for the whole-view background in setData.
     */
    private val defaultTextColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_500)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated here before the findViewById initializers below look up its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
    }

    val image: ZRoundedImageView = findViewById(R.id.ztag_image)
    val text: ZTextView = findViewById(R.id.ztag_text)
    val lottieAnimationStub: ViewStub = findViewById(R.id.ztag_anim_view_stub)

    /**
     * Shows the image at the given size when the URL is non-empty, and hides it otherwise.
     */
    fun loadImage(imageData: ImageData2?, width: Int, height: Int) {
        with(image) {
            // An empty URL hides the image; a URL shows it.
            if (!imageData?.url.isNullOrEmpty()) {
                isVisible = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                // The check compares against the view's laid-out size, which is 0 before the first
                // layout, so the first call normally installs new params. New LinearLayout params
                // carry no gravity, so this drops any gravity set earlier through setImageGravity.
                if (this.height != height || this.width != width) {
                    layoutParams = LayoutParams(width, height)
                }
                ViewUtils2.loadImage(this, imageData, null)
                with(image) {
                    ViewUtils2.setMargins(this, 0, 0, 0)
                }
            } else
                isVisible = false
        }
    }

    /**
     * Binds a tag with its own image sizing, background, border and optional padding; a null
     * scaleType falls back to CENTER_INSIDE.
     */
    fun setData(data: TagData?, shouldAddPadding: Boolean, scaleType: ImageView.ScaleType? = null) {
        data?.also {
            // A tag with neither an image nor text hides the whole view, as a null tag does
            // through the outer elvis.
            if (it.image == null && it.tagText == null) this.isVisible = false
            else {
                this.isVisible = true
                // The size comes from getImageDimensions, given defaultImageSize for both sides
                // together with the tag image's width, height and aspect ratio.
                val imageDimens = ItemViewCreator.getImageDimensions(
                    defaultImageSize, defaultImageSize, it.image?.width, it.image?.height, it.image?.aspectRatio
                )
                val width = imageDimens.first
                val height = imageDimens.second

                image.apply {
                    // The existing params are changed in place, so their margins and gravity
                    // survive; assigning them back requests a relayout.
                    if (this.width != width || this.height != height) {
                        this.layoutParams = this.layoutParams.apply {
                            this.width = width
                            this.height = height
                        }
                    }
                    this.scaleType = scaleType ?: ImageView.ScaleType.CENTER_INSIDE
                    ViewUtils2.loadImage(this, it.image, null)

                    // The end margins below read text.isVisible, so they are worked out only after
                    // the text has been bound.
                    ViewUtils2.setTextData(text, TextDataFactory.create(21, it.tagText))

                    if (!it.image?.animationData?.url.isNullOrEmpty()) {
                        // spaceImageEnd set to true gives the animation the same size_3 end gap as
                        // the image whenever the text is visible.
                        showAnimation(it.image?.animationData, width, height, true)
                    } else {
                        lottieAnimationView?.isVisible = false
                    }

                    // setting icon padding
                    text.compoundDrawablePadding = if (it.tagText?.prefixIcon != null) {
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                    } else if (it.tagText?.suffixIcon != null) {
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                    } else {
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }

                    // The size_3 end margin separates the image from visible text; without text,
                    // the femto margin is used.
                    image.setMarginResources(
                        endMarginResId = if (text.isVisible) R.dimen.size_3 else R.dimen.sushi_spacing_femto
                    )

                    // The radius is chosen in this order: tagCornerRadius converted with dpToPx,
                    // then border.radius converted the same way, then sushi_spacing_micro, which
                    // is already in pixels.
                    val cornerRadius = (it.tagCornerRadius?.let { cRadius ->
                        ViewUtils2.dpToPx(cRadius)
                    } ?: kotlin.run {
                        it.border?.radius?.let { borderCornerRadius ->
                            ViewUtils2.dpToPx(borderCornerRadius)
                        } ?: kotlin.run {
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        }
                    }).toFloat()

                    // radii pairs in the order top-left, top-right, bottom-right, bottom-left
                    val cornerRadii = it.cornerConfig?.let { config ->
                        listOf(
                            config.topLeft, config.topLeft,
                            config.topRight, config.topRight,
                            config.bottomRight, config.bottomRight,
                            config.bottomLeft, config.bottomLeft
                        ).map { radius -> radius?.let { value -> ViewUtils2.dpToPxFloat(value) } ?: 0f }.toFloatArray()
                    }

                    // With no tag colour, the background falls back to grey 500, the same default
                    // that bind uses for the text pill.
                    val layoutBgColor = ViewUtils2.getColorFromData(context, it.tagColorData)?.toInt() ?: defaultTextColor

                    // Per-corner radii from cornerConfig take precedence; otherwise the single
                    // radius fills all eight slots. The stroke colour prefers borderColor, then
                    // the first border colour read through ListUtils2.getSafely, then transparent,
                    // and the stroke width is dimen_point_five.
                    ViewUtils2.setRoundedBackground(
                        this@ZImageTagView, layoutBgColor, cornerRadii ?: FloatArray(8) { cornerRadius },
                        ViewUtils2.getColorFromData(context, it.borderColor)?.toInt()
                            ?: ViewUtils2.getColorFromData(context, it.border?.colors?.let { borderColors ->
                                ListUtils2.getSafely(0, borderColors)
                            })?.toInt() ?: ContextCompat.getColor(context, R.color.color_transparent),
                        resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                    )


                    // Padding is set on every call, so padding left by an earlier padded bind is
                    // cleared when shouldAddPadding is false.
                    if (shouldAddPadding) this@ZImageTagView.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
                    ) else this@ZImageTagView.setPadding(0, 0, 0, 0)
                }

            }
        } ?: run { this.isVisible = false }
    }

    /**
     * Uses the cached animation view or inflates the stub and caches it; if the inflated view is
     * not a ZLottieAnimationView, the safe cast gives null and the block below does nothing.
     */
    fun showAnimation(data: AnimationData?, width: Int, height: Int, spaceImageEnd: Boolean = false) {
        with(lottieAnimationView ?: (lottieAnimationStub.inflate() as? ZLottieAnimationView).also { lottieAnimationView = it }) {
            this?.let {
                // Existing params are resized in place; if the view has none yet, new params of
                // the target size are created.
                if (it.height != height || it.width != width) {
                    it.layoutParams = (it.layoutParams ?: LayoutParams(width, height)).apply {
                        this.width = width
                        this.height = height
                    }
                }

                it.setAnimationData(data)
                // The end gap applies only when spaceImageEnd is set and the text is visible; bind
                // leaves spaceImageEnd false, so its animation always gets the femto end margin.
                it.setMarginResources(endMarginResId = if (spaceImageEnd && text.isVisible) R.dimen.size_3 else R.dimen.sushi_spacing_femto)
            }
        }
    }

    /**
     * Gravity is applied only when the image holds LinearLayout params. A later loadImage that
     * resizes the image replaces those params and loses this gravity.
     */
    fun setImageGravity(gravity: Int) {
        image.apply {
            (this.layoutParams as? LayoutParams)?.also {
                it.gravity = gravity
                this.layoutParams = it
            }
        }
    }

    /**
     * A gradient takes precedence. Without one, a rounded solid fill is applied only when
     * tagCornerRadius is set; otherwise the current background is left as it is.
     */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        tagData?.gradientColorData?.let {
            // A gradient with no radius of its own takes tagCornerRadius converted with dpToPx, or
            // stays 0. The value is written into the tag's GradientColorData, so the data object
            // itself changes.
            if (it.cornerRadius == 0f) {
                it.cornerRadius = tagData.tagCornerRadius?.let { dim -> ViewUtils2.dpToPx(dim).toFloat() } ?: 0f
            }

            background = GradientColorData.createGradientDrawable(it, context)
        } ?: run {
            if (tagData?.tagCornerRadius != null) {
                // The stroke width is sushi_spacing_pico when a border colour is given and femto
                // when it is not; the fill and stroke colours fall back to transparent.
                ViewUtils2.setRoundedBackground(
                    view = this,
                    color = ViewUtils2.getColorFromData(context, tagData?.tagColorData)?.toInt() ?: resources.getColor(R.color.color_transparent),
                    radius = tagData?.tagCornerRadius?.let { dim -> ViewUtils2.dpToPx(dim).toFloat() } ?: 0f,
                    strokeColor = ViewUtils2.getColorFromData(context, tagData?.borderColor)?.toInt()
                        ?: resources.getColor(R.color.color_transparent),
                    strokeWidth = resources.getDimensionPixelOffset(
                        if (tagData?.borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto
                    )
                )
            }
        }
    }
}
