package com.application.services.uikit.utils

import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import kotlin.math.abs
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner

/** View helpers of the partner list kit, for callers that pass the view first. */
object ViewUtils2 {
    @JvmStatic
    fun applyBgConfig(view: View?, config: BgConfigData?) {
        view?.applyBgConfig(config)
    }

    @JvmStatic
    fun applyLayoutConfig(view: View?, config: LayoutConfigData?) {
        view?.applyLayoutConfig(config)
    }

    /** The config's background colour on the view; its corners and border stay as they are. */
    @JvmStatic
    fun bindBackgroundColor(view: View?, config: BgConfigData?) {
        config ?: return
        view?.let { shapeOf(it).setColor(config.bgColor) }
    }

    /** The config's border (width and colour) on the view. */
    @JvmStatic
    fun bindBorderWidth(view: View?, config: BgConfigData?) {
        config ?: return
        view?.let { shapeOf(it).setStroke(config.toPx(it.resources, config.strokeWidth).toInt(), config.strokeColor) }
    }

    /** The config's corner radius on the view's background. */
    @JvmStatic
    fun bindCornerRadius(view: View?, config: BgConfigData?) {
        config ?: return
        view?.let {
            shapeOf(it).cornerRadius = config.toPx(it.resources, config.cornerRadius)
            it.clipToOutline = true
        }
    }

    /** The view's shape background, made (transparent) when it has none, so the binders above add up. */
    private fun shapeOf(view: View): android.graphics.drawable.GradientDrawable =
        view.background as? android.graphics.drawable.GradientDrawable
            ?: android.graphics.drawable.GradientDrawable().also { view.background = it }

