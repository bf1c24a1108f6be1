package com.application.services.uikit.utils

import android.graphics.Typeface
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Paints the view's background from config: fill, stroke and corners, then elevation and clipping. */
fun View.applyBgConfig(config: BgConfigData?) {
    config ?: return
    val res = resources
    background = GradientDrawable().apply {
        if (config.hasGradient && config.gradientColors.size > 1) {
            colors = config.gradientColors.toIntArray()
            orientation = config.orientation
        } else setColor(config.bgColor)
        if (config.cornerRadius != 0) cornerRadius = config.toPx(res, config.cornerRadius)
        if (config.strokeWidth != 0) setStroke(config.toPx(res, config.strokeWidth).toInt(), config.strokeColor)
    }
    elevation = config.toPx(res, config.elevation)
    clipToOutline = config.clipToOutline
}

/** Sets the view's paddings, and its margins and layout gravity where its layout params take them. */
fun View.applyLayoutConfig(config: LayoutConfigData?) {
    config ?: return
    val res = resources
    fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
    setPaddingRelative(px(config.paddingStart), px(config.paddingTop), px(config.paddingEnd), px(config.paddingBottom))
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.marginStart = px(config.marginStart)
        params.marginEnd = px(config.marginEnd)
        params.topMargin = px(config.marginTop)
        params.bottomMargin = px(config.marginBottom)
        when (params) {
            is FrameLayout.LayoutParams -> params.gravity = config.layoutGravity
            is LinearLayout.LayoutParams -> params.gravity = config.layoutGravity
        }
        layoutParams = params
    }
}

/** Sets where the view sits in its parent: its layout gravity where its layout params take one, else its content gravity. */
fun View.applyLayoutGravity(gravity: Int?) {
    gravity ?: return
    when (val params = layoutParams) {
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> (this as? LinearLayout)?.gravity = gravity
    }
    requestLayout()
}

/** Shows data on the text view (hidden when it has no text). */
fun TextView.setTextData(data: TextData?) {
    val text = data?.text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.text = text
    data ?: return
    data.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    data.textColor?.let { setTextColor(it) }
    data.fontWeight?.let { typeface = Typeface.create(Typeface.DEFAULT, it, false) }
    data.maxLines?.let { maxLines = it }
    data.gravity?.let { gravity = it }
    applyLayoutConfig(data.layoutConfigData)
}

/** Shows a tag: its text (hidden without one), background and margins. */
fun TextView.bindTag(data: MxTagData?) {
    setTextData(data?.text)
    data ?: return
    applyBgConfig(data.bgConfigData)
    applyLayoutConfig(data.layoutConfigData)
}

/** Sets the view's margins from config (dimension resources), where its layout params take them. */
fun View.applyMargin(config: LayoutConfigData?) {
    config ?: return
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    fun px(id: Int) = if (id == 0) 0 else resources.getDimensionPixelSize(id)
    params.marginStart = px(config.marginStart)
    params.marginEnd = px(config.marginEnd)
    params.topMargin = px(config.marginTop)
    params.bottomMargin = px(config.marginBottom)
    layoutParams = params
}

/** Sets the view's paddings from config (dimension resources). */
fun View.applyPadding(config: LayoutConfigData?) {
    config ?: return
    fun px(id: Int) = if (id == 0) 0 else resources.getDimensionPixelSize(id)
    setPaddingRelative(px(config.paddingStart), px(config.paddingTop), px(config.paddingEnd), px(config.paddingBottom))
}

/** The icon-font glyph of data as a drawable in its size and colour; null when it has no glyph. */
/** A card's fill colour (a plain view's background); none keeps the current one. */
fun View.setCardBackground(color: Int?) {
    color ?: return
    if (this is com.google.android.material.card.MaterialCardView) setCardBackgroundColor(color) else setBackgroundColor(color)
}

/** A text's colour. */
fun TextView.setViewStyle(textColor: Int) = setTextColor(textColor)

