package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The supplies module's view helpers. */
object ViewUtils2 {

    /** Tints [view]'s image with the colour resource [colorRes]. */
    @JvmStatic
    fun setTint(view: android.widget.ImageView, @androidx.annotation.ColorRes colorRes: Int) =
        androidx.core.widget.ImageViewCompat.setImageTintList(
            view, android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(view.context, colorRes))
        )

    /** Tints [view]'s image with the colour string [color] ("#RRGGBB"). */
    @JvmStatic
    fun tint(view: android.widget.ImageView, color: String) =
        androidx.core.widget.ImageViewCompat.setImageTintList(view, android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(color)))

    /** VISIBLE for a shown view, GONE (no space taken) for a hidden one. */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = VisibilityUtils.toVisibility(visible)

    /** VISIBLE only when [visible] is true; unset hides the view, as false does. */
    @JvmStatic
    fun toVisibility(visible: Boolean?): Int = toVisibility(visible == true)

    /** Hands [editText]'s text to [onText] after each edit. */
    class TextChangeListener(private val editText: EditText, private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = onText(editText.text.toString())
    }

    /** Closes the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The colour a "#RRGGBB" / "#AARRGGBB" string names, or null for a blank or unparsable one. */
    @JvmStatic
    fun parseColorOrNull(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color.trim())
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /** [text], or an empty text for none. */
    @JvmStatic
    fun orEmptyText(text: String?): String = text.orEmpty()

    /** A tap on [view] runs [listener]; quick repeat taps are dropped (the uikit's click listener). */
    @JvmStatic
    fun setClickListener(view: View?, listener: (View) -> Unit) =
        com.application.services.uikit.utils.ViewUtils2.setClickListener(view, listener)

    /** Fills [view] with [gradient]'s colours along [orientation], with [radius] px corners; no gradient clears the fill. */
    @JvmStatic
    fun applyGradient(view: View, gradient: com.zomato.ui.atomiclib.data.GradientColorData?, orientation: GradientDrawable.Orientation, radius: Int) {
        view.background = gradient?.createDrawable(view.context)?.apply {
            this.orientation = orientation
            cornerRadius = radius.toFloat()
        }
    }

    /** Tints [view]'s image with [color] (a hex colour); a blank or unparsable one leaves it as it is. */
    @JvmStatic
    fun setImageTint(view: android.widget.ImageView, color: String?) {
        parseColorOrNull(color)?.let { view.setColorFilter(it) }
    }

    /** Shows [html] in [view] with its markup applied. */
    @JvmStatic
    fun setHtmlText(view: TextView, html: String) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** Sets [view]'s click listener through the kit's, which drops repeat taps (DebouncedOnClickListener). */
    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener) =
        com.application.services.uikit.utils.ViewUtils2.setClickListener(view) { listener.onClick(it) }

    /** A tap on [view] that starts an action: the view takes no other tap for the next 500 ms (a double tap acts once). */
    @JvmStatic
    fun onViewClicked(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500L)
    }

    /** When each throttled view last acted; a view leaves the map once it is collected. */
    private val throttledAt = java.util.WeakHashMap<View, Long>()

    /** Whether [view] acted less than 500 ms ago (see [blockClick]), so a repeat tap is dropped. */
    @JvmStatic
    fun isClickBlocked(view: View): Boolean =
        throttledAt[view]?.let { android.os.SystemClock.elapsedRealtime() - it < 500L } ?: false

    /** Marks [view] as having acted now; [isClickBlocked] holds for the next 500 ms. */
    @JvmStatic
    fun blockClick(view: View) {
        throttledAt[view] = android.os.SystemClock.elapsedRealtime()
    }

    /** Logs a tap on [view] to the module's analytics, the view's id name as the event; a view without an id logs nothing. */
    @JvmStatic
    fun trackClick(view: View) {
        if (view.id == View.NO_ID) return
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: return
        com.elsavo.app.v2.utilities.AnalyticsTracker.trackEvent(name)
    }

    /** A short vibration for a tap on [view]. */
    @JvmStatic
    fun performHapticFeedback(view: View) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** [color] as "#AARRGGBB" text, the form the module's colour fields take. */
    @JvmStatic
    fun colorToHex(@androidx.annotation.ColorInt color: Int): String = String.format("#%08X", color)

    /** Draws [view]'s image in greys (a product that can't be ordered); [removeGrayscale] gives it its colours back. */
    @JvmStatic
    fun applyGrayscale(view: android.widget.ImageView) {
        view.colorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
    }

    @JvmStatic
    fun removeGrayscale(view: android.widget.ImageView) {
        view.colorFilter = null
    }

    /** Shows [text] in [view] as one link in [color] (not underlined) that runs [onClick] when tapped. */
    @JvmStatic
    fun setClickableSpan(view: TextView, text: String, @androidx.annotation.ColorInt color: Int, onClick: () -> Unit) {
        val span = android.text.SpannableString(text)
        span.setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
        view.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /** The text that shows an icon-font icon: its code, trimmed ("" for none). */
    @JvmStatic
    fun getIconText(code: String?): String = code?.trim().orEmpty()

    /** Checks or unchecks [view]; it only sets the state (nothing sets a check listener on the switches it's called on). */
    @JvmStatic
    fun setCheckedSilently(view: CompoundButton, checked: Boolean) {
        view.isChecked = checked
    }

    /** The server gradient behind [view] along [orientation], every corner rounded by [cornerRadius] px. */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?,
        orientation: GradientDrawable.Orientation,
        cornerRadius: Int
    ) = com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground(view, gradientColorData, cornerRadius.toFloat(), orientation)

    /** A rounded background of [color] with per-corner [radii] (px) and a [strokeWidth]-pixel [strokeColor] border. */
    /** A background of [color] with every corner rounded by [radius] px, and a border when [strokeColor] is given ([strokeWidth] px, none without). */
    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radius: Float, strokeColor: Int?, strokeWidth: Int?) =
        setRoundedBackground(view, color, FloatArray(8) { radius }, strokeColor ?: Color.TRANSPARENT, if (strokeColor == null) 0 else strokeWidth ?: 0)

    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) =
        com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(view, color, radii, strokeColor, strokeWidth)

    /**
     * A [widthDp] dp border of [borderColor] (of [fallbackColor] without one) with [radiusDp] dp corners around [view]:
     * a button's own stroke, any other view's rounded background; nothing when neither colour parses.
     */
    @JvmStatic
    fun applyBorder(view: View, borderColor: String?, fallbackColor: String?, radiusDp: Float, widthDp: Int) {
        val color = parseColorOrNull(borderColor) ?: parseColorOrNull(fallbackColor) ?: return
        val radius = com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxFloat(radiusDp)
        val width = com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(widthDp.toFloat())
        if (view is com.google.android.material.button.MaterialButton) {
            view.strokeColor = android.content.res.ColorStateList.valueOf(color)
            view.strokeWidth = width
            view.cornerRadius = radius.toInt()
        } else {
            view.background = GradientDrawable().apply {
                cornerRadius = radius
                setStroke(width, color)
            }
        }
    }

    /**
     * A rounded background of [color] (or a top-left to bottom-right gradient of two or more [gradientColors]),
     * corner radii in px and a border; unparsable colours are left out.
     */
    @JvmStatic
    fun setRoundedBackground(
        view: View,
        color: String?,
        gradientColors: List<String>? = null,
        rTl: Float = 0f, rTr: Float = 0f, rBl: Float = 0f, rBr: Float = 0f,
        strokeWidth: Int = 0,
        strokeColor: String? = null,
    ) {
        view.background = GradientDrawable().apply {
            val colors = gradientColors?.mapNotNull { parseColorOrNull(it) }
            if (colors != null && colors.size >= 2) {
                orientation = GradientDrawable.Orientation.TL_BR
                this.colors = colors.toIntArray()
            } else {
                parseColorOrNull(color)?.let { setColor(it) }
            }
            cornerRadii = floatArrayOf(rTl, rTl, rTr, rTr, rBr, rBr, rBl, rBl)
            parseColorOrNull(strokeColor)?.let { setStroke(strokeWidth, it) }
        }
    }

    /** Runs [callback] when the keyboard's search key is pressed in [editText]. */
    @JvmStatic
    fun setOnSearchAction(editText: EditText, callback: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) callback() }
        }
    }

    /** Sets [view]'s height to [height] pixels (a view not yet laid out in a parent is left as it is). */
    @JvmStatic
    fun setHeight(view: View, height: Float) {
        view.layoutParams?.let {
            it.height = height.toInt()
            view.layoutParams = it
        }
    }

    /** Runs [onDone] when the keyboard's done key is pressed in [editText] (the key is then consumed). */
    @JvmStatic
    fun setOnDoneAction(editText: EditText, onDone: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onDone() }
        }
    }

    /**
     * Calls [onEnd] with the last visible position each time [recyclerView] (a linear list) is scrolled to its last
     * row; with [once], only the first time.
     */
    @JvmStatic
    fun onReachEnd(recyclerView: androidx.recyclerview.widget.RecyclerView, once: Boolean, onEnd: (Int) -> Unit) {
        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                val manager = rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
                val last = manager.findLastVisibleItemPosition()
                if (last == androidx.recyclerview.widget.RecyclerView.NO_POSITION || last < manager.itemCount - 1) return
                if (once) rv.removeOnScrollListener(this)
                onEnd(last)
            }
        })
    }
}

