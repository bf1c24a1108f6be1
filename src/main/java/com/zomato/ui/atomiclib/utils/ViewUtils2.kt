package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.zomato.zimageloader.ZImageLoader
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageEffect
import com.zomato.ui.atomiclib.data.image.RoundedImageConfig
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.sushilib.utils.widgets.ZButtonIconHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import androidx.core.view.doOnLayout
import io.noties.markwon.Markwon

/** View helpers of the UI kit: colours from server data, sizes, text and image binding. */
object ViewUtils2 {

    /** Runs [action] once [view] has next been laid out (at once when it is laid out and no layout is pending). */
    @JvmStatic
    fun runAfterLayout(view: View, action: Runnable) {
        view.doOnLayout { action.run() }
    }

    /** Puts data's text in the input field (an empty text clears it). */
    @JvmStatic
    fun setupText(field: ZTextInputField, data: ZTextData?) {
        field.editText?.setText(data?.text)
    }

    /**
     * The colour a server colour names: "#hex" value first, else the palette colour
     * sushi_<type>_<tint> (or sushi_<type> without a tint), with alpha applied; null when it names
     * none.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        colorData ?: return null
        val base = colorData.value?.takeIf { it.isNotBlank() }?.let { parseColor(it) }
            ?: paletteColor(context, colorData.type, colorData.tint)
            ?: return null
        val alpha = colorData.alpha ?: colorData.transparency?.let { 1 - it } ?: return base
        return Color.argb((alpha.coerceIn(0.0, 1.0) * 255).toInt(), Color.red(base), Color.green(base), Color.blue(base))
    }

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    private fun parseColor(value: String): Int? =
        try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun paletteColor(context: Context, type: String?, tint: String?): Int? {
        if (type.isNullOrBlank()) return null
        val name = if (tint.isNullOrBlank()) "sushi_$type" else "sushi_${type}_$tint"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id == 0) null else ContextCompat.getColor(context, id)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPxFloat(dp).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Double): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AtomicInitHolder.context.resources.displayMetrics)

    /** The size of a dimension resource in px; 0 (no resource, as layout configs say "none") is 0 px. */
    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = if (dimenRes == 0) 0 else context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = if (dimenRes == 0) 0 else context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    /** The size of a dimension resource in px, unrounded. */
    @JvmStatic
    fun getDimension(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context = AtomicInitHolder.context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context = AtomicInitHolder.context): Int = context.resources.displayMetrics.heightPixels

