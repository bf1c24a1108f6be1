package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.ViewOutlineProvider
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageShape
import java.util.regex.Pattern
import android.graphics.LinearGradient
import android.graphics.drawable.GradientDrawable
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.Gravity
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

/* The UI kit's view helpers in the extension form the snippet views call them by; each hands on to ViewUtils2. */

fun Int.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(toFloat())

fun Float.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

fun Float.dpToPxInt(): Int = ViewUtils2.dpToPx(this)

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = ViewUtils2.dpToPx(toFloat())

fun dpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp.toFloat())

fun dpToPxFloat(dp: Number): Float = ViewUtils2.dpToPxFloat(dp.toFloat())

/** The application context the kit was started with. */
fun getAppContext(): Context = AtomicInitHolder.context

/** [dp] in pixels on [context]'s screen. */
fun dpToPx(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density).toInt()

/** The view's height; a view not laid out yet is measured for it first. */
fun getViewHeight(view: View): Int {
    if (view.height > 0) return view.height
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width.takeIf { it > 0 } ?: getScreenWidth(view.context), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return view.measuredHeight
}

/** The height the list's items take in all, with its paddings, however much of it is on screen. */
fun androidx.recyclerview.widget.RecyclerView.getTotalHeight(): Int = computeVerticalScrollRange() + paddingTop + paddingBottom

fun getScreenWidth(context: Context = AtomicInitHolder.context): Int = ViewUtils2.getScreenWidth(context)

fun getScreenHeight(context: Context = AtomicInitHolder.context): Int = ViewUtils2.getScreenHeight(context)

/** This many dp, in px. */
fun Number.toPx(): Int = ViewUtils2.dpToPx(toFloat())

fun Number.toPixels(): Int = ViewUtils2.dpToPx(toFloat())

/** This many dp, in px as a float. */
fun Number.toPixelsFloat(): Float = ViewUtils2.dpToPxFloat(toFloat())

/** A rounded background in [color] with a [strokeWidth]-px stroke in [strokeColor]; see ViewUtils2.applyBackground. */
fun View?.applyBackground(color: Int, radius: Float, strokeColor: Int, strokeWidth: Number) =
    ViewUtils2.applyBackground(this, color, radius, strokeColor, strokeWidth.toInt())

fun getDimenPx(dimenRes: Int, context: Context): Int = ViewUtils2.getDimenPx(dimenRes, context)

fun getDimenInPx(dimenRes: Int, context: Context): Int = ViewUtils2.getDimenPx(dimenRes, context)

fun getDimenPixelOffset(dimenRes: Int, context: Context): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

fun Context.getDimenPixelOffset(dimenRes: Int): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, this)

fun <T> getSafely(index: Int, list: List<T>?): T? = ListUtils2.getOrNull(index, list)

fun <T> getItemSafely(index: Int, list: List<T>?): T? = ListUtils2.getOrNull(index, list)