/** An icon-font glyph ([code], in [color], [size] px) before the text. */
fun TextView.setIconFont(code: String, color: Int, size: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(getIconDrawable(IconData(code, size, color), context), null, null, null)

fun getIconDrawable(data: IconData, context: android.content.Context): android.graphics.drawable.Drawable? {
    val glyph = data.parsedIconChar ?: data.iconChar
    if (glyph.isNullOrEmpty()) return null
    return com.zomato.sushilib.atoms.drawables.SushiIconDrawable.Builder(context).apply {
        setCode(glyph)
        setSize(data.iconSize)
    }.drawable.apply { setColor(data.iconColor) }
}

/** Plays the lottie at data's url (looping repeatCount times, -1 for ever) in data's size; no url hides the view. */
fun LottieAnimationView.applyLottieData(data: LottieData?) {
    val url = data?.getUrl()
    visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
    if (url.isNullOrBlank()) return
    layoutParams?.let { params ->
        data.getWidth()?.let { params.width = it }
        data.getHeight()?.let { params.height = it }
        layoutParams = params
    }
    applyLayoutConfig(data.layoutConfigData)
    repeatCount = data.getRepeatCount() ?: 0
    setAnimationFromUrl(url)
    if (data.getAutoPlay() != false) playAnimation()
}

/** Shows data's image: a local drawable, else the url loaded through Glide; no data hides the view. */
fun ImageView.applyImageData(data: ImageData?) {
    visibility = if (data == null) View.GONE else View.VISIBLE
    data ?: return
    scaleType = data.scaleType
    layoutParams?.let { params ->
        data.imageWidth?.let { params.width = it }
        data.imageHeight?.let { params.height = it }
        layoutParams = params
    }
    applyLayoutConfig(data.layoutConfigData)
    if (data.shouldApplyBgConfig) applyBgConfig(data.bgConfigData)
    val res = data.imageResDrawable
    if (res != null) setImageResource(res) else Glide.with(this).load(data.url).into(this)
}

/** Shows text on the view, or hides the view when the text is null or blank. */
fun setTextOrHide(view: TextView?, text: CharSequence?) {
    view ?: return
    view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    view.text = text
}

/** Runs onClick on taps, dropping repeats that come within DebouncedOnClickListener's interval. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(view: View) = onClick(view)
    })
}

/** Enables the view only for true; null counts as disabled. */
fun View.setEnabledState(enabled: Boolean?) {
    isEnabled = enabled == true
}

/** Names the view for accessibility services (its content description). */
fun View.setTitle(title: CharSequence?) {
    contentDescription = title
}

/** Whether the app shows its dark theme (the context is in night mode). */
fun isDarkTheme(context: android.content.Context): Boolean = ViewUtils2.isDarkMode(context)

/** A size in dp, in pixels of the app's display. */
fun Float.toPixels(): Float = this * ResourceUtils2.mContext.resources.displayMetrics.density

/** Runs onClick on every tap of the view. */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}

