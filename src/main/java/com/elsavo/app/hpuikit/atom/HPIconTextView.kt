/*
 * An icon text view that applies string-typed data (hex colours, image URLs, dp radii and
 * paddings) to its text, text colour, compound drawables and its parent's background. The instance
 * setters and the smaller companion setters all end in the long companion applyFields. That method
 * sets margin and visibility, restyles the parent's GradientDrawable, then sets text, colour, an
 * optional text gradient, size and drawable size, and finally picks one drawable branch.
 * drawableWidth and drawableHeight are shared state. They are read from XML attributes at
 * construction, optionally overwritten by applyFields, and consumed by applyDrawableBounds, which
 * only resizes drawables already set on the view.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.DpUtils
import com.elsavo.app.hpuikit.HPStyleables
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

class HPIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiIconTextView(context, attrs, defStyleAttr) {

    /**
     * The pixel size for compound drawables; a value of -1, which init stores when the attribute
     * is absent, disables resizing. DEFAULT_VALUE is only the value before init reads the
     * attributes.
     */
    var drawableWidth = DEFAULT_VALUE
    var drawableHeight = DEFAULT_VALUE

    init {
        // Read custom attrs
        val typedArray = context.obtainStyledAttributes(attrs, HPStyleables.HPDrawableSized)
        // Styleable index 1 supplies the width and index 0 the height; a missing attribute yields
        // -1.
        drawableWidth = typedArray.getDimensionPixelSize(1, -1)
        drawableHeight = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()
        // Runs once both sizes are known, so drawables already present after the superclass
        // constructor get them too.
        applyDrawableBounds()
    }

    /**
     * Gives every non-null compound drawable the bounds 0, 0, drawableWidth, drawableHeight; for
     * example, 24 x 24 px makes a larger icon draw 24 px square. If either size is -1, nothing
     * changes.
     */
    fun applyDrawableBounds() {
        // -1 means no explicit drawable size was set
        if (drawableWidth == -1 || drawableHeight == -1) {
            return
        }

        compoundDrawablesRelative.filterNotNull().forEach {
            it.setBounds(DEFAULT_VALUE, DEFAULT_VALUE, drawableWidth, drawableHeight)
        }

        // setCompoundDrawables, not the WithIntrinsicBounds variant, keeps the bounds just set and
        // makes the view lay them out again.
        setCompoundDrawables(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

    /** Shows a titled row: [text] in [textColor] with the [icon] image before it, tinted [iconColor]. */
    fun setData(text: String?, textColor: String? = null, icon: String? = null, iconColor: String? = null) =
        applyFields(this, text = text, textColor = textColor, leftImageUrl = icon,
            tintColor = ViewUtils2.parseColorOrNull(iconColor))

    /**
     * Shows [text] in [textColor] on [backgroundColor] with a [borderColor] stroke, its background's corners
     * ([cornerRadius1] to [cornerRadius4]: top left, top right, bottom right, bottom left, in dp); hidden unless [isVisible].
     */
    fun setTextData(
        text: String?,
        textColor: String? = null,
        backgroundColor: String? = null,
        borderColor: String? = null,
        cornerRadius1: Float? = null,
        cornerRadius2: Float? = null,
        cornerRadius3: Float? = null,
        cornerRadius4: Float? = null,
        isVisible: Boolean = true,
    ) = Companion.applyFields(this, text = text, textColor = textColor, backgroundColor = backgroundColor, strokeColor = borderColor,
        cornerTopLeft = cornerRadius1, cornerTopRight = cornerRadius2, cornerBottomRight = cornerRadius3,
        cornerBottomLeft = cornerRadius4, visible = isVisible)

    /** Shows [text] in [textColor], after a rupee sign when [showRupee]; no text hides the sign too. */
    fun setIconText(text: String?, showRupee: Boolean, textColor: ColorData? = null) =
        applyFields(this, text = if (showRupee && !text.isNullOrEmpty()) "\u20B9 $text" else text, colorData = textColor)

    /**
     * Shows [text] in [leftTextColor] followed by [rightText] in [rightTextColor], with a drawable
     * ([leftDrawable]) or image ([startDrawableUrl]) before it and optional paddings in dp.
     */
    fun bind(
        text: String?,
        leftTextColor: String? = null,
        rightText: String? = null,
        rightTextColor: String? = null,
        @DrawableRes leftDrawable: Int? = null,
        startDrawableUrl: String? = null,
        paddingStart: Float? = null,
        paddingTop: Float? = null,
        paddingEnd: Float? = null,
        paddingBottom: Float? = null,
        visible: Boolean = true,
    ) {
        // The left part goes through the shared applier first, so this.text already holds it when
        // the suffix is appended.
        applyFields(this, text = text, textColor = leftTextColor, leftImageUrl = startDrawableUrl,
            leftDrawableRes = leftDrawable, visible = visible)
        if (!rightText.isNullOrEmpty()) {
            // The span starts at the old length, so it covers the separating space and the right
            // text; for example, "Total" (5 chars) plus " 120" colours indices 5 to 9.
            val start = this.text.length
            val full = SpannableStringBuilder(this.text).append(" ").append(rightText)
            // A null or unparseable rightTextColor leaves the suffix in the view's current text
            // colour.
            ViewUtils2.parseColorOrNull(rightTextColor)?.let {
                full.setSpan(ForegroundColorSpan(it), start, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Because it is built from this.text, any spans already in the left text are kept.
            this.text = full
        }
        // Padding is changed only if at least one side is given; each given side is converted from
        // dp to px, and each missing side keeps its current value.
        if (paddingStart != null || paddingTop != null || paddingEnd != null || paddingBottom != null) {
            setPaddingRelative(
                paddingStart?.let { DpUtils.dpToPx(context, it) } ?: getPaddingStart(),
                paddingTop?.let { DpUtils.dpToPx(context, it) } ?: getPaddingTop(),
                paddingEnd?.let { DpUtils.dpToPx(context, it) } ?: getPaddingEnd(),
                paddingBottom?.let { DpUtils.dpToPx(context, it) } ?: getPaddingBottom(),
            )
        }
    }

    /**
     * A row's text as the sign-up lists and the order summary set it: [text] or [pTitle] (kept when both are null),
     * then [pSuffixText] after a space, in [hpTextColor] or [pForeground], with [hpTextViewIconModel] or [pIconStart]'s
     * image before it (on [pIconStartBackgroundColor]) and [pIcon]'s after it; [pMarginStart]/[pMarginEnd] are the
     * view's margins and [pTxtMarginStart]/[pTxtMarginEnd] the text's insets, in dp; bold when [textFont] names a bold
     * font, with [rightDrawableRes] after the text. Shown only while
     * [isContentPreLoader] (its content is there to show) and [pIsVisible], and, with [hideIfEmpty], only with a text.
     */
    fun applyFields(
        text: String? = null,
        hpTextColor: String? = null,
        hpTextViewIconModel: String? = null,
        hideIfEmpty: Boolean = false,
        isContentPreLoader: Boolean = true,
        pTitle: String? = null,
        pSuffixText: String? = null,
        pForeground: String? = null,
        pIconStart: String? = null,
        pIconStartBackgroundColor: String? = null,
        pIcon: String? = null,
        pMarginStart: Float? = null,
        pMarginEnd: Float? = null,
        pTxtMarginStart: Float? = null,
        pTxtMarginEnd: Float? = null,
        pSingleLine: Boolean = false,
        pIsVisible: Boolean = true,
        textFont: String? = null,
        @DrawableRes rightDrawableRes: Int? = null,
    ) {
        // Falls back to pTitle and then to the view's current text, so a call with no text
        // re-applies what is shown; for example, text null with pTitle "Rice" gives "Rice".
        val title = text ?: pTitle ?: this.text?.toString()
        // The suffix is added only when both parts are non-empty: "Rice" plus "x2" gives "Rice
        // x2", while an empty title stays empty rather than showing a lone suffix.
        val shown = if (pSuffixText.isNullOrEmpty() || title.isNullOrEmpty()) title else "$title $pSuffixText"
        // pIconStartBackgroundColor goes in as the background colour, which the companion applies
        // to the parent's GradientDrawable rather than to the icon.
        Companion.applyFields(
            this,
            text = shown,
            textColor = hpTextColor ?: pForeground,
            leftImageUrl = hpTextViewIconModel ?: pIconStart,
            rightImageUrl = pIcon,
            rightDrawableRes = rightDrawableRes,
            backgroundColor = pIconStartBackgroundColor,
            visible = isContentPreLoader && pIsVisible && !(hideIfEmpty && shown.isNullOrBlank()),
        )
        // Bold is only ever added here; a non-bold textFont does not reset an earlier bold
        // typeface.
        if (textFont?.contains("bold", ignoreCase = true) == true) setTypeface(typeface, android.graphics.Typeface.BOLD)
        // Likewise, single-line is only turned on, never off.
        if (pSingleLine) isSingleLine = true
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            pMarginStart?.let { params.marginStart = DpUtils.dpToPx(context, it) }
            pMarginEnd?.let { params.marginEnd = DpUtils.dpToPx(context, it) }
            // Reassigning layoutParams makes the new margins take effect; views whose params carry
            // no margins skip this step.
            layoutParams = params
        }
        // Text insets map to start and end padding; top and bottom padding keep their current
        // values.
        if (pTxtMarginStart != null || pTxtMarginEnd != null) {
            setPaddingRelative(
                pTxtMarginStart?.let { DpUtils.dpToPx(context, it) } ?: paddingStart,
                paddingTop,
                pTxtMarginEnd?.let { DpUtils.dpToPx(context, it) } ?: paddingEnd,
                paddingBottom,
            )
        }
    }

    /**
     * A tag's icon: [iconData]'s glyph and colour on [bgColor] (a hex colour; none keeps the background), placed
     * as [alignment] says ("center", "right", else at the start).
     */
    fun applyFields(alignment: String?, iconData: IconData?, bgColor: String?) {
        com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData(this, iconData)
        // A null or unparseable bgColor keeps the current background.
        ViewUtils2.parseColorOrNull(bgColor)?.let { setBackgroundColor(it) }
        // Vertical centring is always kept and only the horizontal part varies; any other value,
        // including null, aligns to the start.
        gravity = Gravity.CENTER_VERTICAL or when (alignment) {
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.END
            else -> Gravity.START
        }
    }

    /**
     * Holds the shared appliers. DEFAULT_VALUE 0 serves both as the drawable size's initial value
     * and as the left and top of the drawable bounds.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows [text] on [view] with its colours, the drawable or image before it ([startDrawable],
         * [startImageUrl]), an image after it ([endImageUrl], sized [endImageWidth] x [endImageHeight] px),
         * an underline and the background's corner radii in dp.
         */
        fun setData(
            view: HPIconTextView,
            text: String? = null,
            textColor: String? = null,
            backgroundColor: String? = null,
            @DrawableRes startDrawable: Int? = null,
            startImageUrl: String? = null,
            endImageUrl: String? = null,
            endImageWidth: Int? = null,
            endImageHeight: Int? = null,
            isUnderlined: Boolean = false,
            isVisible: Boolean = true,
            topLeftRadius: Float? = null,
            topRightRadius: Float? = null,
            bottomRightRadius: Float? = null,
            bottomLeftRadius: Float? = null,
        ) {
            // The end image sizes are in px and go to drawableWidth and drawableHeight, so they
            // apply to whichever drawables the resource branches set, not only the end image. The
            // corners change only when all four are given.
            applyFields(view, text = text, textColor = textColor, backgroundColor = backgroundColor,
                leftImageUrl = startImageUrl, rightImageUrl = endImageUrl, leftDrawableRes = startDrawable,
                cornerTopLeft = topLeftRadius, cornerTopRight = topRightRadius,
                cornerBottomRight = bottomRightRadius, cornerBottomLeft = bottomLeftRadius,
                widthPx = endImageWidth, heightPx = endImageHeight, visible = isVisible)
            // The underline flag is cleared when isUnderlined is false, so rebinding a reused view
            // removes an earlier underline.
            view.paintFlags = if (isUnderlined) view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            else view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        /**
         * Shows [text] in [textColor]; [isCircular] makes a round badge: the text centred, at least as wide as the
         * view is tall (so its rounded card is a circle for one digit); without it the view keeps no least width.
         */
        fun applyFields(view: HPIconTextView, text: String?, isCircular: Boolean, textColor: ColorData?) {
            applyFields(view, text = text, colorData = textColor)
            view.gravity = Gravity.CENTER
            // measure(0, 0) is an unspecified measure that gives the text's natural height before
            // layout; for example, a 48 px height sets minWidth to 48 px.
            view.measure(0, 0)
            // Reset to 0 when not circular, so a reused view drops an earlier minimum width.
            view.minWidth = if (isCircular) view.measuredHeight else 0
        }

        /**
         * A primary call to action's label: [text], followed by [title] (its unit) when [shouldShowCtaUnit], with the
         * image at [subTitle] (a url) after it.
         */
        fun applyFields(view: HPIconTextView, text: String?, title: String?, subTitle: String?, shouldShowCtaUnit: Boolean) {
            // The unit is appended only with a non-blank title. listOfNotNull drops a null text,
            // so text "Pay" with title "3 items" gives "Pay 3 items", while a null text gives just
            // "3 items".
            val label = if (shouldShowCtaUnit && !title.isNullOrBlank()) listOfNotNull(text, title).joinToString(" ") else text
            applyFields(view, text = label, rightImageUrl = subTitle)
        }

        /**
         * Applies the fields in a fixed order: gravity and margin, visibility, parent background,
         * text, text colour and gradient, text size, drawable size, then one drawable branch. Null
         * parameters leave most properties unchanged, but plain text is always assigned, so null
         * clears it. The resource and no-drawable branches replace all four compound drawables.
         */
        fun applyFields(
            view: HPIconTextView,
            text: String? = null,
            textSize: Float? = null,
            textColor: String? = null,
            @ColorRes textColorRes: Int? = null,
            leftImageUrl: String? = null,
            rightImageUrl: String? = null,
            @DrawableRes leftDrawableRes: Int? = null,
            @DrawableRes rightDrawableRes: Int? = null,
            @ColorInt tintColor: Int? = null,
            backgroundColor: String? = null,
            @ColorRes backgroundColorRes: Int? = null,
            strokeColor: String? = null,
            strokeWidth: Int = 2,
            gradientColors: List<String>? = null,
            textGradientColors: List<String>? = null,
            cornerTopLeft: Float? = null,
            cornerTopRight: Float? = null,
            cornerBottomRight: Float? = null,
            cornerBottomLeft: Float? = null,
            widthPx: Int? = null,
            heightPx: Int? = null,
            isHtml: Boolean = false,
            visible: Boolean = true,
            colorData: ColorData? = null,
            startAligned: Boolean = false,
            gMargin: Float? = null,
        ) {
            // A start-aligned row keeps its text at the start, centred vertically.
            if (startAligned) view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // gMargin (dp) is the view's margin on every side.
            gMargin?.let { margin ->
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    val px = DpUtils.dpToPx(view.context, margin)
                    // The same px margin goes on all four sides, and the params are reassigned so
                    // the layout picks them up.
                    params.setMargins(px, px, px, px)
                    view.layoutParams = params
                }
            }
            // visibility
            val visibility = if (visible) View.VISIBLE else View.GONE
            view.visibility = visibility
            // When the view is its parent's only child, the parent is shown or hidden along with
            // it, so the wrapper is not left visible around nothing.
            if ((view.parent as? ViewGroup)?.childCount == 1)
                (view.parent as? ViewGroup)?.visibility = visibility

            // Background styling targets the parent's GradientDrawable. Any other parent
            // background, or none, skips the whole block, including stroke and corners.
            val gradientDrawable =
                (view.parent as? ViewGroup)?.background as? GradientDrawable

            gradientDrawable?.apply {
                // mutate gives this view its own drawable state, so colour changes do not spread
                // to other views sharing the same drawable resource.
                mutate()
                val gColors = gradientColors?.mapNotNull { ViewUtils2.parseColorOrNull(it) }?.toIntArray()

                // Two or more parseable colours draw a top-left to bottom-right gradient; fewer
                // fall back to a solid colour. For example, ["#FF0000", "bad"] leaves one colour,
                // so backgroundColor is used instead.
                if (gColors?.size ?: 0 >= 2) {
                    this?.orientation = GradientDrawable.Orientation.TL_BR
                    this?.colors = gColors
                } else {

                    // Apply background color
                    val tintColorInt = when {
                        // A non-blank backgroundColor takes priority over backgroundColorRes even
                        // when it fails to parse, in which case no colour is set.
                        !backgroundColor.isNullOrBlank() -> {
                            ViewUtils2.parseColorOrNull(backgroundColor)
                        }

                        // A missing colour resource is caught and treated as no colour.
                        backgroundColorRes != null -> try {
                            ContextCompat.getColor(view.context, backgroundColorRes)
                        } catch (_: Exception) {
                            null
                        }

                        else -> null
                    }
                    // With no resolved colour, the drawable keeps its previous fill.
                    tintColorInt?.let { this?.setColor(it) }
                }

                // Apply stroke

                if ((view.parent as? ViewGroup)?.childCount == 1) {

                    // The stroke is restyled only for an only child, matching the visibility rule
                    // above. If the stroke colour cannot be obtained, the exception is caught and
                    // the width drops to 0, removing the border; otherwise strokeWidth px is
                    // drawn.
                    var strokeSize = strokeWidth
                    val strokeColorInt = try {
                        ViewUtils2.parseColorOrNull(strokeColor)!!
                    } catch (_: Exception) {
                        strokeSize = 0 // fallback if parsing fails
                        ViewUtils2.parseColorOrNull("#FFFFFF")!!

                    }
                    (this as? GradientDrawable)?.setStroke(
                        strokeSize,
                        strokeColorInt
                    )

                }

                // Apply individual corner radii

                if (cornerTopLeft != null && cornerTopRight != null && cornerBottomRight != null && cornerBottomLeft != null) {
                    // Corners change only when all four are given; dp become whole px, so 8 dp at
                    // density 3 gives 24 px.
                    val ctx = view.context
                    val tl = DpUtils.dpToPx(ctx, cornerTopLeft).toFloat()
                    val tr = DpUtils.dpToPx(ctx, cornerTopRight).toFloat()
                    val br = DpUtils.dpToPx(ctx, cornerBottomRight).toFloat()
                    val bl = DpUtils.dpToPx(ctx, cornerBottomLeft).toFloat()

                    // cornerRadii takes an x and a y radius per corner, in the order top-left,
                    // top-right, bottom-right, bottom-left, hence each value appears twice.
                    this?.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
                }
            }

            // 2) Text
            if (isHtml) {
                // HTML mode turns null into an empty string, while plain mode assigns null as is.
                ViewUtils2.setHtmlText(view, text ?: "")
            } else {
                view.text = text
            }

            // 3) Text color
            val textColorInt = when {
                // The priority is hex string, then colour resource, then ColorData; a non-blank
                // but unparseable hex string ends the search and leaves the colour unchanged.
                !textColor.isNullOrBlank() -> ViewUtils2.parseColorOrNull(textColor)
                textColorRes != null -> try {
                    ContextCompat.getColor(view.context, textColorRes)
                } catch (_: Exception) {
                    null
                }

                colorData != null -> com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData(view.context, colorData)
                else -> null
            }
            // With no resolved colour, the current text colour stays.
            textColorInt?.let(view::setTextColor)

            // The shader spans the text's natural size at this moment and stays on the paint;
            // passing null later does not remove it.
            if (textGradientColors != null) {
                view.measure(0, 0)
                val width = view.measuredWidth.toFloat()
                val height = view.measuredHeight.toFloat()

                // Unlike the other colour inputs, an invalid entry throws here. Null positions
                // spread the colours evenly, and LinearGradient needs at least two colours.
                val colorsStops = textGradientColors.map { Color.parseColor(it) }.toIntArray()
                val shader = LinearGradient(
                    0f, 0f, width, height,
                    colorsStops,
                    null,
                    Shader.TileMode.CLAMP
                )
                view.paint.shader = shader
            }

            // 4) Text size
            textSize?.let {
                // The size is taken in sp, so it follows the user's font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }

            // 5) Drawable sizing
            widthPx?.let { view.drawableWidth = it }
            // These only record sizes; applyDrawableBounds in the resource and no-drawable
            // branches below uses them, and only when neither is -1.
            heightPx?.let { view.drawableHeight = it }

            // 6) Drawables & tint
            when {
                // Only the first matching branch runs, so URLs win over resources and a left
                // resource wins over a right one. For example, a left URL plus rightDrawableRes
                // shows no right resource. In this two-URL case, tintColor is not passed on.
                !leftImageUrl.isNullOrBlank() && !rightImageUrl.isNullOrBlank() -> {
                    // load both left and right
                    HPUtils.loadImage(
                        context = view.context,
                        url = leftImageUrl,
                        onLoaded = IconTextDualLoader(view, rightImageUrl)
                    )
                }

                !leftImageUrl.isNullOrBlank() -> {
                    // load left only
                    HPUtils.loadImage(
                        context = view.context,
                        url = leftImageUrl,
                        onLoaded = IconTextLeftLoader(view, tintColor)
                    )
                }

                // The right-only loader receives no tint.
                !rightImageUrl.isNullOrBlank() -> {
                    // load right only
                    HPUtils.loadImage(
                        context = view.context,
                        url = rightImageUrl,
                        onLoaded = IconTextRightLoader(view)
                    )
                }

                // Sets the start side only and clears the other three. SRC_IN paints the tint over
                // the drawable's opaque pixels while keeping its alpha shape.
                leftDrawableRes != null -> {
                    val drawable = ContextCompat.getDrawable(view.context, leftDrawableRes)
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    if (drawable != null && tintColor != null) {
                        drawable.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                    }
                    (view as HPIconTextView).applyDrawableBounds()
                }

                // The end-only resource gets no tint, even when tintColor is given.
                rightDrawableRes != null -> {
                    val drawable = ContextCompat.getDrawable(view.context, rightDrawableRes)
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    (view as HPIconTextView).applyDrawableBounds()
                }

                else -> {
                    // no drawables
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    (view as HPIconTextView).applyDrawableBounds()
                }
            }
        }
    }
}