fun resolveColor(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

@JvmName("resolveColorOf")
fun Context.resolveColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

@JvmName("colorFromData")
fun getColorFromData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

fun TextView?.setData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun View.setRoundedBackground(rectColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
    ViewUtils2.setRoundedBackground(this, rectColor, cornerRadius, borderColor, borderWidth)

/** setRoundedBackground with a radius per corner (eight values: x and y for each corner). */
fun View.setRoundedBackground(rectColor: Int, cornerRadii: FloatArray, borderColor: Int, borderWidth: Int) =
    ViewUtils2.setRoundedBackground(this, rectColor, cornerRadii, borderColor, borderWidth)

/** The gradient (with its own corner radii) as the view's background; fallbackColor fills it when the gradient has no colours. */
fun View.applyGradientBackground(gradientColorData: GradientColorData?, fallbackColor: Int, orientation: GradientDrawable.Orientation) {
    background = gradientColorData?.getGradientDrawable(context, orientation)
        ?: GradientDrawable().apply {
            setColor(fallbackColor)
            gradientColorData?.cornerRadiusArray?.let { radii -> cornerRadii = radii.toFloatArray() }
        }
}

/** A gradient through the colour resources given, from the bottom up: the first colour at the bottom. */
fun View.setGradientBackground(colorResIds: IntArray) {
    background = GradientDrawable(
        GradientDrawable.Orientation.BOTTOM_TOP,
        colorResIds.map { androidx.core.content.ContextCompat.getColor(context, it) }.toIntArray()
    )
}

/**
 * The server gradient (its colours, corners and stroke) behind the view, drawn along [orientation] unless the data
 * names one; without colours the view takes [defaultColor] (left as it is without one). [drawableCorners] is a colour
 * resource filling the area the rounded corners leave uncovered.
 */
fun View.setGradientBackground(
    gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?,
    defaultColor: Int? = null,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    drawableCorners: Int? = null
) {
    val gradient = gradientColorData?.getGradientDrawable(context, orientation)
    if (gradient == null) {
        defaultColor?.let { setBackgroundColor(it) }
        return
    }
    background = drawableCorners?.let {
        android.graphics.drawable.LayerDrawable(
            arrayOf(android.graphics.drawable.ColorDrawable(androidx.core.content.ContextCompat.getColor(context, it)), gradient)
        )
    } ?: gradient
}

fun Context.getColorInt(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** A corner radius given in dp, in px. */
fun getCornerRadiusValue(radiusDp: Float): Int = ViewUtils2.dpToPx(radiusDp)

fun getDimen(dimenRes: Int, context: Context): Int = ViewUtils2.getDimen(dimenRes, context)

/** A rounded background of color behind view, without a stroke. */
fun setCornerBackground(radius: Int, color: Int, view: View) = ViewUtils2.setRoundedBackground(view, color, radius.toFloat(), color, 0)

fun ImageView?.loadImage(imageData: ImageData?, listener: Any? = null) = ViewUtils2.loadImage(this, imageData, listener)

/**
 * Shows the image (hidden without one), at sizeRes square where the image gives no size; scaleFactor
 * scales the image's own dp size.
 */
fun ImageView?.setImageData(imageData: ImageData?, scaleFactor: Float? = null, sizeRes: Int? = null) {
    if (sizeRes != null) ViewUtils2.setImageDataWithSize(this, imageData, sizeRes, sizeRes) else ViewUtils2.setImageData(this, imageData)
    val view = this ?: return
    if (scaleFactor == null || imageData?.url.isNullOrBlank()) return
    view.layoutParams?.let { params ->
        imageData.width?.let { params.width = dpToPx(it * scaleFactor) }
        imageData.height?.let { params.height = dpToPx(it * scaleFactor) }
        view.layoutParams = params
    }
}

fun setImageData(imageView: ImageView?, imageData: ImageData?, scaleFactor: Float?) = imageView.setImageData(imageData, scaleFactor)

fun ImageView?.setImageDataWithSize(imageData: ImageData?, widthRes: Int, heightRes: Int) =
    ViewUtils2.setImageDataWithSize(this, imageData, widthRes, heightRes)

fun TextView?.setTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** setTextData with markdown: the text formatted when [isMarkdown] ([markdownConfig] is not used). */
fun TextView?.setTextData(data: ZTextData?, visibilityIfNull: Int = android.view.View.GONE, isMarkdown: Boolean, markdownConfig: Any? = null) =
    ViewUtils2.setTextData(this, data, visibilityIfNull, isMarkdown, markdownConfig, null)

fun TextView?.setZTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun TextView?.setText(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun TextView?.bindTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun ImageView?.setImage(imageData: ImageData?, listener: Any? = null) = ViewUtils2.loadImage(this, imageData, listener)

fun ImageView?.bindImage(imageData: ImageData?) = ViewUtils2.loadImage(this, imageData)

fun ImageView?.loadRoundedImage(imageData: ImageData?, listener: Any? = null) = ViewUtils2.loadImage(this, imageData, listener)

/** This many dp, in px. */
val Int.px: Int get() = ViewUtils2.dpToPx(this)

/** A background of one colour with the eight corner radii given (px) and a stroke of strokeWidth px. */
fun View.setRoundedBgWithStrokeAndCorners(color: Int, cornerRadiusArray: FloatArray, strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = cornerRadiusArray
        setStroke(strokeWidth, strokeColor)
    }
}

/** A background of one colour with the corner radius given (px) and a stroke of strokeWidth px in strokeColor. */
fun View.setRoundedBackgroundWithStroke(color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedBackground(this, color, radius, strokeColor, strokeWidth)

/** Shows the config's icon on an icon view, in the config's colour and size where the icon gives none. */
fun com.zomato.ui.atomiclib.atom.ZIconFontTextView?.setIconData(config: com.zomato.ui.atomiclib.data.text.IconTextConfig?) {
    this?.setIconTextData(config)
}

/** Shows a server icon on the view: its icon-font code as text, in its colour and size (sp); hidden when it has no code. */
fun TextView?.setIconData(data: IconData?) {
    this ?: return
    val code = data?.getTrimmedCode()
    if (code.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = code
    ViewUtils2.getColorFromData(context, data.color)?.let { setTextColor(it) }
    data.size?.let { setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
}

/** Shows data's text wrapped for the layout's direction (icon codes and Latin text keep their order in RTL), in its colour. */
fun TextView.setRTLSupportedText(data: ZTextData?) {
    text = data?.text?.let { androidx.core.text.BidiFormatter.getInstance().unicodeWrap(it) }
    data?.let { setTextColor(it.getTextColor(context)) }
}

/** Paddings from dimension resources: start, top, end, bottom. */
fun View.setPaddingResources(startRes: Int, topRes: Int, endRes: Int, bottomRes: Int) =
    ViewUtils2.setPaddings(this, startRes, topRes, endRes, bottomRes)

/** Changes the paddings given (dimension resources); the others stay. */
fun View.setPaddingDimens(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    fun px(res: Int?, current: Int) = res?.let { resources.getDimensionPixelSize(it) } ?: current
    setPadding(px(left, paddingLeft), px(top, paddingTop), px(right, paddingRight), px(bottom, paddingBottom))
}

fun View.setPaddingRes(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setPaddingDimens(left, top, right, bottom)

/** setMarginResources under the name some views give it; left and right stand for start and end. */
fun View.setDimenMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginResources(start, top, end, bottom)

fun View.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) =
    setMarginResources(start ?: left, top, end ?: right, bottom)

/** Changes the margins given (dimension resources); the others stay. The view must have margin layout params. */
fun View.setMarginResources(
    startMarginResId: Int? = null,
    topMarginResId: Int? = null,
    endMarginResId: Int? = null,
    bottomMarginResId: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    fun px(res: Int?, current: Int) = res?.let { resources.getDimensionPixelSize(it) } ?: current
    params.marginStart = px(startMarginResId, params.marginStart)
    params.topMargin = px(topMarginResId, params.topMargin)
    params.marginEnd = px(endMarginResId, params.marginEnd)
    params.bottomMargin = px(bottomMarginResId, params.bottomMargin)
    layoutParams = params
}

/** The margins and paddings a layout config names (dimension resources, 0 for none). */
fun View.setLayoutConfig(config: LayoutConfigData) {
    fun px(res: Int) = if (res == 0) 0 else resources.getDimensionPixelSize(res)
    setPaddingRelative(px(config.paddingStart), px(config.paddingTop), px(config.paddingEnd), px(config.paddingBottom))
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.marginStart = px(config.marginStart)
        params.topMargin = px(config.marginTop)
        params.marginEnd = px(config.marginEnd)
        params.bottomMargin = px(config.marginBottom)
        layoutParams = params
    }
}

/** Shows the server separator in its colour; hidden when there is none. */
fun ZSeparator.setSeparatorData(data: SnippetConfigSeparator?) {
    visibility = if (data == null) View.GONE else View.VISIBLE
    ViewUtils2.getColorFromData(context, data?.color)?.let { setSeparatorColor(it) }
}

/** [setSeparatorData] in defaultColorRes where the separator names no colour. */
fun ZSeparator.setSeparatorData(data: SnippetConfigSeparator?, defaultColorRes: Int) = setDataAndToggleVisibility(data, defaultColorRes, 0)

/** [setSeparatorData] with a fallback colour resource for a separator that names none. */
fun ZSeparator.setDataAndToggleVisibility(data: SnippetConfigSeparator?, defaultColorRes: Int, @Suppress("UNUSED_PARAMETER") defaultType: Int) {
    setSeparatorData(data)
    if (data != null && data.color == null) setSeparatorColor(context.getColor(defaultColorRes))
}

fun ZSeparator.setSeparatorLayoutConfig(config: LayoutConfigData?) {
    config?.let { setLayoutConfig(it) }
}

/** On a tap, tracks the item trackedData gives (through the kit's tracker), then runs onClick. */
fun View.setTrackedClickListener(trackedData: () -> Any?, onClick: () -> Unit) = setOnClickListener {
    AtomicInitHolder.provider?.getTracker()?.trackClick(trackedData())
    onClick()
}

/** setTrackedClickListener with a click listener: tracks the item trackedData gives, then hands the tap to listener. */
fun View.setSnippetClickListener(trackedData: () -> Any?, listener: View.OnClickListener) =
    setTrackedClickListener(trackedData) { listener.onClick(this) }

fun dimenToPx(dimenRes: Int, context: Context): Int = ViewUtils2.getDimensionPixelSize(dimenRes, context)

fun dimenPixels(dimenRes: Int, context: Context): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** An accordion's toggle: a tap on the view runs onToggle, which reads the bound accordion itself. */
fun View?.setAccordionView(@Suppress("UNUSED_PARAMETER") accordion: Any?, onToggle: () -> Unit) {
    this?.setOnClickListener { onToggle() }
}

fun ZStepper?.setData(data: ZStepperData?) {
    this?.setStepperData(data?.stepperData)
}

/** The gravity this alignment ("left", "center", "right") names. */
fun FontData.toTextViewType(): Int = ViewUtils2.getTextViewType(this)

fun alignmentToGravity(alignment: String?): Int = ViewUtils2.getGravityFromAlignment(alignment)

fun getTextGravity(alignment: String?): Int = ViewUtils2.getGravityFromAlignment(alignment)

@JvmName("getTextGravityOf")
fun String?.getTextGravity(): Int = ViewUtils2.getGravityFromAlignment(this)

fun dpToPxFromInt(dp: Int): Int = ViewUtils2.dpToPx(dp)

fun dpToPxFromFloat(dp: Float): Int = ViewUtils2.dpToPx(dp)

fun Number.toPxFloat(): Float = ViewUtils2.dpToPxFloat(toFloat())

/** The view's share of its LinearLayout parent's free space. */
fun View.setLayoutWeight(weight: Float) {
    val params = layoutParams as? android.widget.LinearLayout.LayoutParams ?: return
    params.weight = weight
    layoutParams = params
}

fun TextView?.setDataOnTextView(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun String.getAlignmentGravity(): Int = ViewUtils2.getGravityFromAlignment(this)

/**
 * Draws border (borderSize px, corners the eight radii) along view's edge, inset by margin (px), on canvas: one colour, or
 * a diagonal gradient over its colours, which is returned to be passed back as borderGradient
 * while the view keeps its size.
 */
fun drawBorderAndCorners(
    view: View,
    canvas: Canvas,
    border: Border,
    paint: Paint,
    path: Path,
    bounds: Rect,
    borderGradient: LinearGradient?,
    borderSize: Int,
    corners: FloatArray,
    margin: MarginConfigData? = null
): LinearGradient? {
    val colors = border.colors.orEmpty().mapNotNull { ViewUtils2.getColorFromData(view.context, it) }
    if (colors.isEmpty()) return borderGradient
    view.getDrawingRect(bounds)
    margin?.let {
        bounds.set(bounds.left + (it.marginStart ?: 0), bounds.top + (it.marginTop ?: 0), bounds.right - (it.marginEnd ?: 0), bounds.bottom - (it.marginBottom ?: 0))
    }
    val inset = borderSize / 2f
    path.reset()
    path.addRoundRect(RectF(bounds).apply { inset(inset, inset) }, corners, Path.Direction.CW)
    paint.strokeWidth = borderSize.toFloat()
    val gradient = if (colors.size > 1) {
        borderGradient ?: LinearGradient(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), colors.toIntArray(), null, Shader.TileMode.CLAMP)
    } else {
        null
    }
    paint.shader = gradient
    if (gradient == null) paint.color = colors[0]
    canvas.drawPath(path, paint)
    return gradient
}

/** A tap on view runs onClick while the tag it shows (read at the tap) is there. */
fun setTagClickAction(view: View, tag: () -> TagData?, onClick: () -> Unit) = view.setOnClickListener { if (tag() != null) onClick() }

/** The button's content at the start, centre or end. */
fun View.setButtonAlignment(alignment: ButtonAlignment) = ViewUtils2.applyGravity(
    when (alignment) {
        ButtonAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
        ButtonAlignment.CENTER -> Gravity.CENTER
        ButtonAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
    },
    this
)

/** A tap runs onClick; the view takes no taps without data. */
fun View.setClickAction(data: Any?, onClick: () -> Unit) =
    setOnClickListener(if (data == null) null else View.OnClickListener { onClick() })

/** A tap runs clickListener while dataProvider gives data (read at the tap). */
fun View.setClickActionWithProvider(dataProvider: () -> Any?, clickListener: () -> Unit) =
    setOnClickListener { if (dataProvider() != null) clickListener() }

fun View.setMarginFromLayoutConfig(config: LayoutConfigData?) {
    config?.let { ViewUtils2.setMargins(this, it) }
}

fun View.setPaddingFromLayoutConfig(config: LayoutConfigData?) {
    config?.let { ViewUtils2.setPadding(this, it) }
}

fun setRoundedCorners(radius: Float, corners: Int, view: View?) = ViewUtils2.setCornerRadius(radius, corners, view)

fun View.setRoundedCorners(radius: Float, corners: Int) = ViewUtils2.setCornerRadius(radius, corners, this)

fun ZSeparator.setSeparatorConfig(data: SnippetConfigSeparator?) = setSeparatorData(data)

/** Changes the margins given (dimension resources); the others stay. */
fun View.updateMarginFromDimensionPixelOffset(top: Int? = null, bottom: Int? = null) =
    setMarginResources(topMarginResId = top, bottomMarginResId = bottom)

/** Changes the margins given (px); the others stay. */
fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/** A background in color with the corners the data rounds (its radius in px). */
fun View.setBackgroundColorWithRadius(color: Int, cornerRadiusData: CornerRadiusData?) =
    ViewUtils2.setRoundedBackground(this, color, ViewUtils2.getCornerRadii(cornerRadiusData?.copy(cornerRadius = null), cornerRadiusData?.cornerRadius ?: 0))

/** Clips the image to the server's shape: a circle, the kit's rounded corners, or none. */
fun ZRoundedImageView.setImageStyle(shape: ImageShape?) {
    when (shape) {
        ImageShape.CIRCLE -> {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
            }
            clipToOutline = true
            invalidateOutline()
        }
        ImageShape.ROUNDED -> setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_mini))
        else -> setCornerRadius(0f)
    }
}

/** Readies the view for an image in the given shape, showing placeholder (nothing when null) until it loads. */
fun ZRoundedImageView.setLoadable(shape: ImageShape?, placeholder: Drawable?) {
    setImageStyle(shape)
    setImageDrawable(placeholder)
}

/** The text with its https links made links, drawn in the link colour the view's theme gives. */
fun httpsLinkHighlightedStringInTheme(@Suppress("UNUSED_PARAMETER") context: Context, text: String): CharSequence =
    SpannableString(text).also { Linkify.addLinks(it, Pattern.compile("https://\\S+"), null) }

/** The width (px) the data's text takes in the kit's text [type] (its size), with [padding] on either side; 0 without text. */
fun com.zomato.ui.atomiclib.data.text.TextData?.getTextWidth(padding: Int, type: Int): Int {
    val text = this?.text ?: return 0
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = AtomicInitHolder.context.resources.getDimension(com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeRes(type))
    }
    return paint.measureText(text).toInt() + 2 * padding
}

/** Gives the view [width] px, with wrap-content height params when it has none yet. */
fun View.setViewWidth(width: Float) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        .also { it.width = width.toInt() }
}