/** A rounded background: fill and stroke colours, corner radius and stroke width as dimen resources. */
fun View.applyBackground(solidColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.applyLayoutStyle(this, solidColor, cornerRadius, strokeColor, strokeWidth)

// Other names the partner screens give the helpers above.
fun View.setSafeClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.setOnClickAction(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun TextView.setIconData(data: IconData?) = ViewUtils2.setIconData(this, data)

fun View.setOnClickHandler(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

/** Loads the image at url (hidden without one). */
fun ImageView.loadImage(url: String?) = applyImageData(url?.let { ImageData(it) })

/** Shows text, or hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) = setTextOrHide(this, text)

fun View.setViewEnabled(enabled: Boolean) = setEnabledState(enabled)

fun applyMargins(view: View, config: LayoutConfigData?) = view.applyMargin(config)

fun com.zomato.sushilib.atoms.buttons.SushiButton.setButtonData(data: ButtonData?) = ViewUtils2.bindButtonData(this, data)

/** Shows the button's data (hidden without any). */
fun com.zomato.sushilib.atoms.buttons.SushiButton.bind(data: ButtonData?) = ViewUtils2.bindButtonData(this, data)

/** Shows an error message (a toast) while the screen's context is there. */
fun showError(context: android.content.Context, message: String?) = ViewUtils2.showError(context, message)

/** A short snackbar on view's screen with text, on a background of colorRes. */
fun showSnackbar(colorRes: Int, view: View, text: CharSequence?) {
    if (text.isNullOrBlank()) return
    com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
        .setBackgroundTint(view.context.getColor(colorRes))
        .show()
}

/** The same snackbar on the screen of context (an activity); nothing for another context. */
fun showSnackbar(colorRes: Int, context: android.content.Context, text: CharSequence?) {
    val view = (context as? android.app.Activity)?.findViewById<View>(android.R.id.content) ?: return
    showSnackbar(colorRes, view, text)
}

fun View.setOnSafeClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.setSafeOnClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.setDebouncedClick(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.singleClick(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.onClickWithDebounceNeo(onClick: (View) -> Unit) = setDebouncedClickListener(onClick)

fun View.click(onClick: (View) -> Unit) = setOnClick(onClick)

fun View.setClickListener(onClick: (View) -> Unit) = setOnClick(onClick)

fun View.onClick(onClick: (View) -> Unit) = setOnClick(onClick)

fun TextView.setTextOrGone(text: CharSequence?) = setTextOrHide(this, text)

@JvmName("setTextOrHideOn")
fun TextView.setTextOrHide(text: CharSequence?) = setTextOrHide(this, text)

fun TextView.setSubtitle(text: CharSequence?) = setTextOrHide(this, text)

fun android.content.Context.showToast(message: String?) = ViewUtils2.showToast(this, message)

/** [message] in a dialog the user closes with its one button. */
fun android.content.Context.showAlert(message: String?) =
    com.application.services.uikit.customviews.BoxDialog(this, null, message).apply { setPositiveButtonDefaults(getString(android.R.string.ok)) }.show()

@JvmName("showToastOn")
fun showToast(context: android.content.Context, message: String?) = ViewUtils2.showToast(context, message)

fun showToast(@androidx.annotation.ColorRes bgColor: Int, context: android.content.Context, message: String?) =
    ViewUtils2.showColoredToast(bgColor, context, message)

fun android.content.Context.showColoredToast(@androidx.annotation.ColorRes bgColor: Int, message: String?) =
    ViewUtils2.showColoredToast(bgColor, this, message)

/** Shows [text] in the view, and hides the view when there is no text. */
fun android.widget.TextView.bindText(text: CharSequence?) = ViewUtils2.bindText(this, text)

fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/** Hides the soft keyboard from the focused view of the activity this context is. */
fun android.content.Context.hideKeyboard() {
    val focused = (this as? android.app.Activity)?.currentFocus ?: return
    (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
        ?.hideSoftInputFromWindow(focused.windowToken, 0)
}

/** Shows data on the text view with its start icon (iconData, iconPadding apart) and its background. */
fun TextView.setZTextData(data: TextData?) {
    setTextData(data)
    data ?: return
    val icon = data.iconData?.let { getIconDrawable(it, context) }
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    data.iconPadding?.let { compoundDrawablePadding = it }
    val bgConfig = data.bgConfig
    applyBgConfig(if (data.showBorder && bgConfig != null && bgConfig.strokeWidth == 0) {
        val pico = com.application.services.partner.R.dimen.sushi_spacing_pico
        bgConfig.copy(strokeWidth = if (bgConfig.inPixels) resources.getDimensionPixelSize(pico) else pico)
    } else bgConfig)
}

/** Calls [onChange] with the text after each change. */
fun android.widget.EditText.textChanges(onChange: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: android.text.Editable?) = onChange(s?.toString().orEmpty())
    })
}

/** Calls onChange with the text after each edit. */
fun TextView.afterTextChanged(onChange: (String) -> Unit) = ViewUtils2.afterTextChanged(this, onChange)

/** A short toast tinted with colorRes. */
fun showDisplayToast(colorRes: Int, context: android.content.Context, message: String?) = ViewUtils2.showColoredToast(colorRes, context, message)

/** A rounded box: fill [bgColor], corner radius and stroke width as dimension resources, stroke [strokeColor]. */
fun View.applyBorder(bgColor: Int, cornerRadiusRes: Int, strokeColor: Int, strokeWidthRes: Int) =
    ViewUtils2.applyLayoutStyle(this, bgColor, cornerRadiusRes, strokeColor, strokeWidthRes)

/** A plain background of [color] with corners of the dimension [radiusRes]. */
fun View.setBackgroundWithRadius(color: Int, radiusRes: Int) = applyBgConfig(BgConfigData(bgColor = color, cornerRadius = radiusRes))

/** A short toast tinted with [colorRes] (the form that takes the context as an argument). */
fun showColoredToast(@androidx.annotation.ColorRes colorRes: Int, context: android.content.Context, message: String?) =
    ViewUtils2.showColoredToast(colorRes, context, message)

/** Calls [onTextChange] with the text after each edit. */
fun TextView.doOnTextChange(onTextChange: (String) -> Unit) = ViewUtils2.afterTextChanged(this, onTextChange)

/**
 * The app's alert ([BoxDialog][com.application.services.uikit.customviews.BoxDialog], as `ViewUtils2.showAlertDialog`)
 * over this screen, posted through [handler]: [title], [subtitle], an optional picture, the positive button (running
 * [onPositiveButtonClick]) and, when given, a negative one that only closes it.
 */
fun androidx.fragment.app.Fragment.showAlertDialog(
    title: String?,
    isCancelable: Boolean = true,
    handler: android.os.Handler,
    subtitle: String? = null,
    imageRes: Int = 0,
    positiveButtonText: String?,
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonText: String? = null,
) {
    handler.post {
        val context = context ?: return@post
        com.application.services.uikit.customviews.BoxDialog(context, title, subtitle).apply {
            setCancelable(isCancelable)
            if (imageRes != 0) iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, imageRes)
            setPositiveButton(positiveButtonText) { onPositiveButtonClick?.invoke() }
            setNegativeButton(negativeButtonText)
            show()
        }
    }
}

/** Shows the view when [visible], else takes it out of the layout. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