/** This "#RRGGBB" string's colour, or null when it names none. */
fun String.toIntAsColor(): Int? = ViewUtils2.parseColorOrNull(this)

/** Gives [view] a rounded background of [color] with a [strokeWidth]-pixel border of [strokeColor] (none when null). */
fun updateBackgroundDrawable(view: View, color: Int, cornerRadius: Float, strokeColor: Int?, strokeWidth: Int) {
    view.background = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius
        if (strokeColor != null) setStroke(strokeWidth, strokeColor)
    }
}

/** Tints this image with the colour resource [colorRes] ([ViewUtils2.setTint] as an extension). */
fun android.widget.ImageView.setTintColor(@androidx.annotation.ColorRes colorRes: Int) = ViewUtils2.setTint(this, colorRes)

/** Gives this view a background of [color] with corner [radii] (eight values) and, when both are given, a border. */
fun View.setBackgroundGradient(color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
        if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
    }
}

/** Rounds this view's background to [radius] pixels; null (nothing changed) when it is not a plain shape. */
fun View.setCornerRadius(radius: Float): GradientDrawable? =
    (background?.mutate() as? GradientDrawable)?.apply { cornerRadius = radius }

/** Hands this field's text to [onText] after each edit (the typed comment of an editable reason). */
fun EditText.bindClearButton(onText: (String) -> Unit) {
    addTextChangedListener(ViewUtils2.TextChangeListener(this, onText))
}

/** The tap's haptic feedback on this view, as the kit's click handlers give it. */
fun View.applyClickFeedback() {
    ViewUtils2.performHapticFeedback(this)
}

/** Takes no taps for half a second, so that a double tap acts once. */
fun View.safeClickPrevention() {
    isEnabled = false
    postDelayed({ isEnabled = true }, 500)
}

/** A tap runs [onClick] once: the view then takes no taps for half a second. */
fun View.safeClick(onClick: () -> Unit) = setOnClickListener {
    safeClickPrevention()
    onClick()
}

/** Sets [text] only when it differs from what the view shows, so an unchanged text causes no relayout. */
fun TextView.setTextIfChanged(text: CharSequence) {
    if (this.text.toString() != text.toString()) this.text = text
}