/** Fills the image's box in [color] behind the image and rims it in [strokeColor], at its corner radius. */
fun ZRoundedImageView.setStroke(color: Int, strokeColor: Int) = ViewUtils2.setRoundedBackground(
    this, color, cornerRadius, strokeColor, resources.getDimensionPixelSize(R.dimen.border_stroke_width)
)

/** A tap runs [onClick] with the button's click action, only while [buttonData] gives a button. */
fun View.setButtonClickListener(buttonData: () -> com.zomato.ui.atomiclib.data.button.ButtonData?, onClick: (com.zomato.ui.atomiclib.data.action.ActionItemData?) -> Unit) =
    setOnClickListener { buttonData()?.let { onClick(it.clickAction) } }

fun getDimension(dimenRes: Int, context: Context): Float = ViewUtils2.getDimension(dimenRes, context)

/** ViewUtils2.setRoundedBackground(radius, color, view): the view filled in color, its corners rounded by radius px. */
fun setRoundedBackground(radius: Float, color: Int, view: View?) = ViewUtils2.setRoundedBackground(radius, color, view)

fun View.setRoundedBackground(radius: Float, color: Int) = ViewUtils2.setRoundedBackground(radius, color, this)

/** The view filled in color, with a radius per corner (eight values: x and y for each corner) and no border. */
fun View.setBackgroundWithCornerRadii(color: Int, radii: FloatArray) = ViewUtils2.setRoundedBackground(this, color, radii)