    /** Sets a click listener that drops repeat taps (see DebouncedOnClickListener). */
    @JvmStatic
    fun setClickListener(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) = listener(view)
        })
    }

    @JvmStatic
    fun setSafeClickListener(view: View?, listener: (View) -> Unit) = setClickListener(view, listener)

    @JvmStatic
    fun setOnClickListener(view: View?, listener: (View) -> Unit) = setClickListener(view, listener)

    @JvmStatic
    fun setSafeOnClickListener(view: View?, listener: (View) -> Unit) = setClickListener(view, listener)

    @JvmStatic
    fun setDebouncedClickListener(view: View?, listener: (View) -> Unit) = setClickListener(view, listener)

    /** Runs listener on every tap of the view. */
    @JvmStatic
    fun setOnClick(view: View?, listener: (View) -> Unit) {
        view?.setOnClick(listener)
    }

    /** Has [watcher] follow [editText]'s text. */
    @JvmStatic
    fun addTextWatcher(editText: android.widget.EditText, watcher: android.text.TextWatcher) = editText.addTextChangedListener(watcher)

    /** Runs [afterChanged] with [editText]'s text after each change. */
    @JvmStatic
    fun addTextWatcher(editText: android.widget.EditText, afterChanged: (android.text.Editable?) -> Unit) =
        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = afterChanged(s)
        })

    /** [snackBar] under the name the support screens call. */
    @JvmStatic
    fun showSnackbar(fragment: androidx.fragment.app.Fragment, text: CharSequence?, isSlideFromTop: Boolean) =
        snackBar(fragment, text, isSlideFromTop)

    /** The kit's snackbar on colorId, on the screen of context (an activity). */
    @JvmStatic
    fun showSnackbar(colorId: Int, context: android.content.Context, message: String?) =
        com.application.services.uikit.utils.showSnackbar(colorId, context, message)

    /** A short snackbar with [text] on [fragment]'s screen, at its top when [isSlideFromTop]. */
    @JvmStatic
    fun snackBar(fragment: androidx.fragment.app.Fragment, text: CharSequence?, isSlideFromTop: Boolean = false) {
        val view = fragment.view ?: return
        if (text.isNullOrBlank()) return
        val snackbar = com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
        if (isSlideFromTop) (snackbar.view.layoutParams as? android.widget.FrameLayout.LayoutParams)?.gravity = android.view.Gravity.TOP
        snackbar.show()
    }

    /** Enables or disables [view]. */
    @JvmStatic
    fun setEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }

    /** A short haptic tap on [view] (an action that completed). */
    @JvmStatic
    fun vibrate(view: View?) {
        view?.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
    }

    /** A card's margins from config; its paddings go inside the card, around its content. */
    @JvmStatic
    fun setCardLayoutConfig(card: CardView?, config: LayoutConfigData?) {
        card ?: return
        config ?: return
        card.applyLayoutConfig(config)
        card.setPadding(0, 0, 0, 0)
        val res = card.resources
        fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
        card.setContentPadding(px(config.paddingStart), px(config.paddingTop), px(config.paddingEnd), px(config.paddingBottom))
    }

    /** A card's fill, stroke, corners (cornerRadius in px wins over the config's) and elevation from config. */
    @JvmStatic
    @JvmOverloads
    fun setCardBgConfig(card: MaterialCardView?, config: BgConfigData?, cornerRadius: Int? = null) {
        card ?: return
        config ?: return
        val res = card.resources
        card.setCardBackgroundColor(config.bgColor)
        card.radius = cornerRadius?.toFloat() ?: config.toPx(res, config.cornerRadius)
        card.strokeColor = config.strokeColor
        card.strokeWidth = config.toPx(res, config.strokeWidth).toInt()
        card.cardElevation = config.toPx(res, config.elevation)
    }

    /** An icon-font glyph in its size (px) and colour; no data hides the view. */
    @JvmStatic
    fun setIconData(view: TextView?, data: IconData?) {
        view ?: return
        val glyph = data?.parsedIconChar ?: data?.iconChar
        view.visibility = if (glyph.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (data == null || glyph.isNullOrEmpty()) return
        view.text = glyph
        if (data.iconSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.iconSize.toFloat())
        view.setTextColor(data.iconColor)
        view.applyLayoutConfig(data.layoutConfigData)
    }

    /** A rounded background: fill and stroke colours, corner radius and stroke width as dimension resources. */
    @JvmStatic
    fun applyLayoutStyle(view: View?, bgColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) {
        view?.applyBgConfig(BgConfigData(bgColor = bgColor, strokeColor = strokeColor, strokeWidth = strokeWidth, cornerRadius = cornerRadius))
    }

    /** applyLayoutStyle under the popup's names (a caller's trailing 112 is the default mask, dropped). */
    @JvmStatic
    fun setRoundedBackground(view: View?, cornerBgColor: Int, cornerRadius: Int, strokeBgColor: Int, strokeThicknessRes: Int) =
        applyLayoutStyle(view, cornerBgColor, cornerRadius, strokeBgColor, strokeThicknessRes)

    /** A rounded background in px: fill, corner radius, stroke width and stroke colour. */
    @JvmStatic
    fun setCardStyle(view: View?, bgColor: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int) =
        setRoundedBackground(view, bgColor, FloatArray(8) { cornerRadius }, strokeWidth, strokeColor)

    /** The atomic kit's per-corner background (radii in px) for callers that pass the stroke width first; null: no stroke. */
    @JvmStatic
    fun setRoundedBackground(view: View?, bgColor: Int, cornerRadii: FloatArray, strokeWidth: Int?, strokeColor: Int?) =
        com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(
            view, bgColor, cornerRadii, strokeColor ?: android.graphics.Color.TRANSPARENT, strokeWidth ?: 0
        )

    /** A rounded background with a stroke, all in px. */
    @JvmStatic
    fun setStrokedBackground(view: View?, bgColor: Int, cornerRadius: Float, strokeWidth: Float, strokeColor: Int) =
        setRoundedBackground(view, bgColor, FloatArray(8) { cornerRadius }, strokeWidth.toInt(), strokeColor)

    private fun dimen(view: View, id: Int) = view.resources.getDimensionPixelSize(id)

    /** Paddings given as dimen resources (start, top, end, bottom). */
    @JvmStatic
    fun setPaddingDimens(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view ?: return
        view.setPaddingRelative(dimen(view, start), dimen(view, top), dimen(view, end), dimen(view, bottom))
    }

    /** Paddings given as dimen resources; a side not given keeps its padding. */
    @JvmStatic
    fun setPaddingRes(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        view ?: return
        view.setPaddingRelative(
            start?.let { dimen(view, it) } ?: view.paddingStart, top?.let { dimen(view, it) } ?: view.paddingTop,
            end?.let { dimen(view, it) } ?: view.paddingEnd, bottom?.let { dimen(view, it) } ?: view.paddingBottom
        )
    }

    /** Whether the device is a tablet: its smallest side is 600dp or more. */
    @JvmStatic
    fun isTablet(context: android.content.Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** A start padding of [px] pixels; the other sides keep theirs. */
    @JvmStatic
    fun startPadding(view: View?, px: Float) {
        view ?: return
        view.setPaddingRelative(px.toInt(), view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    /** Margins given as dimen resources (start, top, end, bottom), for a view in a margin layout. */
    @JvmStatic
    fun setMarginDimens(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view ?: return
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = dimen(view, start)
            it.topMargin = dimen(view, top)
            it.marginEnd = dimen(view, end)
            it.bottomMargin = dimen(view, bottom)
            view.layoutParams = it
        }
    }

    /** applyLayoutStyle with its values named: fill, corner radius and stroke width as dimens, stroke colour. */
    @JvmStatic
    fun applyStyle(view: View?, bgColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
        applyLayoutStyle(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    /** The scope of the screen that shows [view] (its lifecycle's), else one on the main thread. */
    @JvmStatic
    fun getViewScope(view: View): kotlinx.coroutines.CoroutineScope =
        view.findViewTreeLifecycleOwner()?.lifecycleScope ?: kotlinx.coroutines.MainScope()

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean?) {
        view?.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** setClickListener under the option page's name: one tap within the debounce time. */
    @JvmStatic
    fun setOnDebounceClickListener(view: View?, listener: (View) -> Unit) = setClickListener(view, listener)

    /** [action] with the text after each change. */
    @JvmStatic
    fun addTextChangedAction(view: TextView?, action: (String) -> Unit) {
        view?.let { afterTextChanged(it, action) }
    }

    /** Marks a suggested choice: its text and a thin rounded outline in the colour resource [colorRes]. */
    @JvmStatic
    fun applyHighlight(view: TextView, colorRes: Int) {
        val color = ResourceUtils2.getColor(colorRes)
        view.setTextColor(color)
        applyLayoutStyle(view, android.graphics.Color.TRANSPARENT, com.application.services.partner.R.dimen.sushi_spacing_mini, color, com.application.services.partner.R.dimen.sushi_spacing_pico)
    }

    /** Rounds the view's corners by radius pixels (0: square), clipping what it draws to them. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        view ?: return
        view.outlineProvider = RoundRectOutlineProvider(radius)
        view.clipToOutline = radius > 0f
    }

    /** Shows data on the button (hidden without data): text, style, colours and enabled state. */
    @JvmStatic
    fun bindButtonData(button: SushiButton?, data: ButtonData?) {
        button ?: return
        button.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        button.text = data.text
        button.setButtonType(data.buttonType)
        button.setButtonDimension(data.buttonSize)
        data.buttonColor?.let { button.setButtonColor(it) }
        data.textSize?.let { button.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        data.textColor?.let { button.setTextColor(it) }
        data.maxLines?.let { button.maxLines = it }
        button.isEnabled = data.isEnabled
        button.applyLayoutConfig(data.layoutConfigData)
    }

    /** Tints the check box or radio's button with the colour resource [colorRes]. */
    @JvmStatic
    fun setButtonTintColor(button: android.widget.CompoundButton, colorRes: Int) {
        button.buttonTintList = android.content.res.ColorStateList.valueOf(button.context.getColor(colorRes))
    }

    /** Whether two floats are equal within rounding error. */
    @JvmStatic
    fun areFloatsEqual(first: Float, second: Float): Boolean = abs(first - second) < 1e-5f

    @JvmStatic
    fun setLottieData(view: LottieAnimationView?, data: LottieData?) {
        view?.applyLottieData(data)
    }

    @JvmStatic
    fun setImageData(view: ImageView?, data: ImageData?) {
        view?.applyImageData(data)
    }

    @JvmStatic
    fun setTextOrHide(view: TextView?, text: CharSequence?) = com.application.services.uikit.utils.setTextOrHide(view, text)

    @JvmStatic
    fun setTextOrGone(view: TextView?, text: CharSequence?) = setTextOrHide(view, text)

    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }

    /** Loads the image at url into the view (hidden without one). */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) = setImageData(view, url?.let { ImageData(it) })

    @JvmStatic
    fun setTextData(view: TextView?, data: TextData?) {
        view?.setTextData(data)
    }

    /** Shows [data] in the view, and hides the view when it has no text. */
    @JvmStatic
    fun bindText(view: TextView?, data: TextData?) {
        view?.setTextData(data)
    }

    /** Shows [text] in the view, and hides the view when there is no text. */
    @JvmStatic
    fun bindText(view: TextView?, text: CharSequence?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Shows a message dialog over [fragment] (posted on [handler]) once it is still added: [title], [message] and
     * an action button that runs [onActionButtonClicked] and, with [performCloseAction], closes the screen; a
     * second button when [negativeButtonText] is given. The plain dialog keeps its default alignment and text modes.
     */
    @JvmStatic
    fun showDialog(
        fragment: androidx.fragment.app.Fragment,
        title: CharSequence?,
        alignLeft: Boolean,
        handler: android.os.Handler,
        message: CharSequence?,
        subtitle: CharSequence?,
        titleMode: Int,
        messageMode: Int,
        performCloseAction: Boolean,
        onActionButtonClicked: () -> Unit,
        actionButtonText: String?,
        negativeButtonText: String?,
        onNegativeButtonClicked: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
    ) {
        handler.post {
            val context = fragment.context ?: return@post
            if (!fragment.isAdded) return@post
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(listOfNotNull(subtitle, message).joinToString("\n"))
                .setPositiveButton(actionButtonText) { _, _ ->
                    onActionButtonClicked()
                    if (performCloseAction) fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
                .apply { negativeButtonText?.let { setNegativeButton(it) { _, _ -> onNegativeButtonClicked?.invoke() } } }
                .setOnDismissListener { onDismiss?.invoke() }
                .show()
        }
    }

    /** Hands [onChange] the view's text after each edit. */
    @JvmStatic
    fun afterTextChanged(view: TextView, onChange: (String) -> Unit) {
        view.doAfterTextChanged { onChange(it?.toString().orEmpty()) }
    }

    /** Whether the context's configuration is in night (dark) mode. */
    @JvmStatic
    fun isDarkMode(context: android.content.Context): Boolean =
        (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES

    /** A short toast of a string resource. */
    @JvmStatic
    fun showToast(messageRes: Int, context: android.content.Context) = showToast(context, context.getString(messageRes))

    /** A short toast; nothing for a blank message. */
    @JvmStatic
    fun showToast(context: android.content.Context, message: String?) {
        if (!message.isNullOrBlank()) android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** An error for the user: shown as a toast. */
    @JvmStatic
    fun showError(context: android.content.Context, message: String?) = showToast(context, message)

    /** Lets the screen's content be captured (screenshots, recents) only while [visible]. */
    @JvmStatic
    fun setSecureFlag(fragment: androidx.fragment.app.Fragment, visible: Boolean) {
        val window = fragment.activity?.window ?: return
        if (visible) window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        else window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    /** Paints the status bar of [fragment]'s window [color], with white icons when [lightIcons] (on dark colours). */
    @JvmStatic
    fun changeStatusBarIconColor(fragment: androidx.fragment.app.Fragment, color: Int, lightIcons: Boolean) {
        val window = fragment.activity?.window ?: return
        window.statusBarColor = color
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }

    /**
     * An alert over [fragment]'s screen, posted on [handler]: a title, a message, an icon-font icon
     * (its size in pixels, 0 for the dialog's own; its colour, 0 for the dialog's own) and one
     * button, which tells [listener] and closes the alert.
     */
    @JvmStatic
    fun showAlertDialog(
        fragment: androidx.fragment.app.Fragment,
        title: String?,
        cancelable: Boolean,
        handler: android.os.Handler,
        message: String?,
        iconCode: String?,
        iconSize: Int,
        iconColor: Int,
        cancelOnTouchOutside: Boolean,
        listener: com.application.services.uikit.customviews.BoxDialog.ClickListener?,
        buttonText: String?,
    ) {
        handler.post {
            val context = fragment.context ?: return@post
            com.application.services.uikit.customviews.BoxDialog(context, title, message).apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelOnTouchOutside)
                buildIcon(iconCode, iconColor.takeIf { it != 0 }, iconSize.takeIf { it != 0 })
                setPositiveButton(buttonText, null, listener)
                show()
            }
        }
    }

    /** A long toast; nothing for a blank message. */
    @JvmStatic
    fun showLongToast(context: android.content.Context, message: String?) {
        if (!message.isNullOrBlank()) android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(context: android.content.Context, message: String?) = showToast(context, message)

    /** A toast on the colour [colorRes] where the system still lets the app tint it. */
    @JvmStatic
    fun showColoredToast(colorRes: Int, context: android.content.Context, message: String?) {
        if (message.isNullOrBlank()) return
        val toast = android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT)
        @Suppress("DEPRECATION")
        toast.view?.background?.setTint(androidx.core.content.ContextCompat.getColor(context, colorRes))
        toast.show()
    }

    /** [value] when [condition] holds, otherwise null. */
    @JvmStatic
    fun <T> pickIf(condition: Boolean, value: T): T? = if (condition) value else null

    /** What a permission's rationale dialog hands on when its user agrees to be asked. */
    fun interface PermissionListener {
        fun onAllow()
    }

    /**
     * The rationale dialog shown before a permission is asked again: [title] and [message], the
     * permission's icon when [iconResId] names one; its positive button hands on to [permissionListener],
     * its negative one closes it. It shows through [handler], and only while [fragment] is added.
     */
    @JvmStatic
    fun showPermissionDialog(
        fragment: androidx.fragment.app.Fragment,
        title: String?,
        cancelable: Boolean,
        handler: android.os.Handler,
        message: String?,
        iconResId: Int = 0,
        positiveButtonText: String?,
        permissionListener: PermissionListener,
        negativeButtonText: String?,
    ) {
        val context = fragment.context ?: return
        val dialog = com.application.services.uikit.customviews.BoxDialog(context, title, message)
        dialog.setCancelable(cancelable)
        if (iconResId != 0) dialog.buildIcon(context.getString(iconResId))
        dialog.setPositiveButtonListener(positiveButtonText, null) {
            dialog.dismiss()
            permissionListener.onAllow()
        }
        dialog.setNegativeButtonListener(negativeButtonText, null) { dialog.dismiss() }
        handler.post { if (fragment.isAdded) dialog.show() }
    }
}