    /** Scrolls [view]'s list (the view itself, or the first list it holds) to [offset] px from the list's top. */
    @JvmStatic
    fun applyScrollOffset(view: View, offset: Int) {
        val list = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt).firstOrNull { it is RecyclerView } } as? RecyclerView
        if (list != null) list.scrollBy(0, offset - list.computeVerticalScrollOffset()) else view.scrollTo(0, offset)
    }

    /** Enables or disables a button (any view taking taps). */
    @JvmStatic
    fun setButtonEnabled(button: View, enabled: Boolean) {
        button.isEnabled = enabled
    }

    /** Sets the view's layout size in px. */
    @JvmStatic
    fun setViewSize(view: View, width: Int, height: Int) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    /** Sets the view's layout width and/or height in px, keeping the one not given. */
    @JvmStatic
    @JvmOverloads
    fun updateViewSize(view: View, width: Int? = null, height: Int? = null) {
        val params = view.layoutParams ?: return
        width?.let { params.width = it }
        height?.let { params.height = it }
        view.layoutParams = params
    }

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun bindTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    /** Shows data on a ZTextView the kit's way; on a plain TextView only its text. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?) {
        when (textView) {
            null -> return
            is ZTextView -> textView.setTextData(data)
            else -> {
                textView.text = data?.text
                textView.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Shows data in the view, formatted when [isMarkdown]; without text the view takes [visibilityIfNull]. The last
     * two arguments (a markdown config and a link listener) are not used.
     */
    @JvmStatic
    fun setTextData(
        textView: TextView?,
        data: ZTextData?,
        visibilityIfNull: Int,
        isMarkdown: Boolean,
        @Suppress("UNUSED_PARAMETER") markdownConfig: Any?,
        @Suppress("UNUSED_PARAMETER") linkClickListener: Any?
    ) {
        when (textView) {
            null -> return
            is ZTextView -> textView.setTextData(data, visibilityIfNull, isMarkdown)
            else -> {
                val text = data?.text
                textView.text = if (isMarkdown) getFormattedText(textView.context, text?.toString(), true) else text
                textView.visibility = if (text.isNullOrEmpty()) visibilityIfNull else View.VISIBLE
            }
        }
    }

    /**
     * setTextData, then: with [goneIfEmpty] an empty text hides the view (else it stays in place, invisible); a
     * [textAlignment] (a View text-alignment constant, or the server's "left"/"center"/"right") aligns the text.
     */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?, goneIfEmpty: Boolean, textAlignment: Any? = null) {
        textView ?: return
        setTextData(textView, data)
        if (data?.text.isNullOrEmpty()) textView.visibility = if (goneIfEmpty) View.GONE else View.INVISIBLE
        when (textAlignment) {
            is Int -> textView.textAlignment = textAlignment
            "center" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            "right", "end" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            "left", "start" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    }

    /**
     * Loads the image's url into the view (hidden when there is none), sized from its dp size; a
     * listener that is the image loader's is told how the load goes.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, listener: Any? = null) {
        imageView ?: return
        val url = imageData?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.layoutParams?.let { params ->
            imageData.width?.let { params.width = dpToPx(it) }
            imageData.height?.let { params.height = dpToPx(it) }
            imageView.layoutParams = params
        }
        val loadingListener = listener as? ZImageLoader.ImageLoadingListener
        if (loadingListener != null) ZImageLoader.loadImage(imageView, url, loadingListener)
        else Glide.with(imageView).load(url).into(imageView)
    }

    /** Shows the image, then rounds its corners (dp) and sets its height (px) where given. */
    @JvmStatic
    @JvmOverloads
    fun setZImageData(imageView: ImageView?, data: ZImageData?, cornerRadius: Float? = null, height: Int? = null) {
        setImageData(imageView, data?.imageData)
        if (cornerRadius != null) (imageView as? ZRoundedImageView)?.setCornerRadius(dpToPxFloat(cornerRadius))
        if (height != null) imageView?.layoutParams?.let { it.height = height; imageView.layoutParams = it }
        data?.scaleType?.let { imageView?.scaleType = it }
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, imageData: ImageData?, listener: Any? = null) = setImageData(imageView, imageData, listener)

    /** Draws the image through its effect: "grayscale" drops its colours; no effect (or another type) clears the filter. */
    @JvmStatic
    fun applyImageEffect(imageView: ImageView?, effect: ImageEffect?) {
        imageView ?: return
        imageView.colorFilter = if (effect?.type == ImageEffect.GRAYSCALE) {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            null
        }
    }

    /** Loads the image's url over [placeholder], telling [listener] of the load; [mode] is the loader's mode (unused). */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, @Suppress("UNUSED_PARAMETER") mode: Int, listener: ZImageLoader.ImageLoadingListener?, placeholder: Drawable?) {
        imageView ?: return
        ZImageLoader.p(imageView, null, imageData?.url, placeholder, listener)
    }

    /** An icon-font code as sent, without surrounding blanks. */
    @JvmStatic
    fun trimCode(code: String?): String? = code?.trim()

    @JvmStatic
    fun createPaint(textSizeSp: Float, context: Context): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics)
    }

    /** The bounds of text drawn with paint in typeface. */
    @JvmStatic
    fun measureText(text: String, paint: Paint, typeface: Typeface?): Rect {
        typeface?.let { paint.typeface = it }
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    /** The drawable orientation a gradient's "orientation" names, or null for the default. */
    @JvmStatic
    fun getGradientOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation? =
        when (gradientColorData?.orientation?.lowercase()) {
            "left_right", "horizontal" -> GradientDrawable.Orientation.LEFT_RIGHT
            "right_left" -> GradientDrawable.Orientation.RIGHT_LEFT
            "top_bottom", "vertical" -> GradientDrawable.Orientation.TOP_BOTTOM
            "bottom_top" -> GradientDrawable.Orientation.BOTTOM_TOP
            else -> null
        }

    /** Tints a text view's icons in the server colour; an unresolved colour leaves them as they are. */
    @JvmStatic
    fun applyTint(view: TextView?, colorData: ColorData?) {
        view ?: return
        val color = getColorFromData(view.context, colorData) ?: return
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }

    /** Fills [view]'s background with [color], its corners rounded by [cornerRadius] and its edge in [strokeColor] when given. */
    @JvmStatic
    fun setBackgroundColor(view: View?, color: Int, cornerRadius: Float?, strokeColor: Int?) {
        view ?: return
        if (cornerRadius == null && strokeColor == null) {
            view.setBackgroundColor(color)
        } else {
            setRoundedBackground(view, color, cornerRadius ?: 0f, strokeColor ?: Color.TRANSPARENT, if (strokeColor == null) 0 else 1)
        }
    }

    /** A rounded rectangle background in color with an optional stroke. */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        view?.background = createIndicator(color, radius, strokeColor, strokeWidth)
    }

    /** Gives [view] the share [proportion] of its row's width (the shares of a row add up to 1); null leaves it as it is. */
    @JvmStatic
    fun setWidthProportionateTo1(view: View?, proportion: Float?) {
        val params = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        proportion ?: return
        params.width = 0
        params.weight = proportion
        view.layoutParams = params
    }

    /** A rounded background with a border; in night mode the border takes onDarkThemeStrokeColor when one is given. */
    @JvmStatic
    fun setRoundedBackgroundWithBorder(itemView: View?, carouselBackgroundColor: Int, cornerRadius: Float, strokeColor: Int,
                                       strokeWidth: Int, onDarkThemeStrokeColor: Int? = null) {
        val isNight = itemView?.context?.resources?.configuration?.let {
            it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } == true
        val stroke = onDarkThemeStrokeColor?.takeIf { isNight } ?: strokeColor
        setRoundedBackground(itemView, carouselBackgroundColor, cornerRadius, stroke, strokeWidth)
    }

    /** setRoundedBackground under the name some views call it by. */
    @JvmStatic
    fun applyBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    /** A rounded rectangle in color with an optional stroke, e.g. a tab strip's selected-tab pill. */
    @JvmStatic
    fun createIndicator(color: Int, radius: Float, strokeColor: Int, strokeWidth: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

    /** A rounded rectangle in color whose stroke is dashed: dashWidth-long dashes, dashGap apart (px). */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, dashWidth: Float, dashGap: Float) {
        view?.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        }
    }

    /** Changes only the paddings given, keeping the others. */
    @JvmStatic
    fun updateViewPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight, bottom ?: view.paddingBottom)
    }

    @JvmStatic
    fun setViewAlpha(view: View?, alpha: Float) {
        view?.alpha = alpha
    }

    /** A screen toolbar's background: the theme's surface white. */
    @JvmStatic
    fun getToolbarBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.sushi_white)

    /** A screen toolbar's title, action and icon colour. */
    @JvmStatic
    fun getToolbarContentColor(context: Context): Int = ContextCompat.getColor(context, R.color.sushi_black)

    /** A screen toolbar's subtitle colour. */
    @JvmStatic
    fun getToolbarSubtitleColor(context: Context): Int = ContextCompat.getColor(context, R.color.sushi_grey_500)

    /** A filled circle (an oval fitting the view) behind the view, with a stroke when both its colour and width are given. */
    @JvmStatic
    fun setCircularBackground(view: View?, color: Int, strokeColor: Int?, strokeWidth: Int?) {
        view?.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
        }
    }

    /** A tap on the view, while icon() gives an icon, hands that icon's click action to onClick. */
    @JvmStatic
    fun setIconClickListener(view: View, icon: () -> IconData?, onClick: (ActionItemData?) -> Unit) =
        view.setOnClickListener { icon()?.let { onClick(it.clickAction) } }

    /** Loads the image and sets the view's height from its width by the image's aspect ratio, else ratio. */
    @JvmStatic
    fun setImageDataWithRatio(imageView: ImageView?, data: ZImageData?, ratio: Float) {
        setZImageData(imageView, data)
        val aspectRatio = data?.imageData?.aspectRatio?.takeIf { it > 0f } ?: ratio
        imageView?.post { imageView.layoutParams = imageView.layoutParams?.apply { height = (imageView.width / aspectRatio).toInt() } }
    }

    /**
     * The text with the prefix icon before it and the suffix icon after it (icon-font codes), each
     * icon in iconColors' colour (the last one given for the rest), at textSize px; spaced puts a
     * space between an icon and the text.
     */
    @JvmStatic
    fun getTextWithIcons(
        context: Context,
        text: CharSequence?,
        textColor: Int,
        prefixCode: String?,
        suffixCode: String?,
        textSize: Float,
        spaced: Boolean,
        iconColors: IntArray
    ): CharSequence {
        val gap = if (spaced) " " else ""
        val prefix = prefixCode?.takeIf { it.isNotEmpty() }
        val suffix = suffixCode?.takeIf { it.isNotEmpty() }
        val marked = (if (prefix != null) "$$gap" else "") + (text ?: "") + (if (suffix != null) "$gap$" else "")
        val icons = listOfNotNull(prefix, suffix).toTypedArray()
        val colors = IntArray(icons.size) { iconColors.getOrNull(it) ?: iconColors.lastOrNull() ?: textColor }
        return TextIconSupportUtils.getSpannableText(context, marked, icons, colors, null, textSize, textColor, false)
    }

    /** A background in color with the eight corner radii (x, y per corner from top left) and a stroke. */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0) {
        view?.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = radii
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }

    /** Whether the app's language is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** Margins in px; a null one keeps its current value. */
    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /**
     * Sizes a card to one of [marginParams] columns across the screen (0 counts as 1) and to the height its
     * [widthHeightRatio] (width over height) gives.
     */
    @JvmStatic
    fun setWidthHeightRatio(itemView: View, widthHeightRatio: Float, marginParams: Int) {
        val width = getItemWidth(itemView.context, marginParams, 1f)
        setViewSize(itemView, width, (width / widthHeightRatio).toInt())
    }

    /** Width in px. */
    @JvmStatic
    fun setWidth(view: View, width: Number) {
        val params = view.layoutParams ?: return
        params.width = width.toInt()
        view.layoutParams = params
    }

    /**
     * Sizes each item from the items-per-screen dimen (a float, items_per_screen_*) and viewWidth, so that many cards
     * fit across: the screen's width over viewWidth (the columns the list gives the card, as its renderers' defaults
     * of 1 and 2 show; 0 counts as 1), divided by the count.
     */
    @JvmStatic
    fun setItemWidthForItemsPerScreen(view: View, itemsPerScreenDimen: Int, viewWidth: Int = 0) =
        setItemWidthForItemsPerScreen(view, ResourcesCompat.getFloat(view.resources, itemsPerScreenDimen), viewWidth)

    /** The same with the items-per-screen count given directly (e.g. the server's visibleCards). */
    @JvmStatic
    fun setItemWidthForItemsPerScreen(view: View, itemsPerScreen: Float, viewWidth: Int = 0) {
        val width = getItemWidth(view.context, viewWidth, itemsPerScreen)
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also { it.width = width }
    }

    /** The width (px) of one item when itemsPerScreen of them fit across the screen split in columns (0 counts as 1). */
    @JvmStatic
    fun getItemWidth(context: Context, columns: Int, itemsPerScreen: Float): Int =
        (getScreenWidth(context) / columns.coerceAtLeast(1) / itemsPerScreen).toInt()

    /** Loads the image's url into the view, showing the placeholder colour until it comes. */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView?, imageData: ImageData?, @Suppress("UNUSED_PARAMETER") aspectRatio: Float, placeholder: ColorData?) {
        imageView ?: return
        val placeholderDrawable = getColorFromData(imageView.context, placeholder)?.let { ColorDrawable(it) }
        Glide.with(imageView).load(imageData?.url).placeholder(placeholderDrawable).into(imageView)
    }

    /** Shows the config's image in the view at its aspect ratio (aspectRatio when it gives none), rounded and bordered as it says. */
    @JvmStatic
    fun applyRoundedImageConfig(view: ZRoundedImageView, config: RoundedImageConfig, aspectRatio: Float) {
        view.setAspectRatio(config.imageData?.aspectRatio ?: aspectRatio)
        view.setCornerRadius(dpToPxFloat(config.imageData?.border?.radius ?: 0f))
        setImageBorder(view, config.imageData, null)
        setImageData(view, config.imageData)
    }

    /** Margins in px from a spacing config; a side it leaves as Int.MIN_VALUE keeps its current value. */
    @JvmStatic
    fun applySpacingConfig(view: View, config: SpacingConfig2?) {
        config ?: return
        fun side(value: Int) = value.takeIf { it != Int.MIN_VALUE }
        setMargins(view, side(config.getLeftSpacing()), side(config.getTopSpacing()), side(config.getRightSpacing()), side(config.getBottomSpacing()))
    }

    /** Paddings from dimension resources; a null one keeps its current value. */
    @JvmStatic
    fun setPaddingDimens(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) = view?.setPaddingDimens(left, top, right, bottom)

    /** Clips view to rounded corners of radius px; corners 0 rounds all four, the only kind callers ask for. */
    @JvmStatic
    fun setCornerRadius(radius: Float, @Suppress("UNUSED_PARAMETER") corners: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = radius > 0
    }

    @JvmStatic
    fun setCornerRadius(view: View?, radius: Int) = setCornerRadius(radius.toFloat(), 0, view)

    /** Makes an image heightRes tall and as wide as its aspect ratio (defaultRatio when the data gives none). */
    @JvmStatic
    fun setImageAspectRatio(view: ImageView, imageData: ImageData?, defaultRatio: Float, heightRes: Int) {
        val height = view.resources.getDimensionPixelSize(heightRes)
        val width = (height * (imageData?.aspectRatio ?: defaultRatio)).toInt()
        view.layoutParams = view.layoutParams?.apply { this.width = width; this.height = height } ?: ViewGroup.LayoutParams(width, height)
    }

    /** Shows the image, heightRes tall and as wide as its aspect ratio (defaultRatio when it gives none). */
    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ImageData?, defaultRatio: Float, heightRes: Int) {
        setImageData(imageView, imageData)
        imageView?.let { setImageAspectRatio(it, imageData, defaultRatio, heightRes) }
    }

    /** The image's border (its first colour, else defaultColor; width and radius in dp) drawn over it; none without one. */
    @JvmStatic
    fun setImageBorder(imageView: ImageView?, imageData: ImageData?, defaultColor: Int?) {
        imageView ?: return
        val border = imageData?.border
        imageView.foreground = border?.let {
            val color = getColorFromData(imageView.context, ListUtils2.getItemAt(0, it.colors)) ?: defaultColor ?: Color.TRANSPARENT
            createIndicator(Color.TRANSPARENT, dpToPxFloat(it.radius ?: 0f), color, dpToPx(it.width ?: 0f))
        }
    }

    @JvmStatic
    fun getColorInt(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour with its brightness (HSV value) scaled by valueFactor and its alpha set to alphaFactor of opaque (a pressed look). */
    @JvmStatic
    fun blendColor(valueFactor: Float, alphaFactor: Float, color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= valueFactor
        return Color.HSVToColor((255 * alphaFactor).toInt(), hsv)
    }

    /** The text as given; empty when there is none. */
    @JvmStatic
    fun getText(context: Context, text: String?): CharSequence = getFormattedText(context, text, false) ?: ""

    /** getTextWithIcons; the trailing sizes are not used. */
    @JvmStatic
    fun buildStyledText(
        context: Context, text: CharSequence?, textColor: Int, prefixCode: String?, suffixCode: String?,
        textSize: Float, spaced: Boolean, iconColors: IntArray, @Suppress("UNUSED_PARAMETER") iconSizes: FloatArray
    ): CharSequence = getTextWithIcons(context, text, textColor, prefixCode, suffixCode, textSize, spaced, iconColors)

    @JvmStatic
    fun getGravity(alignment: String?): Int = getGravityFromAlignment(alignment)

    /** The paddings a layout config names (dimension resources, 0 for none). */
    @JvmStatic
    fun setPadding(view: View, config: LayoutConfigData) {
        val c = view.context
        view.setPaddingRelative(getDimenPx(config.paddingStart, c), getDimenPx(config.paddingTop, c), getDimenPx(config.paddingEnd, c), getDimenPx(config.paddingBottom, c))
    }

    /** The colours of the shadow the view's elevation casts (ambient and spot). */
    @JvmStatic
    fun setOutlineShadowColors(view: View, ambientColor: Int, spotColor: Int) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) return
        view.outlineAmbientShadowColor = ambientColor
        view.outlineSpotShadowColor = spotColor
    }

    /**
     * Fills container with one text row per item (sushi type textType), each padded by horizontalPadding px on both
     * sides and, after the first, spaced verticalSpacing px below the one before; with no items it is hidden.
     */
    @JvmStatic
    fun addTextItems(context: Context, items: List<TextData>?, container: LinearLayout, textType: Int, horizontalPadding: Int, verticalSpacing: Int) {
        container.removeAllViews()
        container.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        items?.forEachIndexed { index, item ->
            val row = ZTextView(context)
            row.setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
            setTextData(row, ZTextData.create(textType, item))
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = if (index == 0) 0 else verticalSpacing
            container.addView(row, params)
        }
    }

    /** The margins a layout config names (dimension resources, 0 for none). */
    @JvmStatic
    fun setMargins(view: View, config: LayoutConfigData) {
        val c = view.context
        setMargins(view, getDimenPx(config.marginStart, c), getDimenPx(config.marginTop, c), getDimenPx(config.marginEnd, c), getDimenPx(config.marginBottom, c))
    }

    /** A server size in dp as pixels. */
    @JvmStatic
    fun getDimensionFloat(dp: Float): Float = dpToPxFloat(dp)

    /** A float dimen resource's value (a count such as items per screen, not a size). */
    @JvmStatic
    fun getDimensionFloat(dimenRes: Int, context: Context): Float = ResourcesCompat.getFloat(context.resources, dimenRes)

    @JvmStatic
    fun toIntPixel(dp: Float): Int = dpToPx(dp)

    /** A card's fill, corner radius (px) and stroke: on a material card its own, else a rounded background. */
    @JvmStatic
    fun setCardStyle(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        if (view is MaterialCardView) {
            view.setCardBackgroundColor(color)
            view.radius = radius
            view.strokeColor = strokeColor
            view.strokeWidth = strokeWidth
        } else {
            setRoundedBackground(view, color, radius, strokeColor, strokeWidth)
        }
    }

    /** A press ripple in the ripple colour over the view, inside a one-pixel outline in strokeColor. */
    @JvmStatic
    fun setRippleWithStroke(view: View, strokeColor: Int, ripple: Int) {
        val outline = GradientDrawable().apply { setStroke(1, strokeColor) }
        view.foreground = RippleDrawable(ColorStateList.valueOf(ripple), outline, null)
    }

    /**
     * A rounded background of cornerRadius: the gradient's colours when it has any (its orientation, else top to
     * bottom), else bgColor; neither leaves the view as it is.
     */
    @JvmStatic
    fun setBackgroundColorData(strokingView: View?, bgColor: ColorData?, gradientColorData: GradientColorData?, cornerRadius: Float) {
        val view = strokingView ?: return
        val gradient = gradientColorData?.colors?.mapNotNull { getColorFromData(view.context, it) }
        val color = getColorFromData(view.context, bgColor)
        when {
            gradient != null && gradient.size > 1 -> view.background = GradientDrawable(
                getGradientOrientation(gradientColorData) ?: GradientDrawable.Orientation.TOP_BOTTOM, gradient.toIntArray()
            ).apply { this.cornerRadius = cornerRadius }
            gradient != null && gradient.size == 1 -> setRoundedBackground(view, gradient[0], cornerRadius, gradient[0], 0)
            color != null -> setRoundedBackground(view, color, cornerRadius, color, 0)
        }
    }

    /** A press ripple in pressedColor over the view, clipped to where maskColor's drawable is. */
    @JvmStatic
    fun setRippleColors(view: View, pressedColor: Int, maskColor: Int) {
        view.foreground = RippleDrawable(ColorStateList.valueOf(pressedColor), null, ColorDrawable(maskColor))
    }

    /** A tap on the icon view runs onClick while icon() gives an icon. */
    @JvmStatic
    fun bindIconClick(view: View, icon: () -> IconData?, onClick: () -> Unit) = view.setOnClickListener { if (icon() != null) onClick() }

    /** The text as it is shown: markdown rendered when isMarkdown, else the text itself. */
    @JvmStatic
    fun getFormattedText(context: Context, text: String?, isMarkdown: Boolean): CharSequence? {
        if (text == null || !isMarkdown) return text
        return Markwon.create(context).toMarkdown(text)
    }

    /** Keeps the text to maxLines (all lines when null), ending a cut text with truncateAt. */
    @JvmStatic
    fun setMaxLinesWithEllipsize(textView: TextView, maxLines: Int?, truncateAt: TextUtils.TruncateAt?) {
        textView.maxLines = maxLines ?: Int.MAX_VALUE
        textView.ellipsize = if (maxLines != null) truncateAt else null
    }

    /** The text size (sp) a server font names: its size step "050".."900", else 14sp. */
    @JvmStatic
    fun getFontSize(fontData: FontData?): Int {
        val step = fontData?.size?.toIntOrNull()?.div(100) ?: return 14
        return ZTextView.textSizeFor(step).toInt()
    }

    @JvmStatic
    fun getDimensionPixelSizeFor(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    /** Calls onClick on each click of view; data is what the click reports (read by the callback itself). */
    @JvmStatic
    fun setViewClickListener(view: View, @Suppress("UNUSED_PARAMETER") data: Any?, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    /** Loads imageData into imageView at the image's own size, else at the given dimension resources. */
    @JvmStatic
    fun setImageDataWithSize(imageView: ImageView?, imageData: ImageData?, widthRes: Int, heightRes: Int) {
        imageView ?: return
        setImageSize(imageView, imageData, widthRes, heightRes)
        setImageData(imageView, imageData?.let { ImageData(it.url) })
    }

    /** Sizes imageView as the image says, else at the given dimension resources. */
    @JvmStatic
    fun setImageSize(imageView: ImageView, imageData: ImageData?, widthRes: Int, heightRes: Int) {
        imageView.layoutParams?.let { params ->
            params.width = imageData?.width?.let { dpToPx(it) } ?: imageView.resources.getDimensionPixelSize(widthRes)
            params.height = imageData?.height?.let { dpToPx(it) } ?: imageView.resources.getDimensionPixelSize(heightRes)
            imageView.layoutParams = params
        }
    }

    /** The gravity an alignment ("left", "center", "right") names. */
    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int = ZTextView.gravityFor(alignment)

    /** A rounded background behind an icon, with a stroke. */
    @JvmStatic
    fun setIconBackground(view: View?, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    /** The padding between a text view's text and its compound drawables. */
    @JvmStatic
    fun setIconPadding(textView: TextView, dimenRes: Int) {
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(dimenRes)
    }

    /** Paddings from dimension resources: start, top, end, bottom. */
    @JvmStatic
    fun setPaddings(view: View, startRes: Int, topRes: Int, endRes: Int, bottomRes: Int) {
        val r = view.resources
        view.setPaddingRelative(r.getDimensionPixelSize(startRes), r.getDimensionPixelSize(topRes), r.getDimensionPixelSize(endRes), r.getDimensionPixelSize(bottomRes))
    }

    /** Sets the keyboard action key of the layout's edit text. */
    @JvmStatic
    fun setImeAction(inputLayout: TextInputLayout, action: InputTextAction) {
        inputLayout.editText?.imeOptions = action.imeOption
    }

    /** The input type a server field names ("number", "decimal", "phone", "email", "password", "text"), or null. */
    @JvmStatic
    fun resolveInputType(inputType: String?): Int? = when (inputType?.lowercase()) {
        "number" -> InputType.TYPE_CLASS_NUMBER
        "decimal" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        "phone" -> InputType.TYPE_CLASS_PHONE
        "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        "text" -> InputType.TYPE_CLASS_TEXT
        else -> null
    }

    /** The sushi text type a server font names: tens digit its weight (1 light .. 5 bold), units digit its size step. */
    @JvmStatic
    fun getFontSizeValue(fontData: FontData): Int {
        val weight = when (fontData.weight) {
            "light" -> 1
            "medium" -> 3
            "semibold" -> 4
            "bold", "extrabold" -> 5
            else -> 2
        }
        val step = fontData.size?.toIntOrNull()?.div(100)?.coerceIn(0, 9) ?: 4
        return weight * 10 + step
    }

    /** Shows the icon's code in the view, in its colour and size; without an icon the view takes visibilityIfNull. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(imageView: TextView?, iconData: IconData?, visibilityIfNull: Int = View.GONE) {
        imageView.setIconData(iconData)
        if (iconData?.getTrimmedCode().isNullOrEmpty()) imageView?.visibility = visibilityIfNull
    }

    /** Shows the config's icon on an icon view, in the config's colour and size where the icon gives none. */
    @JvmStatic
    fun setIconData(iconView: ZIconFontTextView?, config: IconTextConfig) {
        iconView?.setIconTextData(config)
    }

    @JvmStatic
    fun getTextViewType(fontData: FontData): Int = getFontSizeValue(fontData)

    /** The sushi size step of an icon's font size ("050".."900"), 400 when it names none. */
    @JvmStatic
    fun getIconFontSizeDimen(iconData: IconData): Int = iconData.fontSize?.toIntOrNull()?.div(100)?.coerceIn(0, 9) ?: 4

    /** The text cut to its first maxLines lines, ending with ellipsis (an ellipsis character when null) where cut. */
    @JvmStatic
    fun buildEllipsizedText(context: Context, text: String?, isMarkdown: Boolean, maxLines: Int, ellipsis: String?): CharSequence? {
        val lines = text?.lines() ?: return null
        val shown = if (lines.size > maxLines) lines.take(maxLines).joinToString("\n") + (ellipsis ?: "\u2026") else text
        return getFormattedText(context, shown, isMarkdown)
    }

    /** The text as a one-line piece shows it (see buildEllipsizedText). */
    @JvmStatic
    fun getPluralText(context: Context, text: String?): CharSequence? = buildEllipsizedText(context, text, false, 1, null)

    @JvmStatic
    fun getDefaultTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.sushi_grey_900)

    /** The colour a hex string names, else defaultColor. */
    @JvmStatic
    fun parseColorString(defaultColor: Int, hex: String?): Int = hex?.takeIf { it.isNotBlank() }?.let { parseColor(it) } ?: defaultColor

    /** The scale type a server image names, else defaultScaleType. */
    @JvmStatic
    fun setImageScaleType(imageView: ImageView, scaleType: ImageScaleType?, defaultScaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType?.let { ImageView.ScaleType.valueOf(it.name) } ?: defaultScaleType
    }

    /** The width of one of spanCount columns across the screen, with margin (px) around each. */
    @JvmStatic
    fun getImageWidthFor(context: Context, spanCount: Int, margin: Float): Int =
        ((getScreenWidth(context) - margin * (spanCount + 1)) / spanCount).toInt()

    /** The text's width drawn with paint, at most availableWidth when that is positive. */
    @JvmStatic
    fun measureTextWidthWithPaint(text: String, availableWidth: Float, paint: Paint): Int {
        val width = paint.measureText(text)
        return Math.ceil((if (availableWidth > 0) minOf(width, availableWidth) else width).toDouble()).toInt()
    }

    /** The typeface of a server text's font weight. */
    @JvmStatic
    fun getTypefaceFor(data: TextData?, @Suppress("UNUSED_PARAMETER") context: Context): Typeface {
        val type = data?.font?.let { getFontSizeValue(it) } ?: 24
        return Typeface.create(Typeface.DEFAULT, ZTextView.weightFor(type, data?.font?.weight), false)
    }

    /** Eight radii (x, y per corner from top left): the server's radius (dp, else defaultRadius px) on the corners it rounds. */
    @JvmStatic
    fun getCornerRadii(cornerRadiusData: CornerRadiusData?, defaultRadius: Int): FloatArray {
        val radius = (cornerRadiusData?.cornerRadius?.let { dpToPx(it) } ?: defaultRadius).toFloat()
        val all = cornerRadiusData == null || cornerRadiusData.isRounded == true
        return listOf(cornerRadiusData?.isTopLeft, cornerRadiusData?.isTopRight, cornerRadiusData?.isBottomRight, cornerRadiusData?.isBottomLeft)
            .flatMap { corner -> if (all || corner == true) listOf(radius, radius) else listOf(0f, 0f) }
            .toFloatArray()
    }

    /**
     * Shows text (subtext on a line below it) on button in color, with the icon glyphs prefixIcon
     * before and suffixIcon after it at the button's text size; textSizes, where given, starts with
     * the text size (px) to set first.
     */
    @JvmStatic
    fun bindButton(button: ZButton, text: String?, color: Int, suffixIcon: String?, prefixIcon: String?,
                   @Suppress("UNUSED_PARAMETER") iconSize: Float, subtext: String?, textSizes: FloatArray?) {
        textSizes?.firstOrNull()?.let { button.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        button.text = button.buildText(text, null, null, subtext)
        button.setTextColor(color)
        ZButtonIconHelper.setLeftIcon(button, button, prefixIcon)
        ZButtonIconHelper.setRightIcon(button, button, suffixIcon)
    }

    /** A button type a server names: "outline" or "text", else "solid". */
    @JvmStatic
    fun getButtonType(type: String?): String = if (type == "outline" || type == "text") type else "solid"

    /** The text size (a dimension resource) of a button size a server names: "small", "medium" or "large". */
    @JvmStatic
    fun getButtonDimension(size: String?): Int = when (size) {
        "small" -> R.dimen.sushi_textsize_200
        "large" -> R.dimen.sushi_textsize_500
        else -> R.dimen.sushi_textsize_400
    }

    /** The fill of a button whose data names no colour. */
    @JvmStatic
    fun getDefaultButtonColor(context: Context): Int = ContextCompat.getColor(context, R.color.sushi_red_500)

    /** A tag view showing tagData, with the margins and paddings (dimension resources) of layoutConfig. */
    @JvmStatic
    fun createTagView(context: Context, tagData: TagData?, layoutConfig: LayoutConfigData): View =
        ZTag(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTagData(tagData)
            setLayoutConfig(layoutConfig)
        }

    /**
     * Styles a separator from the server's config: its "line" or "dashed" type (defaultType, a
     * ZSeparator type, when it names none) and a line's colour (defaultColorRes when it gives none).
     */
    @JvmStatic
    fun applySeparator(separator: ZSeparator, data: SnippetConfigSeparator?, defaultColorRes: Int, defaultType: Int) {
        val type = when (data?.type?.type) {
            "line" -> 0
            "dashed" -> 1
            else -> defaultType
        }
        separator.setSeparatorType(type)
        // A dashed line keeps the separator grey: a plain colour would replace its dashes.
        if (type == 0) {
            separator.setSeparatorColor(getColorFromData(separator.context, data?.color) ?: ContextCompat.getColor(separator.context, defaultColorRes))
        }
    }

    /**
     * Starts the animated image (a GIF) the view shows, repeating as animationData says (forever
     * unless it turns looping off or gives a repeat count); a still image or no data leaves it as is.
     */
    @JvmStatic
    fun setLoopingAnimationIfAvailable(imageView: ImageView?, animationData: AnimationData?) {
        val gif = imageView?.drawable as? GifDrawable ?: return
        animationData ?: return
        gif.setLoopCount(if (animationData.loop == false) 1 else animationData.repeatCount ?: GifDrawable.LOOP_FOREVER)
        gif.start()
    }

    /** The view's start margin in px. */
    @JvmStatic
    fun setStartMargin(view: View?, margin: Int) {
        view?.let { setMargins(it, start = margin) }
    }

    /** Places the view at the given bounds (px, in its parent). */
    @JvmStatic
    fun setLayoutBounds(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.layout(left, top, right, bottom)

    /** The width (px) a title takes at the body text size, with padding on both sides. */
    @JvmStatic
    fun measureTitleWidth(title: TextData?, padding: Int): Float {
        val paint = Paint().apply { textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, AtomicInitHolder.context.resources.displayMetrics) }
        return paint.measureText(title?.text.orEmpty()) + 2 * padding
    }

    /** A tap on button runs listener only while buttonData() gives a button. */
    @JvmStatic
    fun setButtonClickListener(button: View, buttonData: () -> Any?, listener: View.OnClickListener) {
        button.setOnClickListener { if (buttonData() != null) listener.onClick(it) }
    }

    /** Gravity (Gravity constants) for a text view's or linear layout's content, else for the view in a frame/linear parent. */
    @JvmStatic
    fun applyGravity(gravity: Int, view: View?) {
        when (view) {
            is TextView -> view.gravity = gravity
            is LinearLayout -> view.gravity = gravity
            else -> when (val params = view?.layoutParams) {
                is FrameLayout.LayoutParams -> params.gravity = gravity
                is LinearLayout.LayoutParams -> params.gravity = gravity
            }
        }
    }

    /** The paddings and margins a layout config names; nothing when there is none. */
    @JvmStatic
    fun applyLayoutConfig(view: View?, config: LayoutConfigData?) {
        config?.let { view?.setLayoutConfig(it) }
    }

    /** The gradient as the view's background (cornerRadius in px overrides the data's own). */
    @JvmStatic
    @JvmOverloads
    fun setGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadius: Float? = null,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        view ?: return
        view.background = gradientColorData?.getGradientDrawable(view.context, orientation)?.apply {
            cornerRadius?.let { this.cornerRadius = it }
        }
    }

    /** The server stepper's count and bounds; the stepper is hidden when there is none. */
    @JvmStatic
    fun setStepperData(stepper: ZStepper?, data: ZStepperData?) {
        stepper ?: return
        stepper.visibility = if (data?.stepperData == null) View.GONE else View.VISIBLE
        stepper.setStepperData(data?.stepperData)
    }

    /** The height follows the view's width at the image's aspect ratio, else at defaultRatio (none when null). */
    @JvmStatic
    fun setImageAspectRatio(view: ZRoundedImageView?, imageData: ImageData?, defaultRatio: Float?) {
        view?.setAspectRatio(imageData?.aspectRatio ?: defaultRatio ?: 0f)
    }

    /** A top-to-bottom gradient from startColor to endColor as the view's background. */
    @JvmStatic
    fun setBackgroundGradient(view: View, startColor: Int, endColor: Int) {
        view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
    }

    /** A tap on the button hands on the click action of the button data dataProvider gives at tap time. */
    @JvmStatic
    fun bindBottomButton(bottomButton: View, dataProvider: () -> ButtonData?, onClick: (ActionItemData) -> Unit) {
        bottomButton.setOnClickListener { dataProvider()?.clickAction?.let(onClick) }
    }

    /** Pads the view by horizontal (px) at its start and end and vertical (px) at its top and bottom. */
    @JvmStatic
    fun setViewPadding(horizontal: Int, vertical: Int, view: View?) {
        view?.setPaddingRelative(horizontal, vertical, horizontal, vertical)
    }

    /** Margins of horizontal (px) at the view's start and end and vertical (px) at its top and bottom. */
    @JvmStatic
    fun setViewMargin(horizontal: Float, vertical: Int, view: View?) {
        view ?: return
        setMargins(view, horizontal.toInt(), vertical, horizontal.toInt(), vertical)
    }

    /** Start and end padding from dimension resources; top and bottom stay. */
    @JvmStatic
    fun setPadding(view: View?, paddingStartRes: Int, paddingEndRes: Int) {
        view?.setPaddingDimens(left = paddingStartRes, right = paddingEndRes)
    }

    /** A rounded background of one colour (radius in px), without a stroke. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) = setRoundedBackground(view, color, radius, color, 0)

    /** The image's opacity, 0 (hidden) to 1. */
    @JvmStatic
    fun setImageAlpha(imageView: ImageView, alpha: Float) {
        imageView.alpha = alpha
    }

    /** Clips the image view to four corner radii in px (top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun setImageCornerRadii(@Suppress("UNUSED_PARAMETER") imageData: ImageData?, view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        view.outlineProvider = object : ViewOutlineProvider() {
            @Suppress("DEPRECATION")
            override fun getOutline(view: View, outline: Outline) {
                val path = android.graphics.Path().apply {
                    addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, android.graphics.Path.Direction.CW)
                }
                // setPath is API 30's; below it the same (convex) rounded rectangle goes through setConvexPath.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) outline.setPath(path) else outline.setConvexPath(path)
            }
        }
        view.clipToOutline = true
        view.invalidateOutline()
    }
    /** A tap on the view reports holder's click tracking to the kit's tracker, then goes to listener. */
    @JvmStatic
    fun setClickListenerWithTracking(view: View?, holder: TrackingDataHolder?, listener: View.OnClickListener?) {
        view?.setOnClickListener { v ->
            holder?.let { AtomicInitHolder.provider?.getTracker()?.trackClick(it) }
            listener?.onClick(v)
        }
    }

    /** A drawable of the colour (none when it names none), round when circular: an image's placeholder. */
    @JvmStatic
    fun createColorDrawable(colorData: ColorData?, view: View, circular: Boolean): GradientDrawable? {
        val color = getColorFromData(view.context, colorData) ?: return null
        return GradientDrawable().apply {
            setColor(color)
            if (circular) shape = GradientDrawable.OVAL
        }
    }

    @JvmStatic
    fun getPlaceholderDrawable(placeholder: ColorData?, view: View, circular: Boolean): Drawable? =
        createColorDrawable(placeholder, view, circular)

    /** A drawable of one colour with corners radius (px) round. */
    @JvmStatic
    fun createGradientDrawable(radius: Float, color: Int, @Suppress("UNUSED_PARAMETER") view: View?): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }

    /** The colour the data names (at its alpha), else defaultColor. */
    @JvmStatic
    fun colorWithAlpha(defaultColor: Int, colorData: ColorData?): Int =
        getColorFromData(AtomicInitHolder.context, colorData) ?: defaultColor

    /** Clips the view to a rectangle with corners radius (px) round, raised by elevation (px). */
    @JvmStatic
    fun setRoundedOutline(radius: Float, elevation: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
        view.elevation = elevation.toFloat()
    }

    /** A tap on the view reports the click tracking of what data() gives at that moment to the kit's tracker, then goes to listener. */
    @JvmStatic
    fun setOnClickListenerWithTracking(view: View?, data: () -> Any?, listener: View.OnClickListener) {
        view?.setOnClickListener { v ->
            data()?.let { AtomicInitHolder.provider?.getTracker()?.trackClick(it) }
            listener.onClick(v)
        }
    }

    /** A tap on the view reports data's click tracking to the kit's tracker, then goes to listener. */
    @JvmStatic
    fun setOnClickListenerWithTrackingData(view: View?, data: Any?, listener: View.OnClickListener) =
        setOnClickListenerWithTracking(view, { data }, listener)
}