/** A rounded rectangle filled in color, e.g. a card's loading placeholder. */
fun getRoundedRectDrawable(radius: Float, color: Int): Drawable = GradientDrawable().apply {
    setColor(color)
    cornerRadius = radius
}

/** The colours of the shadow the view casts (Android 9 and later; earlier ones keep black). */
fun View.setShadowColors(ambientColor: Int, spotColor: Int) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ambientColor
        outlineSpotShadowColor = spotColor
    }
}

/** The config's icon on an icon-font view, in its colour and size where the icon gives none; hidden without one. */
fun setIconConfig(view: com.zomato.ui.atomiclib.atom.ZIconFontTextView?, config: com.zomato.ui.atomiclib.data.text.IconTextConfig?) {
    view?.setIconTextData(config)
}

fun setImageDataWithRatio(imageView: ImageView?, data: ImageData?, ratio: Float) =
    ViewUtils2.setImageDataWithRatio(imageView, com.zomato.ui.atomiclib.data.image.ZImageData.create(data), ratio)

fun setOutlineShadowColors(view: View, ambientColor: Int, spotColor: Int) = ViewUtils2.setOutlineShadowColors(view, ambientColor, spotColor)

/** An outline of 1 dp in strokeColor round the view, its corners rounded by radius px; the inside stays clear. */
fun setRoundedBorder(radius: Float, strokeColor: Int, view: View?) {
    view?.background = GradientDrawable().apply {
        cornerRadius = radius
        setStroke(ViewUtils2.dpToPx(1f), strokeColor)
    }
}
